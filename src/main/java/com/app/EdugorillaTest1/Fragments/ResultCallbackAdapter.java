/*
 * One adapter class implements three callback interfaces, and each uses the same target
 * differently. A swipe refresh reloads a MultipleVideoCourseFragment target; reloadAll reads every
 * stored RequestParams from a WorkScheduler target and schedules each with argument 1; an activity
 * result goes to a PaymentLauncher callback for id 2 or to a PaymentSheetViewModel otherwise. Only
 * the method that matches the target's type can be called without a ClassCastException.
 */
package com.app.EdugorillaTest1.Fragments;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;

import requests.RequestParams;

import scheduling.WorkScheduler;

import sync.TaskDispatcher;

public final class ResultCallbackAdapter implements SwipeRefreshLayout.OnRefreshListener, TaskDispatcher.TaskSuccessListener, ActivityResultCallback {
    public final int caseId;
    public final Object target;

    public ResultCallbackAdapter(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Ignores the case id, so any instance whose target is a MultipleVideoCourseFragment can
        // serve as a refresh listener.
        MultipleVideoCourseFragment.refreshContent((MultipleVideoCourseFragment) this.target);
    }

    @Override
    public Object reloadAll() {
        // The store is loaded once; an empty result schedules nothing, and the method returns null
        // in every case.
        for (RequestParams requestParams : ((WorkScheduler) this.target).store.loadAll()) {
            ((WorkScheduler) this.target).scheduler.schedule(requestParams, 1);
        }
        return null;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        int i = this.caseId;
        Object callback = this.target;
        switch (i) {
            case 2:
                ((PaymentLauncher.PaymentResultCallback) callback).onPaymentResult((PaymentResult) obj);
                return;
            default:
                ((PaymentSheetViewModel) callback).onPaymentResult((PaymentResult) obj);
                return;
        }
    }
}
