// Stand-in for the services SDK's default flag key holder (named by app/io/UnityBridge.get).
package supplier;

public final class Defaults {

    public static final Key key = new Key();
}
