// Stand-in for Google Play services' SmsRetrieverClient (the SMS Retriever service is not rebuilt here): starting the
// retriever makes the app the receiver of the next SMS (see SmsRetriever).
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SmsRetrieverClient {

    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    public Task<Void> startSmsRetriever() {
        SmsRetriever.listen(context);
        // Always succeeds at once, without checking for Play services.
        return Tasks.forResult(null);
    }
}
