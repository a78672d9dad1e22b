// Stand-in for the analytics SDK's instance model (MoEngage SdkInstance, named by storage/database/InteractionDao
// and inapp/module/InAppModule): the instance's identity.
package model;

import instance.InstanceMeta;

public final class SdkInstance {

    public final InstanceMeta instanceMeta;

    public SdkInstance(InstanceMeta instanceMeta) {
        this.instanceMeta = instanceMeta;
    }
}
