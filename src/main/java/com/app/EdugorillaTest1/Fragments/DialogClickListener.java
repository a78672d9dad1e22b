/*
 * Click listener that stores a target and a case id like its siblings but does nothing when
 * clicked, whatever the id.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;


public final class DialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                return;
            default:
                return;
        }
    }
}
