/*
 * Fills and clears the ButterKnife-bound view fields of ActivationKeyActivity. The constructor
 * looks up each required id under a root view and casts the view into the matching field, and
 * unbind sets those fields back to null exactly once.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;

import butterknife.internal.Utils;

public class ActivationKeyActivity_ViewBinding implements Unbinder
{
    private ActivationKeyActivity target;

    /**
     * findRequiredView throws IllegalStateException when an id is missing from the root, and
     * castView throws when the view has a different type, so a layout mismatch fails here instead
     * of later.
     */
    public ActivationKeyActivity_ViewBinding(ActivationKeyActivity activationKeyActivity, View view) {
        this.target = activationKeyActivity;
        activationKeyActivity.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        activationKeyActivity.recyclerview = Utils.castView(Utils.findRequiredView(view, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        activationKeyActivity.activate_this_package = Utils.castView(Utils.findRequiredView(view, R.id.activate_this_package, "field 'activate_this_package'"), R.id.activate_this_package, "field 'activate_this_package'", Button.class);
        activationKeyActivity.iv_close = Utils.castView(Utils.findRequiredView(view, R.id.iv_close, "field 'iv_close'"), R.id.iv_close, "field 'iv_close'", ImageView.class);
        activationKeyActivity.parent_layout = Utils.castView(Utils.findRequiredView(view, R.id.activation_key_layout, "field 'parent_layout'"), R.id.activation_key_layout, "field 'parent_layout'", LinearLayout.class);
        activationKeyActivity.title_page = Utils.castView(Utils.findRequiredView(view, R.id.title_page, "field 'title_page'"), R.id.title_page, "field 'title_page'", TextView.class);
    }

    /**
     * Uses the window's decor view as the root, so the content view has to be set before this
     * runs.
     */
    public ActivationKeyActivity_ViewBinding(ActivationKeyActivity activationKeyActivity) {
        this(activationKeyActivity, activationKeyActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        ActivationKeyActivity activationKeyActivity = this.target;
        // target is cleared on the first call, so a second unbind reaches the else branch and
        // throws instead of silently doing nothing.
        if (activationKeyActivity != null) {
            this.target = null;
            activationKeyActivity.progressBar = null;
            activationKeyActivity.recyclerview = null;
            activationKeyActivity.activate_this_package = null;
            activationKeyActivity.iv_close = null;
            activationKeyActivity.parent_layout = null;
            activationKeyActivity.title_page = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
