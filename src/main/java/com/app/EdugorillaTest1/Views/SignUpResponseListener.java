/*
 * Holds two untyped values whose meaning depends on the callback. As a Facebook Graph JSON
 * callback, it passes a SignUpActivity, a String and the response to
 * SignUpActivity.onJsonResponse. As a Play services success listener, it passes a MainDashboard,
 * an AppUpdateManager and the received AppUpdateInfo to MainDashboard.handleAppUpdateResult.
 */
package com.app.EdugorillaTest1.Views;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import com.google.android.gms.tasks.OnSuccessListener;

import org.json.JSONObject;

public final class SignUpResponseListener implements GraphRequest.GraphJSONObjectCallback, OnSuccessListener {
    public final Object screen;
    public final Object argument;

    public SignUpResponseListener(Object screen, Object argument) {
        this.screen = screen;
        this.argument = argument;
    }

    @Override // d8.d0_2.d_2
    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
        // Here screen must be SignUpActivity and argument a String.
        SignUpActivity.onJsonResponse((SignUpActivity) this.screen, (String) this.argument, jsonObject, response);
    }

    @Override // kd.b_2
    public void onSuccess(Object obj) {
        // This path requires screen to be a MainDashboard and argument an AppUpdateManager, so an
        // instance built for the Graph callback throws ClassCastException here.
        MainDashboard.handleAppUpdateResult((MainDashboard) this.screen, (com.google.android.play.core.appupdate.AppUpdateManager) this.argument, (com.google.android.play.core.appupdate.AppUpdateInfo) obj);
    }
}
