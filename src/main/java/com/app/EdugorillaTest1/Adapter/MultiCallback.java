/*
 * One object that serves as several callback types, with target cast to whatever the invoked
 * callback needs. For activity results, kind picks among a Kotlin function, a payment launcher
 * view model and an address launcher callback. The other callbacks ignore kind: item clicks go to
 * an L2AdapterForNewDesign, refreshes reload an EbookCourseFragment, and logIfEnabled reads target
 * as a String. So each instance's target must match the callbacks it is registered for.
 */
package com.app.EdugorillaTest1.Adapter;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Fragments.EbookCourseFragment;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;
import com.stripe.android.paymentsheet.addresselement.AddressLauncher;
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult;
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResultCallback;

import kotlin.jvm.internal.Intrinsics;
import features.FeatureChecker;
import instrument.InstrumentState;
import storage.ReportStore;

public final class MultiCallback implements L1Adapter.OnL1ItemClicked1, SwipeRefreshLayout.OnRefreshListener, FeatureChecker.Callback, ActivityResultCallback {
    public final int kind;
    /**
     * Its runtime type must suit the callbacks in use: a Function1, PaymentLauncherViewModel or
     * AddressLauncherResultCallback for activity results, a String for logIfEnabled, and so on.
     */
    public final Object target;

    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * obj's type follows kind: an ActivityResult for 3, an unvalidated PaymentFlowResult for 4, an
     * AddressLauncherResult otherwise.
     */
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 3:
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                // Throws a NullPointerException naming $tmp0 when the stored function is null,
                // before it is invoked.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(result);
                return;
            // Hands the raw payment flow result to the view model, which does its own processing.
            case 4:
                ((PaymentLauncherViewModel) this.target).onPaymentFlowResult$payments_core_release((PaymentFlowResult.Unvalidated) obj);
                return;
            // Every kind other than 3 and 4 lands here, including those used for the non-result
            // callbacks.
            default:
                AddressLauncher.b((AddressLauncherResultCallback) this.target, (AddressLauncherResult) obj);
                return;
        }
    }

    /**
     * Does nothing when z is false; otherwise builds a Report from the target string and saves it
     * under the report's key as its string form.
     */
    public void logIfEnabled(boolean z) {
        String str = (String) this.target;
        int i = InstrumentState.value;
        if (z) {
            try {
                reports.Report report = new reports.Report(str);
                // Saving is skipped when value or details is null, so an incomplete report leaves
                // the store untouched.
                if (report.value != null && report.details != null) {
                    ReportStore.save(report.key, report.toString());
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Ignores kind: target must be an L2AdapterForNewDesign, and the clicked index passes through.
     */
    public void onItemClicked(int i) {
        L2AdapterForNewDesign.selectItem((L2AdapterForNewDesign) this.target, i);
    }

    /**
     * Ignores kind: target must be the EbookCourseFragment, whose course list is reloaded on each
     * pull-to-refresh.
     */
    public void onRefresh() {
        EbookCourseFragment.loadCourses((EbookCourseFragment) this.target);
    }
}
