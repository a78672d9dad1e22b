// Stand-in for the PhonePe intent SDK's globals (re-homed as sdkstate.SdkGlobals), named by Fragments/ChangeObserver.
package sdkstate;

import sdkfactory.ObjectFactory;

public final class SdkGlobals {

    public static ObjectFactory objectFactory;
}
