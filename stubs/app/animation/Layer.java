// Stand-in for the animation library's layer (Lottie BaseLayer, whose visibility and drawable are private there;
// named by app/animation/AnimationStateListener): whether it is drawn, and the drawable it redraws.
package app.animation;

import android.graphics.drawable.Drawable;

public final class Layer {

    public boolean visible = true;
    public final Drawable drawable;

    public Layer(Drawable drawable) {
        this.drawable = drawable;
    }
}
