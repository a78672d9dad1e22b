// Stand-in for com.nightonke:wowoviewpager's ViewAnimation (not served by Maven Central): the page animations of one
// view; at a pager position it plays the one for that page, or holds the view where the nearest one leaves it.
package com.nightonke.wowoviewpager.Animation;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimation {

    private final View view;
    private final List<PageAnimation> pageAnimations = new ArrayList<>();

    public ViewAnimation(View view) {
        this.view = view;
    }

    public void add(PageAnimation pageAnimation) {
        pageAnimations.add(pageAnimation);
    }

    public void play(int position, float positionOffset) {
        PageAnimation current = null;
        PageAnimation before = null;
        PageAnimation after = null;
        for (PageAnimation animation : pageAnimations) {
            if (animation.page == position) {
                current = animation;
            } else if (animation.page < position && (before == null || animation.page >= before.page)) {
                before = animation;
            } else if (animation.page > position && (after == null || animation.page < after.page)) {
                after = animation;
            }
        }
        if (current != null) {
            current.play(view, positionOffset);
        } else if (before != null) {
            before.toEndState(view);
        } else if (after != null) {
            after.toStartState(view);
        }
    }
}
