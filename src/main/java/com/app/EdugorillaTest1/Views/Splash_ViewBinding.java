/*
 * Binds the five splash-screen views to a Splash instance and clears them again through Butter
 * Knife's Unbinder. Binding throws if any id is missing or has the wrong view class, and unbind()
 * works once per binder.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

import butterknife.internal.Utils;

public class Splash_ViewBinding implements Unbinder {
    private Splash target;

    /**
     * Looks up each required id under source; the logo field reads from primary_logo, and the last
     * view must be a Lottie animation view.
     */
    public Splash_ViewBinding(Splash target, View source) {
        this.target = target;

        target.splash_container = Utils.castView(Utils.findRequiredView(source, R.id.splash_container, "field 'splash_container'"), R.id.splash_container, "field 'splash_container'", ConstraintLayout.class);
        target.mkLoaderWhiteLabel = Utils.castView(Utils.findRequiredView(source, R.id.MKLoaderWhiteLabel, "field 'mkLoaderWhiteLabel'"), R.id.MKLoaderWhiteLabel, "field 'mkLoaderWhiteLabel'", MKLoader.class);
        target.mkLoaderEdugorilla = Utils.castView(Utils.findRequiredView(source, R.id.MKLoaderEdugorilla, "field 'mkLoaderEdugorilla'"), R.id.MKLoaderEdugorilla, "field 'mkLoaderEdugorilla'", MKLoader.class);
        target.logo = Utils.castView(Utils.findRequiredView(source, R.id.primary_logo, "field 'logo'"), R.id.primary_logo, "field 'logo'", ImageView.class);
        target.gfs_splash = Utils.castView(Utils.findRequiredView(source, R.id.gfs_splash, "field 'gfs_splash'"), R.id.gfs_splash, "field 'gfs_splash'", LottieAnimationView.class);
    }

    public Splash_ViewBinding(Splash splash) {
        // Searches the window's decor view, so the splash layout must already be set.
        this(splash, splash.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        Splash target = this.target;
        // A second unbind() finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five fields become null, so the splash must not use them after this.
        target.splash_container = null;
        target.mkLoaderWhiteLabel = null;
        target.mkLoaderEdugorilla = null;
        target.logo = null;
        target.gfs_splash = null;
    }
}
