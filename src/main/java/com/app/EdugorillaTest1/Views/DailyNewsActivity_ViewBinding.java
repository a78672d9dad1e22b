package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

import viewbinder.ViewFinder;

public class DailyNewsActivity_ViewBinding implements Unbinder {
    private DailyNewsActivity target;

    public DailyNewsActivity_ViewBinding(DailyNewsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public DailyNewsActivity_ViewBinding(DailyNewsActivity target, View source) {
        this.target = target;

        target.page_title = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ViewIds.title_page, "field 'page_title'"), R.ViewIds.title_page, "field 'page_title'", TextView.class);
        target.close = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ViewIds.iv_close, "field 'close'"), R.ViewIds.iv_close, "field 'close'", ImageView.class);
        target.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ViewIds.recyclerview_detail, "field 'recyclerView'"), R.ViewIds.recyclerview_detail, "field 'recyclerView'", RecyclerView.class);
        target.daily_news_loader = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ViewIds.daily_news_loader, "field 'daily_news_loader'"), R.ViewIds.daily_news_loader, "field 'daily_news_loader'", MKLoader.class);
    }

    @Override
    public void unbind() {
        DailyNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.page_title = null;
        target.close = null;
        target.recyclerView = null;
        target.daily_news_loader = null;
    }
}
