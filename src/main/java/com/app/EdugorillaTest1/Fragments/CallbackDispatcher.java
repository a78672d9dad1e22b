/*
 * Adapts one held object to several listener interfaces. Each callback casts target to the type
 * that callback expects and passes its argument to a handler of that type, so an instance is
 * usable only for the callbacks that match its target. apply works differently: it treats target
 * as a map from id to a set of entries and fills that map from a cursor.
 */
package com.app.EdugorillaTest1.Fragments;

import android.database.Cursor;

import androidx.activity.result.ActivityResultCallback;

import com.app.EdugorillaTest1.Adapter.CourseAdapter;
import com.app.EdugorillaTest1.CustomDialogs.CustomEditText;
import com.app.EdugorillaTest1.Helpers.Common;
import com.app.EdugorillaTest1.Modals.CourseModal;
import com.app.EdugorillaTest1.Views.PhoneVerificationActivity;
import com.app.EdugorillaTest1.Views.VerificationActivity;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Forwards callbacks of several listener types to the target object.
 */
public final class CallbackDispatcher implements CourseAdapter.CourseAdapterListener, com.google.android.gms.tasks.OnFailureListener, CustomEditText.OnKeyPreImeListener, Common.OTPListener, w9.l_2.b_2, ActivityResultCallback, ThreeDS2WebViewClient.OnHtmlSubmitListener {
    /**
     * Receiver for every callback; its runtime type must match the interface being called, or the
     * cast in that method throws ClassCastException.
     */
    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        // The map is filled in place, so the caller reads the grouped rows through its own
        // reference; the return value is always null.
        Map<Long, Set<w9.l_2.c_2>> localCategories = (Map<Long, Set<w9.l_2.c_2>>)this.target;
        Cursor cursor = (Cursor)o;
        o9.b_2 ignored = w9.l_2.e;
        long id;
        Set<w9.l_2.c_2> categories;
        // groups the (column 1, column 2) pairs of each row by the id in column 0
        while (cursor.moveToNext()) {
            // Rows that share an id go into one set; for example, rows (5,a,b) and (5,c,d) give 5
            // -> {(a,b),(c,d)}. Whether repeated pairs collapse depends on the element type's
            // equality.
            id = cursor.getLong(0);
            categories = localCategories.get(id);
            // The set for an id is created on the first row that carries that id.
            if (categories == null) {
                categories = new HashSet<>();
                localCategories.put(id, categories);
            }
            // Column 1 and column 2 become one entry; the third constructor argument is always
            // null here.
            categories.add(new w9.l_2.c_2(cursor.getString(1), cursor.getString(2), null));
        }

        return null;
    }

    /**
     * The activity result is cast to the launcher's result type and handed to the payment sheet
     * view model.
     */
    @Override
    public void onActivityResult(Object o) {
        ((PaymentSheetViewModel)this.target).onGooglePayResult$paymentsheet_release((GooglePayPaymentMethodLauncher.Result)o);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * The cast fails unless this instance was built around a FragmentLeadFormOne.
     */
    @Override
    public void onCourseSelected(CourseModal courseModal) {
        FragmentLeadFormOne.handleCourseSelected((FragmentLeadFormOne)target, courseModal);
    }

    /**
     * Passes the failed task's exception to the phone verification screen held as target.
     */
    @Override
    public void onFailure(Exception e) {
        PhoneVerificationActivity.onVerificationFailure((PhoneVerificationActivity)target, e);
    }

    @Override
    public void onHtmlSubmit(String content) {
        ChallengeZoneWebView.a((ChallengeZoneWebView)target, content);
    }

    /**
     * The received code is handed to the verification screen held as target.
     */
    @Override
    public void onOTPReceived(String otp) {
        VerificationActivity.onOtpReceived((VerificationActivity)target, otp);
    }
}
