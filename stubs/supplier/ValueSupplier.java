// Stand-in for the services SDK's value supplier contract (implemented by app/io/UnityBridge).
package supplier;

public interface ValueSupplier {

    Object get();
}
