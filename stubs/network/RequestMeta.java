// Stand-in for the analytics SDK's request meta type (MoEngage, named by app/settings/PreferenceStore).
package network;

public class RequestMeta {
}
