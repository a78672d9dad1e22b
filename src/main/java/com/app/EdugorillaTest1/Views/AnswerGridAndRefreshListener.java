/*
 * Adapts three callback interfaces onto static handlers using one stored owner. A grid item click
 * goes to ActivityAnswers, an L2 item click with its string and index goes to TestListActivity$3,
 * and a swipe refresh goes to MyPackageActivity.refreshPackages. Each method casts owner to a
 * different type, so an instance works only for the callback whose owner type it was built with.
 */
package com.app.EdugorillaTest1.Views;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.L2Adapter;
import com.app.EdugorillaTest1.Modals.AnswerGridItemModal;

public final class AnswerGridAndRefreshListener implements L2Adapter.OnL2ItemClicked, AnswerGridItemModal.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Untyped so that one class can serve three owners; the cast happens inside each callback.
     */
    public final Object owner;

    public AnswerGridAndRefreshListener(Object obj) {
        this.owner = obj;
    }

    @Override // com.app.EdugorillaTest1.Modals.AnswerGridItemModal.OnItemClickListener
    public void onItemClick(AnswerGridItemModal answerGridItemModal) {
        ActivityAnswers.onAnswerGridItemClick((ActivityAnswers) owner, answerGridItemModal);
    }

    @Override // com.app.EdugorillaTest1.Adapter.L2Adapter.OnL2ItemClicked
    public void onItemClicked(String str, int i) {
        TestListActivity$3.onL2ItemClicked((TestListActivity$3) owner, str, i);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        MyPackageActivity.refreshPackages((MyPackageActivity) owner);
    }
}
