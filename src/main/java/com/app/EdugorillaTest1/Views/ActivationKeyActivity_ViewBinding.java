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

import viewutils.ViewFinder;

public class ActivationKeyActivity_ViewBinding implements Unbinder
{
    private ActivationKeyActivity target;

    public ActivationKeyActivity_ViewBinding(ActivationKeyActivity activationKeyActivity, View view) {
        this.target = activationKeyActivity;
        activationKeyActivity.progressBar = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.progressBar, "field 'progressBar'"), R.ViewIds.progressBar, "field 'progressBar'", ProgressBar.class);
        activationKeyActivity.recyclerview = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.recyclerview, "field 'recyclerview'"), R.ViewIds.recyclerview, "field 'recyclerview'", RecyclerView.class);
        activationKeyActivity.activate_this_package = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.activate_this_package, "field 'activate_this_package'"), R.ViewIds.activate_this_package, "field 'activate_this_package'", Button.class);
        activationKeyActivity.iv_close = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.iv_close, "field 'iv_close'"), R.ViewIds.iv_close, "field 'iv_close'", ImageView.class);
        activationKeyActivity.parent_layout = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.activation_key_layout, "field 'parent_layout'"), R.ViewIds.activation_key_layout, "field 'parent_layout'", LinearLayout.class);
        activationKeyActivity.title_page = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.title_page, "field 'title_page'"), R.ViewIds.title_page, "field 'title_page'", TextView.class);
    }

    public ActivationKeyActivity_ViewBinding(ActivationKeyActivity activationKeyActivity) {
        this(activationKeyActivity, activationKeyActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        ActivationKeyActivity activationKeyActivity = this.target;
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
