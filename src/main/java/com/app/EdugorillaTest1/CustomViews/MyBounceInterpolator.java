/*
 * Gives Android animations a bounce curve by returning, for each time fraction, one minus a
 * decaying cosine.
 */
package com.app.EdugorillaTest1.CustomViews;

import android.view.animation.Interpolator;

/**
 * A damped bounce: the value overshoots 1 and settles there, faster for a smaller amplitude and
 * with more swings for a higher frequency.
 */
public class MyBounceInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 0.2 and frequency 20, t = 0 gives 0 and t = 1 gives 1 − e^−5·cos 20 ≈
        // 0.997, so the curve has nearly settled at 1 by the end.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
