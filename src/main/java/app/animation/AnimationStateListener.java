package app.animation;

import keyframe.FloatAnimation;
import keyframe.KeyframeAnimation;

/**
 * Keeps a layer's visibility tied to whether the animation value is exactly 1.
 */
public class AnimationStateListener implements KeyframeAnimation.Listener {

    public final Layer layer;

    public final FloatAnimation animation;

    public AnimationStateListener(Layer layer, FloatAnimation animation) {
        this.layer = layer;
        this.animation = animation;
    }

    @Override
    public void onAnimationUpdate() {
        boolean isFullyVisible = true;
        if (this.animation.getFloatValue() != 1.0f) {
            isFullyVisible = false;
        }
        // Redraws only when visibility really changes, which avoids invalidating on every frame.
        if (isFullyVisible != this.layer.visible) {
            this.layer.visible = isFullyVisible;
            this.layer.drawable.invalidateSelf();
        }
    }
}
