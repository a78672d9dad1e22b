package com.app.EdugorillaTest1.Views;

import android.content.DialogInterface;

// Dialog click listener that forwards to a handler on the given activity, chosen by kind.
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Must be the activity type that matches kind, because onClick casts it.
     */
    public final Object activity;
    public final int kind;

    public ActivityDialogClickListener(EduGorillaBaseAppCompatActivity activity, int kind)
    {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Only 0 reaches the profile handler; any other kind is treated as the quiz exit
        // confirmation.
        switch (kind) {
            case 0:  EditProfile.onDialogClick((EditProfile) activity, dialog, which); break;
            default: QuizActivity.onExitConfirmClick((QuizActivity) activity, dialog, which); break;
        }
    }
}
