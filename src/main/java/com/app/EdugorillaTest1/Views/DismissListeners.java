/*
 * Adapts the exit dialog's dismiss button to the engine: the one shared instance forwards every
 * click, with its dialog and button index, to MainTestEngine.
 */
package com.app.EdugorillaTest1.Views;

import android.content.DialogInterface;

/**
 * Shared listener of the test engine's exit dialog: "No" only closes the dialog.
 */
public final class DismissListeners implements DialogInterface.OnClickListener {
    public static final DismissListeners INSTANCE = new DismissListeners();

    private DismissListeners() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainTestEngine.onExitDismissClicked(dialog, which);
    }
}
