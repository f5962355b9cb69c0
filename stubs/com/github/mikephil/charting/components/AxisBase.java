// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (not served by Maven Central):
// what an axis keeps for the stand-in charts to draw.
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

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setEnabled(boolean enabled) {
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
