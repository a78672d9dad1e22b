/*
 * Declares the hooks an in-app messaging implementation gives the SDK: one-time setup, app open
 * and logout per SdkInstance, four activity lifecycle callbacks, campaign delivery, and building a
 * SelfHandledView for a ComponentActivity.
 */
package inapp.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import model.CampaignPayload;
import model.SdkInstance;
import view.SelfHandledView;

public interface InAppModule {

    void initialiseModule(Context context);

    void onAppOpen(Context context, SdkInstance sdkInstance);

    void onLogout(Context context, SdkInstance sdkInstance);

    // activity call backs
    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityStopped(Activity activity);

    /**
     * Receives the campaign as a raw Bundle, unlike handleCampaign, which takes an already parsed
     * CampaignPayload.
     */
    void onMessageReceived(Context context, SdkInstance sdkInstance, Bundle campaign);

    void handleCampaign(Context context, SdkInstance sdkInstance, CampaignPayload campaignPayload);

    SelfHandledView createSelfHandledView(ComponentActivity activity);
}
