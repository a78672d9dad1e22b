// Stand-in for the PhonePe intent SDK's target payment app (re-homed as b2bresponse.TargetApp), named by Fragments/ChangeObserver.
package b2bresponse;

public class TargetApp {

    public final String packageName;

    public TargetApp(String packageName) {
        this.packageName = packageName;
    }
}
