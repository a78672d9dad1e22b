/*
 * Observer that forwards each changed value to a screen-specific handler picked by the case id.
 * Ids 0 and 1 pass a TestPercentageModel to HomeFragment or SettingsActivity, ids 3 to 6 and the
 * default forward to payment screen handlers, and id 2 holds the main logic: it reacts to B2BState
 * values for a B2BPGActivity. A ResponseReceived state is checked for an error code, then for an
 * intent URL, a GET redirect URL or a UPI_COLLECT type under the body's data.instrumentResponse
 * object. It ends by launching another app, opening the redirect, posting a Completed state or
 * setting an error result; a Completed state is turned into a result intent.
 */
package com.app.EdugorillaTest1.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import b2bresponse.B2BResponse;
import b2bresponse.ResponseError;
import b2bresponse.TargetApp;

import b2bstate.B2BState;
import b2bstate.B2BViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.app.EdugorillaTest1.Modals.TestModals.TestPercentageModel;
import com.app.EdugorillaTest1.Views.SettingsActivity;
import com.phonepe.intent.sdk.ui.B2BPGActivity;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.stripe3ds2.transaction.ChallengeAction;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.view.PaymentMethodsActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import org.json.JSONObject;

import sdkcore.AnalyticsManager;
import sdkcore.SdkLog;

import sdkdata.AnalyticsEvent;
import sdkdata.JsonData;

import sdkfactory.ObjectFactory;

import sdkstate.SdkGlobals;

import kotlin.text.StringsKt;

import kotlin.Pair;

public final class ChangeObserver implements Observer {
    /**
     * Chooses the branch in onChanged for the life of the observer.
     */
    public final int caseId;
    /**
     * Receiver passed to the chosen handler; its class must match that branch's cast.
     */
    public final Object target;

