// Stand-in for com.nightonke:wowoviewpager's WoWoViewPager (not served by Maven Central): a view pager that, while the
// pages are dragged, plays the view animations added to it at the drag's progress.
package com.nightonke.wowoviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.nightonke.wowoviewpager.Animation.ViewAnimation;

import java.util.ArrayList;
import java.util.List;

public class WoWoViewPager extends ViewPager {

    private final List<ViewAnimation> viewAnimations = new ArrayList<>();
    private boolean ready;

    public WoWoViewPager(Context context) {
        super(context);
    }

    public WoWoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAnimation(ViewAnimation viewAnimation) {
        viewAnimations.add(viewAnimation);
    }

    /** Every animation here moves evenly with the drag, so going back always eases as going forth does. */
    public void setUseSameEaseBack(boolean useSameEaseBack) {
    }

    public void ready() {
        if (!ready) {
            ready = true;
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    play(position, positionOffset);
                }
            });
        }
        play(getCurrentItem(), 0f);
    }

    private void play(int position, float positionOffset) {
        for (ViewAnimation viewAnimation : viewAnimations) {
            viewAnimation.play(position, positionOffset);
        }
    }
}
