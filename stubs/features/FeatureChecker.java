// Stand-in for the Facebook SDK's feature gate (FeatureManager) callback, named by Adapter/MultiCallback.
package features;

public final class FeatureChecker {

    public interface Callback {
        void logIfEnabled(boolean enabled);
    }
}