    public ChangeObserver(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                HomeFragment.scheduleNotifications((HomeFragment) this.target, (TestPercentageModel) obj);
                return;
            case 1:
                SettingsActivity.onQuizModelReady((SettingsActivity) this.target, (TestPercentageModel) obj);
                return;
            case 2:
                {
                    B2BPGActivity b2BPGActivity = (B2BPGActivity) this.target;
                    B2BState b2bState = (B2BState) obj;
                    int activityConstant = B2BPGActivity.y;
                    Intrinsics.checkNotNullParameter(b2BPGActivity, "this$0");
                    // Only ResponseReceived and Completed are handled; any other state reaches the
                    // return with no effect.
                    if (b2bState instanceof B2BState.ResponseReceived) {
                        B2BResponse response = ((B2BState.ResponseReceived) b2bState).response;
                        ResponseError error = response.error;
                        String errorCode;
                        // A missing error object and a null code are treated alike, as no error.
                        if (error == null) {
                            errorCode = null;
                        } else {
                            errorCode = error.code;
                        }
                        Intent intent;
                        String errorKey;
                        // A non-blank error code wins over any body content; a code of only spaces
                        // counts as no error.
                        if (errorCode != null && !StringsKt.isBlank(errorCode)) {
                            intent = new Intent();
                            errorKey = "ERROR_B2B_API_RETURNED_ERROR";
                        } else {
                            JsonData body = response.body;
                            // The body is used only when its "success" value equals Boolean TRUE;
                            // a missing, null or false flag leads to
                            // ERROR_SDK_NOT_ABLE_TO_PARSE_B2B_RESPONSE below.
                            if (body != null && Intrinsics.areEqual((Boolean) body.get("success"), Boolean.TRUE)) {
                                // All four fields are read up front from data.instrumentResponse,
                                // with url and method one level deeper under redirectInfo, though
                                // each route below uses only some of them.
                                String intentUrl = (String) JsonData.getOrNull((JSONObject) JsonData.getOrNull((JSONObject) response.body.get("data"),
                                        "instrumentResponse"), "intentUrl");
                                String redirectUrl = (String) JsonData.getOrNull((JSONObject) JsonData.getOrNull((JSONObject) JsonData.getOrNull((JSONObject) response.body.get("data"),
                                        "instrumentResponse"), "redirectInfo"), "url");
                                String redirectMethod = (String) JsonData.getOrNull((JSONObject) JsonData.getOrNull((JSONObject) JsonData.getOrNull((JSONObject) response.body.get("data"),
                                        "instrumentResponse"), "redirectInfo"), "method");
                                String type = (String) JsonData.getOrNull((JSONObject) JsonData.getOrNull((JSONObject) response.body.get("data"),
                                        "instrumentResponse"), "type");
                                // The routes are tried in order: a non-blank intent URL, then a
                                // GET redirect URL, then the UPI_COLLECT type; anything else ends
                                // in the parse error.
                                if (intentUrl != null && !StringsKt.isBlank(intentUrl)) {
                                    SdkLog.debug("B2BPGActivity", "handling intent URL");
                                    TargetApp targetApp = response.targetApp;
                                    String targetPackage;
                                    if (targetApp == null) {
                                        targetPackage = null;
                                    } else {
                                        targetPackage = targetApp.packageName;
                                    }
                                    // A missing target app or package name becomes an empty
                                    // string, which the blank check below treats as absent.
                                    if (targetPackage == null) {
                                        targetPackage = "";
                                    }
                                    Uri uri = Uri.parse(intentUrl);
                                    String startMessage = String.format("request activity start for result for uri = {%s}.",
                                            Arrays.copyOf(new Object[]{uri}, 1));
                                    Intrinsics.checkNotNullExpressionValue(startMessage, "format(format, *args)");
                                    SdkLog.info("B2BPGActivity", startMessage);
                                    // For a blank package the failure is logged and t is called
                                    // with 0 and ERROR_TARGET_APP_PACKAGE_NAME_IS_NULL, and
                                    // execution then continues to build the view intent below.
                                    if (StringsKt.isBlank(targetPackage)) {
                                        // If the view model field was never set, an uninitialized
                                        // property exception is thrown; every use of B2BViewModel
                                        // in this branch is preceded by this check.
                                        if (b2BPGActivity.x == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("b2BPGViewModel");
                                            throw null;
                                        }
                                        B2BViewModel.logIntentFailure(uri == null ? null : uri.toString(), targetPackage, "TARGET_APP_PACKAGE_NAME_NULL");
                                        SdkLog.info("B2BPGActivity", "Target app package name is null");
                                        Intent errorIntent = new Intent();
                                        errorIntent.putExtra("key_error_code", "ERROR_TARGET_APP_PACKAGE_NAME_IS_NULL");
                                        b2BPGActivity.t(0, errorIntent);
                                    }
                                    Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                                    viewIntent.setPackage(targetPackage);
                                    // If the activity is already finishing, the branch stops here
                                    // with no launch and no result.
                                    if (b2BPGActivity.isFinishing()) {
                                        return;
                                    }
                                    String launchMessage = String.format("starting activity for intent = {%s}.",
                                            Arrays.copyOf(new Object[]{viewIntent.toString()}, 1));
                                    Intrinsics.checkNotNullExpressionValue(launchMessage, "format(format, *args)");
                                    SdkLog.info("B2BPGActivity", launchMessage);
                                    // resolveActivity gives null when no installed activity can
                                    // handle this VIEW intent, which leads to the app-not-found
                                    // error below.
                                    if (viewIntent.resolveActivity(b2BPGActivity.getPackageManager()) != null) {
                                        if (b2BPGActivity.x == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("b2BPGViewModel");
                                            throw null;
                                        }
                                        String intentUri = uri == null ? null : uri.toString();
                                        String merchantAppId;
                                        Context appContext;
                                        // Merchant app id and signature are filled only when field
                                        // f is non-null, and the app id also needs
                                        // ObjectFactory.appContext; a null value is sent as an
                                        // empty string.
                                        if (b2BPGActivity.f != null && (appContext = ObjectFactory.appContext) != null) {
                                            merchantAppId = appContext.getPackageName();
                                        } else {
                                            merchantAppId = null;
                                        }
                                        String signature;
                                        if (b2BPGActivity.f == null) {
                                            signature = null;
                                        } else {
                                            signature = ObjectFactory.getSignature();
                                        }
                                        // Event parameters are the URI, the target package, the
                                        // merchant app id and the signature.
                                        Pair[] pairs = new Pair[4];
                                        pairs[0] = new Pair<>("intentUri", intentUri);
                                        pairs[1] = new Pair<>("targetPackageName", targetPackage);
                                        String appIdValue = merchantAppId == null ? "" : merchantAppId;
                                        pairs[2] = new Pair<>("merchantAppId", appIdValue);
                                        String signatureValue = signature == null ? "" : signature;
                                        pairs[3] = new Pair<>("merchantPackageSignature", signatureValue);
                                        Map params = MapsKt.mapOf(pairs);
                                        ObjectFactory objectFactory = SdkGlobals.objectFactory;
                                        // SdkGlobals.objectFactory must be set before this point,
                                        // otherwise an uninitialized property exception is thrown.
                                        if (objectFactory == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("objectFactory");
                                            throw null;
                                        }
                                        AnalyticsManager analytics = objectFactory.get(AnalyticsManager.class);
                                        AnalyticsEvent event = analytics.createEvent("B2B_PG_OPEN_APP_FOR_INTENT_SUCCESS");
                                        // Every parameter is copied into the analytics event
                                        // before it is sent.
                                        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                                            event.put((String) entry.getKey(), entry.getValue());
                                        }
                                        analytics.send(event);
                                        // Request code 725 is what the activity's result callback
                                        // receives for this launch.
                                        b2BPGActivity.startActivityForResult(viewIntent, 725);
                                        return;
                                    }
                                    if (b2BPGActivity.x == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("b2BPGViewModel");
                                        throw null;
                                    }
                                    // The failure is logged with INTENT_RESOLVE_ACTIVITY_NULL, and
                                    // the shared code at the end puts
                                    // ERROR_APP_NOT_FOUND_WITH_GIVEN_PACKAGE_NAME into the result.
                                    B2BViewModel.logIntentFailure(uri == null ? null : uri.toString(), targetPackage, "INTENT_RESOLVE_ACTIVITY_NULL");
                                    intent = new Intent();
                                    errorKey = "ERROR_APP_NOT_FOUND_WITH_GIVEN_PACKAGE_NAME";
                                } else {
                                    // The redirect route needs a non-blank URL and a method equal
                                    // to GET ignoring case, so "get" qualifies while "POST" or a
                                    // null method falls through to the UPI check.
                                    if (redirectUrl != null && !StringsKt.isBlank(redirectUrl)
                                            && StringsKt.equals(redirectMethod, "GET", true)) {
                                        SdkLog.debug("B2BPGActivity", "handling redirect URL");
                                        if (b2BPGActivity.x == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("b2BPGViewModel");
                                            throw null;
                                        }
                                        String merchantAppId;
                                        Context appContext;
                                        if (b2BPGActivity.f != null && (appContext = ObjectFactory.appContext) != null) {
                                            merchantAppId = appContext.getPackageName();
                                        } else {
                                            merchantAppId = null;
                                        }
                                        String signature;
                                        if (b2BPGActivity.f == null) {
                                            signature = null;
                                        } else {
                                            signature = ObjectFactory.getSignature();
                                        }
                                        Intrinsics.checkNotNullParameter(redirectUrl, "url");
                                        // The redirect event carries the URL, the merchant app id
                                        // and the signature, with nulls sent as empty strings.
                                        Pair[] pairs = new Pair[3];
                                        pairs[0] = new Pair<>("url", redirectUrl);
                                        String appIdValue = merchantAppId == null ? "" : merchantAppId;
                                        pairs[1] = new Pair<>("merchantAppId", appIdValue);
                                        String signatureValue = signature == null ? "" : signature;
                                        pairs[2] = new Pair<>("merchantPackageSignature", signatureValue);
                                        Map params = MapsKt.mapOf(pairs);
                                        ObjectFactory objectFactory = SdkGlobals.objectFactory;
                                        if (objectFactory == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("objectFactory");
                                            throw null;
                                        }
                                        AnalyticsManager analytics = objectFactory.get(AnalyticsManager.class);
                                        AnalyticsEvent event = analytics.createEvent("B2B_PG_WEBVIEW_OPENING_STARTED");
                                        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                                            event.put((String) entry.getKey(), entry.getValue());
                                        }
                                        analytics.send(event);
                                        if (!StringsKt.isBlank(redirectUrl)) {
                                            // setVisibility(0) is View.VISIBLE; b is then called
                                            // with the redirect URL.
                                            b2BPGActivity.e.setVisibility(0);
                                            b2BPGActivity.b(redirectUrl);
                                        }
                                        // This route returns without setting an activity result.
                                        return;
                                    }
                                    // The UPI_COLLECT type is matched ignoring case; this route
                                    // sends an analytics event and posts a Completed state with
                                    // result "OK", cancelled FALSE and no extras.
                                    if (StringsKt.equals(type, "UPI_COLLECT", true)) {
                                        SdkLog.debug("B2BPGActivity", "handling UPI collect");
                                        if (b2BPGActivity.x == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("b2BPGViewModel");
                                            throw null;
                                        }
                                        ObjectFactory objectFactory = SdkGlobals.objectFactory;
                                        if (objectFactory == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("objectFactory");
                                            throw null;
                                        }
                                        AnalyticsManager analytics = objectFactory.get(AnalyticsManager.class);
                                        analytics.send(analytics.createEvent("B2B_PG_HANDLE_COLLECT"));
                                        B2BViewModel viewModel = b2BPGActivity.x;
                                        if (viewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("b2BPGViewModel");
                                            throw null;
                                        }
                                        viewModel.state.setValue(new B2BState.Completed("OK", Boolean.FALSE, null));
                                        return;
                                    }
                                    SdkLog.Logger logger = SdkLog.logger;
                                    // The warning is written only when a logger exists and reports
                                    // level 2 as enabled.
                                    if (logger != null && logger.isEnabled(2)) {
                                        Log.w("B2BPGActivity", "Not able to handle intent or redirect URL");
                                    }
                                    intent = new Intent();
                                    errorKey = "ERROR_SDK_NOT_ABLE_TO_PARSE_B2B_RESPONSE";
                                }
                            } else {
                                // Reached when the body is missing or "success" is not TRUE.
                                intent = new Intent();
                                errorKey = "ERROR_SDK_NOT_ABLE_TO_PARSE_B2B_RESPONSE";
                            }
                        }
                        // Every error route meets here: the chosen key goes into key_error_code
                        // and t is called with 0.
                        intent.putExtra("key_error_code", errorKey);
                        b2BPGActivity.t(0, intent);
                    } else if (b2bState instanceof B2BState.Completed) {
                        B2BState.Completed completed = (B2BState.Completed) b2bState;
                        String result = completed.result;
                        Boolean cancelled = completed.cancelled;
                        Bundle extras = completed.extras;
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("key_txn_result", result);
                        // Extras are merged into the same intent, so an extra named key_txn_result
                        // would replace the result set just above.
                        if (extras != null) {
                            resultIntent.putExtras(extras);
                        }
                        // Only a cancelled value of exactly TRUE gives 0; FALSE or null gives -1.
                        // These are the values of Activity.RESULT_CANCELED and RESULT_OK.
                        b2BPGActivity.t(Intrinsics.areEqual(cancelled, Boolean.TRUE) ? 0 : -1, resultIntent);
                    }
                    return;
                }
            // Ids 3 to 6 and the default pass the value to static handlers on payment screens; the
            // value's type must match each cast.
            case 3:
                GooglePayLauncherActivity.s((GooglePayLauncherActivity) this.target, (GooglePayLauncher.Result) obj);
                return;
            case 4:
                PaymentSheetActivity.R((PaymentSheetActivity) this.target, (PaymentSheetViewState) obj);
                return;
            case 5:
                BaseSheetActivity.x((BaseSheetActivity) this.target, (Boolean) obj);
                return;
            case 6:
                ChallengeActivity.s((ChallengeActivity) this.target, (ChallengeAction) obj);
                return;
            default:
                // Any id above 6, or below 0, lands here, so the value must be a String.
                PaymentMethodsActivity.t((PaymentMethodsActivity) this.target, (String) obj);
                return;
        }
    }
}
