/*
 * Routes a verify or save-mobile click, with the views captured at construction, to the handler of
 * the screen that built the listener. The constructor used sets kind. auxiliary holds a
 * CountryCodePicker for kind 0 and an MKLoader for kind 1, and onClick casts it back to that type.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;
import com.tuyenmonkey.mkloader.MKLoader;

// View click listener that forwards the click and its captured views to a handler, chosen by kind.
public final class VerifyClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object activity;
    public final EditText editText;
    public final Button button;
    /**
     * Typed Object because its class depends on kind; the cast in onClick relies on the matching
     * constructor having set it.
     */
    public final Object auxiliary;

    public VerifyClickListener(VerificationActivity activity, Button saveMobileButton, EditText mobileEditText, MKLoader mkLoader)
    {
        this.kind = 1;
        this.activity = activity;
        this.button = saveMobileButton;
        this.editText = mobileEditText;
        this.auxiliary = mkLoader;
    }

    public VerifyClickListener(EditProfile activity, EditText mobileEditText, CountryCodePicker countryCodePicker, Button verifyButton)
    {
        this.kind = 0;
        this.activity = activity;
        this.editText = mobileEditText;
        this.auxiliary = countryCodePicker;
        this.button = verifyButton;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0:  EditProfile.onPhoneVerifyClick((EditProfile) activity, editText, (CountryCodePicker) auxiliary, button, view); break;
            // Any kind other than 0 is handled as the VerificationActivity case.
            default: VerificationActivity.onSaveMobileClick((VerificationActivity) activity, button, editText, (MKLoader) auxiliary, view); break;
        }
    }
}
