/*
 * Runnable typed to CartActivity that runs runDeferredSetup for kind 0 and forwardOnCreateAction
 * for any other kind.
 */
package com.app.EdugorillaTest1.Views;

public final class CartActivityTaskRunnable implements Runnable {
    public final int kind;
    /**
     * The field is typed, so unlike the runnables that hold an Object, no cast can fail at run
     * time.
     */
    public final CartActivity activity;

    public CartActivityTaskRunnable(CartActivity cartActivity, int i) {
        this.kind = i;
        this.activity = cartActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                CartActivity.runDeferredSetup(this.activity);
                return;
            default:
                CartActivity.forwardOnCreateAction(this.activity);
                return;
        }
    }
}
