/*
 * Carries a click from one of two screens to that screen's submit handler, along with the views
 * the screen captured. Each constructor fixes kind and fills the shared fields. onClick casts
 * extra and auxiliary back to the types that constructor stored, so kind and field contents must
 * stay matched.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tuyenmonkey.mkloader.MKLoader;

// View click listener that forwards the click and its captured views to a handler, chosen by kind.
public final class EditOrVerifyClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object activity;
    /**
     * Holds an EditText in both cases: the code field for phone verification, or the edit field of
     * the profile dialog.
     */
    public final EditText button;
    public final Object extra;     // Button or String, depending on kind
    public final Object auxiliary; // MKLoader or Dialog, depending on kind

    public EditOrVerifyClickListener(PhoneVerificationActivity activity, Button verificationCodeButton, EditText codeEditText, MKLoader mkLoader)
    {
        this.kind = 1;
        this.activity = activity;
        this.extra = verificationCodeButton;
        this.button = codeEditText;
        this.auxiliary = mkLoader;
    }

    public EditOrVerifyClickListener(EditProfile activity, EditText editText, String phoneNumber, Dialog dialog)
    {
        this.kind = 0;
        this.activity = activity;
        this.button = editText;
        this.extra = phoneNumber;
        this.auxiliary = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Kind 0 comes only from the EditProfile constructor. Any other value, which the phone
        // verification constructor sets to 1, goes to PhoneVerificationActivity.onSubmitClick.
        switch (kind) {
            case 0:  EditProfile.onDialogSubmitClick((EditProfile) activity, button, (String) extra, (Dialog) auxiliary, view); break;
            default: PhoneVerificationActivity.onSubmitClick((PhoneVerificationActivity) activity, (Button) extra, button, (MKLoader) auxiliary, view); break;
        }
    }
}
