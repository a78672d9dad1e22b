/*
 * Sends a click with a stored target and one value to a static handler selected by kind. The pairs
 * are a BoughtViewHolder with an Integer, a VideoCourseAdapter with its model, or
 * ReferAndEarnActivity with its view binding. Any other kind goes to the Stripe library's
 * PaymentMethodsAdapter.f. Both fields are typed Object, so pairing errors appear only as a
 * ClassCastException inside onClick.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.Views.ReferAndEarnActivity;
import com.app.EdugorillaTest1.databinding.ActivityReferAndEarnBinding;
import com.stripe.android.view.PaymentMethodsAdapter;

public final class TargetAndValueClickListener implements View.OnClickListener {

    public final Object target;
    public final Object value;
    public final int kind;

    public TargetAndValueClickListener(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // An int handed to the constructor is autoboxed, which lets this Integer cast
                // succeed.
                BoughtAdapter.BoughtViewHolder.onActionClick((BoughtAdapter.BoughtViewHolder) target, (Integer) value, view);
                break;
            case 1:
                VideoCourseAdapter.onCourseClick((VideoCourseAdapter) target, (VideoCourseModal) value, view);
                break;
            case 2:
                ReferAndEarnActivity.onCouponCodesClick((ReferAndEarnActivity) target, (ActivityReferAndEarnBinding) value, view);
                break;
            // Every kind beyond 2 lands here, so the target must be a PaymentMethodsAdapter and
            // the value a RecyclerView.ViewHolder.
            default:
                PaymentMethodsAdapter.f((PaymentMethodsAdapter) target, (RecyclerView.ViewHolder) value, view);
                break;
        }
    }
}
