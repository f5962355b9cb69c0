// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (not served by Maven Central):
// where the stand-in charts write the data set labels and with what mark.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class Legend {

    public enum LegendPosition {
        ABOVE_CHART_CENTER
    }

    public enum LegendForm {
        LINE
    }

    private LegendPosition position = LegendPosition.ABOVE_CHART_CENTER;
    private LegendForm form;
    private Typeface typeface;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public LegendForm getForm() {
        return form;
    }
}
