// Stand-in for an SDK component initialised with the application context (re-homed as core.ContextInitializer), named by app/startup/MultiTaskRunnable.
package core;

import android.content.Context;

public class ContextInitializer {

    private Context context;

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }
}
