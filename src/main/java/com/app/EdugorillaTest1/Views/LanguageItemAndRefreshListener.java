/*
 * Bridges a language list item click and a swipe refresh to static handlers through one stored
 * activity. The item click casts it to LanguageActivity and passes the chosen LanguageModal, while
 * the refresh casts it to MultipleDownloadedVideoCourse. Each instance therefore works only for
 * the callback whose activity type it holds.
 */
package com.app.EdugorillaTest1.Views;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.LanguageAdapter;
import com.app.EdugorillaTest1.Modals.LanguageModal;

public final class LanguageItemAndRefreshListener implements LanguageAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Cast on every callback, never at construction.
     */
    public final Object activity;

    public LanguageItemAndRefreshListener(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override // com.app.EdugorillaTest1.Adapter.LanguageAdapter.OnItemClickListener
    public void onItemClick(LanguageModal languageModal) {
        LanguageActivity.onLanguageSelected((LanguageActivity) activity, languageModal);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        MultipleDownloadedVideoCourse.onRefreshRequested((MultipleDownloadedVideoCourse) activity);
    }
}
