package app.startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.app.EdugorillaTest1.Views.ExamCalendarActivity;

/**
 * Runs one of three actions picked by kind. The target is cast to whatever that kind expects, so a
 * mismatched target throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Passing Runnable::run as the executor runs the callbacks inline on this thread.
                ProfileInstaller.writeProfile((Context) this.target, Runnable::run, ProfileInstaller.a, false);
                return;
            case 1:
                ExamCalendarActivity.loadExamCalendarUrl((ExamCalendarActivity) this.target);
                return;
            default:
                return;
        }
    }
}
