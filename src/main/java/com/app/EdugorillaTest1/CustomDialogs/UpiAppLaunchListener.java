/*
 * Routes a click by a code fixed at construction: 0 to the rating dialog, 1 to referral-code
 * generation, and any other code to launching a chosen UPI app for payment. The launch path first
 * records a tracking event, then builds an explicit VIEW intent for the app and saves which app
 * was used. Finally it closes the chooser dialog and starts the app for a result.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.EdugorillaTest1.Views.ReferAndEarnActivity;
import com.app.EdugorillaTest1.databinding.ActivityReferAndEarnBinding;

import org.json.JSONObject;

import sdk.JsonHelper;
import sdk.TrackingEvent;
import sdk.UpiApp;

import storage.KeyValueStore;
import storage.SharedPrefsStore;

import upi.UpiAppChooser;

public final class UpiAppLaunchListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public UpiAppLaunchListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayStoreRatingDialog.onRateClicked((PlayStoreRatingDialog) this.first, (Dialog) this.second, view);
                return;
            case 1:
                ReferAndEarnActivity.generateReferralCode2((ActivityReferAndEarnBinding) this.first, (ReferAndEarnActivity) this.second, view);
                return;
            default:
                // In this case first must be the UpiAppChooser that holds the tracker, payload,
                // dialog and activity, and second must be the UpiApp that was picked.
                UpiAppChooser chooser = (UpiAppChooser) this.first;
                UpiApp app = (UpiApp) this.second;
                TrackingEvent event = chooser.tracker.createEvent("SDK_UPI_APP_STARTED");
                event.put("upiAppName", (String) app.get("appName"));
                chooser.tracker.track(event);
                // Launch the chosen UPI app with the payment redirect URL.
                Intent intent = new Intent();
                String packageName = app.getPackageName();
                KeyValueStore store = app.getObjectFactory().getInstance(SharedPrefsStore.class);
                String key = app.getPackageName();
                // The target activity class is read from stored preferences under the app's
                // package name, so an entry for that package is expected to have been saved
                // earlier.
                intent.setClassName(packageName, store.getPreferences().getString(key, null));
                intent.setAction("android.intent.action.VIEW");
                // The data URI is the redirectURL field inside the payload's data object.
                intent.setData(Uri.parse((String) JsonHelper.get((JSONObject) chooser.payload.get("data"), "redirectURL")));
                ((KeyValueStore) app.getObjectFactory().getInstance(SharedPrefsStore.class)).putString("f2aa8191-1945-4b84-a511-6bdae6556280", app.getPackageName());
                // By this point the chosen package name has been stored under a fixed key, and the
                // chooser dialog is closed before the app is started.
                chooser.dialog.dismiss();
                // Request code 1234 identifies this launch when its result comes back to the
                // activity's onActivityResult.
                chooser.activity.startActivityForResult(intent, 1234);
                return;
        }
    }
}
