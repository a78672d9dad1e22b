// Stand-in for the services SDK's registration listener (minified sd.i0, named by app/io/TaggedBuffer.h): binds a
// registration to the completion source its remote call completes.
package sd;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class i0 {

    public final Object registration;
    public final TaskCompletionSource completion;

    public i0(Object registration, TaskCompletionSource completion) {
        this.registration = registration;
        this.completion = completion;
    }
}
