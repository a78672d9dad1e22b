/*
 * Runs one of three static activity tasks when executed, choosing by kind and passing the stored
 * target cast to that activity's type. Kind 0 calls IntroActivity, kind 1 calls CartActivity, and
 * any other value calls LoginActivity.
 */
package com.app.EdugorillaTest1.Views;

public final class ActivityLaunchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityLaunchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // run takes no input, so all of its state comes from the two fields set at construction.
        switch (kind) {
            case 0:
                IntroActivity.openNextScreen((IntroActivity) target);
                return;
            case 1:
                CartActivity.runPostCreateTask((CartActivity) target);
                return;
            default:
                LoginActivity.hideMkLoader((LoginActivity) target);
                return;
        }
    }
}
