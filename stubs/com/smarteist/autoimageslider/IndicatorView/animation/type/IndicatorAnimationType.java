// Stand-in for the smarteist autoimageslider's indicator animation types (served only by JitPack).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    /**
     * The library also has COLOR, SCALE, SLIDE, FILL and more.
     */
    WORM
}
