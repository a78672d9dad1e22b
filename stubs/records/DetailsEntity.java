// Stand-in for the analytics SDK's data point row (MoEngage, mapped by app/storage/SqlEntityMapper); id -1 = not stored.
package records;

public final class DetailsEntity {

    public final long id;
    public final long gtime;
    public final String details;

    public DetailsEntity(long id, long gtime, String details) {
        this.id = id;
        this.gtime = gtime;
        this.details = details;
    }
}
