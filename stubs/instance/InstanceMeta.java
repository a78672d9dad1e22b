// Stand-in for the analytics SDK's instance identity (MoEngage InstanceMeta, named by app/settings/PreferenceStore
// and through model.SdkInstance): its id and whether it is the default instance.
package instance;

public final class InstanceMeta {

    public final String instanceId;
    public final boolean isDefaultInstance;

    public InstanceMeta(String instanceId, boolean isDefaultInstance) {
        this.instanceId = instanceId;
        this.isDefaultInstance = isDefaultInstance;
    }
}
