// Stand-in for the services SDK's flag registry (named by app/io/UnityBridge.get): supplies the current flag values.
package flags;

public final class Registry {

    public static final Registry instance = new Registry();

    private final Flags flags = new Flags();

    public Flags get() {
        return flags;
    }

    public static final class Flags {

        private volatile long value;

        public long value() {
            return value;
        }
    }
}
