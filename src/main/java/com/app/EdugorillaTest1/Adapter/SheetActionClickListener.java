/*
 * Lets one listener class serve two contact-us sheet buttons. The kind chosen at construction
 * decides which static ContactUsBottomSheet handler receives the sheet, its dialog and the clicked
 * view.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.CustomViews.ContactUsBottomSheet;

/**
 * Click listener of the contact-us sheet rows; kind 1 sends a message, any other kind opens the
 * feedback action. Both close the sheet's dialog.
 */
public final class SheetActionClickListener implements View.OnClickListener {

    public final ContactUsBottomSheet sheet;
    public final Dialog dialog;
    public final int kind;

    public SheetActionClickListener(ContactUsBottomSheet sheet, Dialog dialog, int kind) {
        this.sheet = sheet;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 1, including 0, falls to feedbackClick, so adding a third action
        // needs its own case here.
        switch (kind) {
            case 1:
                ContactUsBottomSheet.sendMessageClick(sheet, dialog, view);
                break;
            default:
                ContactUsBottomSheet.feedbackClick(sheet, dialog, view);
                break;
        }
    }
}
