/*
 * Holds everything the report dialog's submit action needs and, on a click, passes all of it with
 * the clicked view to ReportQuestionDialog.onSubmitClicked. Nothing is read or checked here; the
 * listener only carries the values from construction to click time.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tuyenmonkey.mkloader.MKLoader;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.util.List;

public final class ReportSubmitClickListener implements View.OnClickListener {
    public final EditText editText;

    public final MKLoader loader;

    public final Dialog dialog;

    public final String fourthText;
    public final BetterSpinner spinner;

    public final List items;

    public final String firstText;

    public final int firstNumber;

    public final String secondText;

    public final String thirdText;

    public final int secondNumber;

    public final Button button;
    public final ReportQuestionDialog reportDialog;

    /**
     * The handler receives the arguments in this constructor order, not in field order, so callers
     * must pass them in the same order onSubmitClicked expects.
     */
    public ReportSubmitClickListener(ReportQuestionDialog reportQuestionDialog, Button button, BetterSpinner betterSpinner, EditText editText, List list, String firstText, int firstNumber, String secondText, String thirdText, int secondNumber, MKLoader mKLoader, Dialog dialog, String fourthText) {
        this.reportDialog = reportQuestionDialog;
        this.button = button;
        this.spinner = betterSpinner;
        this.editText = editText;
        this.items = list;
        this.firstText = firstText;
        this.firstNumber = firstNumber;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondNumber = secondNumber;
        this.loader = mKLoader;
        this.dialog = dialog;
        this.fourthText = fourthText;
    }

    @Override
    public final void onClick(View view) {
        // The Strings and ints are fixed when the listener is built. The widgets and the list are
        // held by reference, so the handler works with their state at click time, such as text
        // typed after the listener was created.
        ReportQuestionDialog.onSubmitClicked(this.reportDialog, this.button, this.spinner, this.editText, this.items, this.firstText, this.firstNumber, this.secondText, this.thirdText, this.secondNumber, this.loader, this.dialog, this.fourthText, view);
    }
}
