/*
 * Forwards two item-click callbacks to static handlers on one stored target. An answer-grid click
 * goes to QuizAnswerActivity.gotoQuestionFromModal, and an L1 item click goes to
 * TestListActivity.handleL1ItemClick.
 */
package com.app.EdugorillaTest1.Views;

import android.widget.TextView;

import com.app.EdugorillaTest1.Adapter.L1Adapter;
import com.app.EdugorillaTest1.Modals.AnswerGridItemModal;

// Forwards item clicks to the handler of whichever outer object it was created for.
public final class ItemClickForwarder implements L1Adapter.OnL1ItemClicked, AnswerGridItemModal.OnItemClickListener
{
    public final Object target;

    public ItemClickForwarder(Object target)
    {
        this.target = target;
    }

    @Override
    public void onItemClick(AnswerGridItemModal itemModal)
    {
        // The target must be of the class this callback's handler expects, or the cast throws
        // ClassCastException.
        QuizAnswerActivity.gotoQuestionFromModal((QuizAnswerActivity) target, itemModal);
    }

    @Override
    public void onItemClicked(String str, int i, TextView l1item)
    {
        TestListActivity.handleL1ItemClick((TestListActivity) target, str, i, l1item);
    }
}
