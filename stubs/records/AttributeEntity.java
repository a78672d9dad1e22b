// Stand-in for the analytics SDK's cached user attribute (MoEngage, mapped by app/storage/SqlEntityMapper).
package records;

public final class AttributeEntity {

    public final String name;
    public final String value;
    public final long lastTrackedTime;
    public final String datatype;

    public AttributeEntity(String name, String value, long lastTrackedTime, String datatype) {
        this.name = name;
        this.value = value;
        this.lastTrackedTime = lastTrackedTime;
        this.datatype = datatype;
    }
}
