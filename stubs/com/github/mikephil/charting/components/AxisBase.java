// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (not served by Maven Central):
// what an axis keeps for the stand-in charts to draw. The one-letter setters are the names the app's
// (obfuscated) code calls.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class AxisBase {

    protected Typeface typeface;
    protected boolean enabled = true;
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /** setDrawGridLines */
    public void a(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /** setEnabled */
    public void e(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }
}
