// Stand-in for the smarteist autoimageslider's page transformations (served only by JitPack).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * The library lists many more page transformations.
     */
    SIMPLETRANSFORMATION
}
