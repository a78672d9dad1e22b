/*
 * Assigns the four @BindView fields of DailyNewsActivity from a root view and clears them on
 * unbind. ButterKnife.bind in that activity finds this class by its name.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

import butterknife.internal.Utils;

public class DailyNewsActivity_ViewBinding implements Unbinder {
    private DailyNewsActivity target;

    /**
     * Uses the activity's decor view as the root for every lookup.
     */
    public DailyNewsActivity_ViewBinding(DailyNewsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public DailyNewsActivity_ViewBinding(DailyNewsActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the root, and castView checks the
        // view's type. The quoted field name appears in those error messages.
        target.page_title = Utils.castView(Utils.findRequiredView(source, R.id.title_page, "field 'page_title'"), R.id.title_page, "field 'page_title'", TextView.class);
        target.close = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'close'"), R.id.iv_close, "field 'close'", ImageView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_detail, "field 'recyclerView'"), R.id.recyclerview_detail, "field 'recyclerView'", RecyclerView.class);
        target.daily_news_loader = Utils.castView(Utils.findRequiredView(source, R.id.daily_news_loader, "field 'daily_news_loader'"), R.id.daily_news_loader, "field 'daily_news_loader'", MKLoader.class);
    }

    @Override
    public void unbind() {
        DailyNewsActivity target = this.target;
        // Unbinding is allowed once only. The target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.page_title = null;
        target.close = null;
        target.recyclerView = null;
        target.daily_news_loader = null;
    }
}
