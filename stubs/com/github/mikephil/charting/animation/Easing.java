// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (not served by Maven Central):
// only the easing option the chart screens name.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuart
    }
}
