/*
 * CoordinatorLayout behavior that slides a BottomNavigationView away while nested content scrolls
 * one way and brings it back for the other. It accepts only vertical nested scrolls and consumes
 * none of the scroll distance.
 */
package com.app.EdugorillaTest1.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {
    public BottomNavigationBehavior() {
    }

    public BottomNavigationBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void hideBottomNavigationView(BottomNavigationView v) {
        // Translating by the view's own height moves it fully below its laid-out position. Each
        // animate() call starts from wherever the bar currently is.
        v.animate().translationY(v.getHeight());
    }

    private void showBottomNavigationView(BottomNavigationView v) {
        v.animate().translationY(0.0f);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout coordinatorLayout, BottomNavigationView v, View view) {
        return view instanceof FrameLayout;
    }

    // Hides the bar while scrolling down and shows it again while scrolling up.
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView v, View view, int i, int i2, int[] iArr) {
        // i2 is the pending vertical scroll distance, and zero leaves the bar as it is. iArr is
        // left untouched, so the child still scrolls the full amount.
        if (i2 < 0) {
            showBottomNavigationView(v);
        } else if (i2 > 0) {
            hideBottomNavigationView(v);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView v, View view, View view2, int i) {
        // 2 is the vertical scroll axis flag, so nested scrolls that are only horizontal are
        // ignored.
        return i == 2;
    }
}
