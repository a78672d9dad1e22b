package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.R.ViewIds;
import com.tuyenmonkey.mkloader.MKLoader;

import viewutils.ViewFinder;

/**
 * Binds the views of Splash to its fields, and unbind clears them again.
 */
public class Splash_ViewBinding implements Unbinder {
    private Splash target;

    public Splash_ViewBinding(Splash target, View source) {
        this.target = target;

        target.splash_container = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds.splash_container, "field 'splash_container'"), ViewIds.splash_container, "field 'splash_container'", ConstraintLayout.class);
        target.mkLoaderWhiteLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds.MKLoaderWhiteLabel, "field 'mkLoaderWhiteLabel'"), ViewIds.MKLoaderWhiteLabel, "field 'mkLoaderWhiteLabel'", MKLoader.class);
        target.mkLoaderEdugorilla = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds.MKLoaderEdugorilla, "field 'mkLoaderEdugorilla'"), ViewIds.MKLoaderEdugorilla, "field 'mkLoaderEdugorilla'", MKLoader.class);
        // The field logo is bound to the id primary_logo, so renaming the field does not rename
        // the id.
        target.logo = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds.primary_logo, "field 'logo'"), ViewIds.primary_logo, "field 'logo'", ImageView.class);
        // This field is cast to the animation view class. The layout must declare that class for
        // this id.
        target.gfs_splash = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds.gfs_splash, "field 'gfs_splash'"), ViewIds.gfs_splash, "field 'gfs_splash'", LottieAnimationView.class);
    }

    /**
     * Looks up views from the window's decor view, so the window must exist before this
     * constructor is called.
     */
    public Splash_ViewBinding(Splash splash) {
        this(splash, splash.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        Splash target = this.target;
        // A second call to unbind throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulls must match the five assignments made in the constructor.
        target.splash_container = null;
        target.mkLoaderWhiteLabel = null;
        target.mkLoaderEdugorilla = null;
        target.logo = null;
        target.gfs_splash = null;
    }
}
