// Stand-in for com.nightonke:wowoviewpager's PageAnimation (not served by Maven Central): what one view does while the
// pager moves from its page to the next.
package com.nightonke.wowoviewpager.Animation;

import android.view.View;

public abstract class PageAnimation {

    final int page;

    PageAnimation(int page) {
        this.page = page;
    }

    abstract void toStartState(View view);

    abstract void toEndState(View view);

    abstract void play(View view, float progress);
}
