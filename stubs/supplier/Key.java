// Stand-in for the services SDK's flag key type (named by app/io/UnityBridge.get).
package supplier;

public final class Key {
}
