/*
 * Deferred task whose kind code picks between a death penalty for a fragment strict-mode violation
 * and running a job followed by its completion callback.
 */
package app.fragment.strict;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import jobs.Job;

public final class PenaltyRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PenaltyRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String name = (String) this.first;
                androidx.fragment.app.strictmode.Violation violation = (androidx.fragment.app.strictmode.Violation) this.second;
                StringBuilder sb = new StringBuilder();
                sb.append("Policy violation with PENALTY_DEATH in ");
                sb.append(name);
                Log.e("FragmentStrictMode", sb.toString(), violation);
                // Violation is a RuntimeException, so after the error is logged under the given
                // name it propagates unchecked and, if nothing catches it, ends the thread running
                // this.
                throw violation;
            default:
                Job job = (Job) this.first;
                Function1 onComplete = (Function1) this.second;
                job.task.run();
                onComplete.invoke(job);
                return;
        }
    }
}
