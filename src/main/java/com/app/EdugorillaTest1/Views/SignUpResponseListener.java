package com.app.EdugorillaTest1.Views;

import d8.d0_2;
import d8.j0;

import kd.b_2;

import org.json.JSONObject;

/**
 * Serves two callbacks whose meaning for the two fields differs: a sign-up JSON response, or an
 * app update result on the dashboard.
 */
public final class SignUpResponseListener implements d0_2.d_2, b_2 {
    public final Object screen;
    public final Object argument;

    public SignUpResponseListener(Object obj, Object obj2) {
        this.screen = obj;
        this.argument = obj2;
    }

    @Override // d8.d0_2.d_2
    public void a(JSONObject jsonObject, j0 response) {
        // Here screen must be SignUpActivity$12 and argument a String.
        SignUpActivity$12.onJsonResponse((SignUpActivity$12) this.screen, (String) this.argument, jsonObject, response);
    }

    @Override // kd.b_2
    public void onSuccess(Object obj) {
        // Here screen must be MainDashboard and argument a bd.b_2.
        MainDashboard.handleAppUpdateResult((MainDashboard) this.screen, (bd.b_2) this.argument, (bd.a_2) obj);
    }
}
