/*
 * Builds and shows a new dialog on each show call, filling its title with the test name and its
 * text from a format string with three numbers taken from the AllTestData passed in. The close
 * view dismisses the dialog through the private instance method; the static three-parameter
 * methods only forward a given target to that same method.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.EdugorillaTest1.Modals.Answers.Section;
import com.app.EdugorillaTest1.Modals.InstructionModal.InstructionModal;
import com.app.EdugorillaTest1.Modals.TestModals.AllTestData;
import com.app.EdugorillaTest1.R;

/**
 * The test's general instructions (name, duration, questions and sections), shown from the test
 * engine's instructions button; closable by touching outside when cancelable is true.
 */
public class GeneralInstructionDialog {
    private final Context context;
    private final AllTestData allTestData;
    private final boolean cancelable;

    public GeneralInstructionDialog(Context context, AllTestData allTestData, boolean cancelable, InstructionModal instructionModal) {
        this.context = context;
        this.allTestData = allTestData;
        this.cancelable = cancelable;
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.general_instruction_dialog);
        // With cancelable false, neither the back key nor an outside touch closes the dialog, so
        // only the close view does.
        dialog.setCancelable(cancelable);
        int questions = 0;
        // Questions are the sum of each answer section's list size, so 25 and 30 give 55. The text
        // then takes the test time parsed as an integer and divided by 60 with integer division
        // (5400 gives 90, 59 gives 0, and a non-numeric value throws NumberFormatException), and
        // the section count from the section details list rather than from the answer sections.
        for (Section section : allTestData.getAnswers().getSectionList())
            questions += section.getAnswers_list().size();
        ((TextView) dialog.findViewById(R.id.general_instruction_title)).setText(allTestData.getArrayItemOne().getTest_name());
        ((TextView) dialog.findViewById(R.id.general_instruction_text)).setText(context.getString(R.string.test_engine_general_instructions,
                Integer.parseInt(allTestData.getArrayItemOne().getTest_time()) / 60, questions,
                allTestData.getArrayItemOne().getSectionDetails().getSectionsList().size()));
        dialog.findViewById(R.id.general_instruction_close).setOnClickListener(v -> onInstructionDialogClick(dialog, v));
        Dialogs.showDialogWithExceptionHandling(dialog);
    }

    public static void a(GeneralInstructionDialog target, Dialog dialog, View v) {
        target.onInstructionDialogClick(dialog, v);
    }

    public static void onDialogClick(GeneralInstructionDialog target, Dialog dialog, View v) {
        target.onInstructionDialogClick(dialog, v);
    }

    public static void onInstructionDialogClick(GeneralInstructionDialog target, Dialog dialog, View v) {
        target.onInstructionDialogClick(dialog, v);
    }

    private void onInstructionDialogClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
