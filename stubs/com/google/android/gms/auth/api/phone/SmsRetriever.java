// Stand-in for Google Play services' SMS Retriever API (play-services-auth-api-phone; the service that reads incoming
// SMS is not rebuilt here): no SMS arrives unless a test sets one; a started retriever hands it to the app once, as the
// SMS_RETRIEVED broadcast with a SUCCESS status.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";

    private static String arrivedMessage;
    private static Context listeningContext;

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }

    /** Test only: an SMS arrives; it is delivered to the retriever that is running or to the next one started. */
    public static synchronized void setMessageForTest(String message) {
        arrivedMessage = message;
        deliver();
    }

    /**
     * Waits with no time limit; the real retriever gives up after five minutes with a TIMEOUT
     * status.
     */
    static synchronized void listen(Context context) {
        listeningContext = context.getApplicationContext();
        deliver();
    }

    private static void deliver() {
        // An SMS set before a start waits for it; the real service misses it.
        if (listeningContext == null || arrivedMessage == null) {
            return;
        }
        Intent intent = new Intent(SMS_RETRIEVED_ACTION);
        intent.setPackage(listeningContext.getPackageName());
        intent.putExtra(EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        intent.putExtra(EXTRA_SMS_MESSAGE, arrivedMessage);
        Context context = listeningContext;
        listeningContext = null;
        arrivedMessage = null;
        context.sendBroadcast(intent);
    }
}
