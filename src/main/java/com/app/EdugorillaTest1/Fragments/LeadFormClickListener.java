/*
 * Routes a click by case id: 0 ignores it, 1 passes a FragmentLeadFormOne target and the view to
 * its lead form handler, and any other id passes them to QuizFragment.onQuizActionClick.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;

public final class LeadFormClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public LeadFormClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                return;
            case 1:
                FragmentLeadFormOne.onLeadFormViewClick((FragmentLeadFormOne) this.target, view);
                return;
            // Ids 2 and above, and negative ids, all need a QuizFragment target.
            default:
                QuizFragment.onQuizActionClick((QuizFragment) this.target, view);
                return;
        }
    }
}
