/*
 * One object serves two unrelated callbacks, and what its two fields mean depends on which method
 * is called. onSuccess treats them as an AllExamsPopularExamsForNewDesign screen and an
 * AppUpdateManager, and forwards the received AppUpdateInfo. b treats them as a v9.h_2 and an i_2,
 * and returns the result of calling Z on the c field with the i_2.
 */
package com.app.EdugorillaTest1.Views;

import com.google.android.gms.tasks.OnSuccessListener;

import r9.i_2;

/**
 * Calling a method whose casts do not match the stored fields throws ClassCastException.
 */
public final class AllExamsLoadCallback implements OnSuccessListener, x9.b_2.a_2 {
    public final Object screen;
    public final Object argument;

    public AllExamsLoadCallback(Object screen, Object argument) {
        this.screen = screen;
        this.argument = argument;
    }

    @Override // x9.b_2.a_2
    public Object b() {
        v9.h_2 dataRepository = (v9.h_2) this.screen;
        i_2 params = (i_2) this.argument;
        return dataRepository.c.Z(params);
    }

    @Override // kd.b_2
    public void onSuccess(Object obj) {
        AllExamsPopularExamsForNewDesign.handleAppUpdateResult((AllExamsPopularExamsForNewDesign) this.screen, (com.google.android.play.core.appupdate.AppUpdateManager) this.argument, (com.google.android.play.core.appupdate.AppUpdateInfo) obj);
    }
}
