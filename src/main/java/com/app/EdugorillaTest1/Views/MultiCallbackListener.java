/*
 * Forwards three unrelated callbacks to static handlers, casting the stored target to the class
 * each handler expects. Country selection goes to SignUpActivity$20, task failure to
 * VerificationActivity, and pull-to-refresh to EbookActivity.
 */
package com.app.EdugorillaTest1.Views;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hbb20.CountryCodePicker;

// Forwards each callback to its handler; the target's type depends on which
// callback the instance is registered for.
public final class MultiCallbackListener implements CountryCodePicker.OnCountryChangeListener, SwipeRefreshLayout.OnRefreshListener, com.google.android.gms.tasks.OnFailureListener
{
    public final Object target;

    public MultiCallbackListener(Object target)
    {
        this.target = target;
    }

    @Override
    public void onCountrySelected()
    {
        // An instance works only for the callback whose class matches its target; the other
        // callbacks throw ClassCastException.
        SignUpActivity$20.applySelectedCountryCode((SignUpActivity$20) target);
    }

    @Override
    public void onFailure(Exception exception)
    {
        VerificationActivity.onSmsStartFailure((VerificationActivity) target, exception);
    }

    @Override
    public void onRefresh()
    {
        EbookActivity.runEbookSubSectionAction((EbookActivity) target);
    }
}
