/*
 * Hides the soft keyboard on click, through one of two helpers chosen by kind, and offers one
 * shared instance for each kind.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import com.app.EdugorillaTest1.Helpers.Utils;

public final class KeyboardDismissClickListener implements View.OnClickListener {
    /**
     * Shared listener whose clicks go to VideoCourseAdapter.hideSoftKeyboard.
     */
    public static final KeyboardDismissClickListener ADAPTER_INSTANCE;
    /**
     * Shared listener whose clicks go to Utils.hideSoftKeyboardView.
     */
    public static final KeyboardDismissClickListener KEYBOARD_INSTANCE;
    public final int kind;

    static {
        // Both shared instances are built once at class load, so they can be reused across views.
        ADAPTER_INSTANCE = new KeyboardDismissClickListener(0);
        KEYBOARD_INSTANCE = new KeyboardDismissClickListener(1);
    }

    public KeyboardDismissClickListener(int i) {
        this.kind = i;
    }

    /**
     * Kind 0 uses the adapter helper; any other kind uses the Utils helper.
     */
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoCourseAdapter.hideSoftKeyboard(view);
                return;
            default:
                Utils.hideSoftKeyboardView(view);
                return;
        }
    }
}
