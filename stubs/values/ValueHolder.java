// Stand-in for a vendor lazily provided value (re-homed as values.ValueHolder), named by app/startup/MultiTaskRunnable.
package values;

public class ValueHolder {

    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
