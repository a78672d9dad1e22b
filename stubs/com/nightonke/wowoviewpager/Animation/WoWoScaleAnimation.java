// Stand-in for com.nightonke:wowoviewpager's WoWoScaleAnimation (not served by Maven Central): scales a view from one
// size to another while the pager moves on from the given page.
package com.nightonke.wowoviewpager.Animation;

import android.view.View;

public class WoWoScaleAnimation extends PageAnimation {

    private final float fromX;
    private final float fromY;
    private final float toX;
    private final float toY;

    private WoWoScaleAnimation(int page, float fromX, float fromY, float toX, float toY) {
        super(page);
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    void toStartState(View view) {
        play(view, 0f);
    }

    @Override
    void toEndState(View view) {
        play(view, 1f);
    }

    @Override
    void play(View view, float progress) {
        // Progress maps linearly to scale; the library's builder can set an ease curve for this.
        view.setScaleX(fromX + (toX - fromX) * progress);
        view.setScaleY(fromY + (toY - fromY) * progress);
    }

    public static class Builder {

        private int page;
        private double fromX = 1;
        private double fromY = 1;
        private double toX = 1;
        private double toY = 1;

        public Builder page(int page) {
            this.page = page;
            return this;
        }

        public Builder fromX(double fromX) {
            this.fromX = fromX;
            return this;
        }

        public Builder fromY(double fromY) {
            this.fromY = fromY;
            return this;
        }

        public Builder toX(double toX) {
            this.toX = toX;
            return this;
        }

        public Builder toY(double toY) {
            this.toY = toY;
            return this;
        }

        public Builder fromXY(double fromXY) {
            return fromX(fromXY).fromY(fromXY);
        }

        public Builder toXY(double toXY) {
            return toX(toXY).toY(toXY);
        }

        public WoWoScaleAnimation build() {
            return new WoWoScaleAnimation(page, (float) fromX, (float) fromY, (float) toX, (float) toY);
        }
    }
}
