/*
 * Listens to a float keyframe animation and keeps the layer's visible flag true only while the
 * value is exactly 1.0, invalidating the layer's drawable when that flag flips.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

public class AnimationStateListener implements BaseKeyframeAnimation.AnimationListener {

    public final Layer layer;

    public final FloatKeyframeAnimation animation;

    public AnimationStateListener(Layer layer, FloatKeyframeAnimation animation) {
        this.layer = layer;
        this.animation = animation;
    }

    @Override
    public void onValueChanged() {
        boolean isFullyVisible = true;
        if (this.animation.getFloatValue() != 1.0f) {
            isFullyVisible = false;
        }
        // Comparing first skips a redraw on each frame that leaves visibility unchanged.
        if (isFullyVisible != this.layer.visible) {
            this.layer.visible = isFullyVisible;
            this.layer.drawable.invalidateSelf();
        }
    }
}
