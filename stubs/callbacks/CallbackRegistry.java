// Stand-in for a vendor callback registry (re-homed as callbacks.CallbackRegistry; identity unclear, no member of it is called), named by Fragments/AddressResultAdapter.
package callbacks;

public final class CallbackRegistry {

    public interface Callback {
    }
}
