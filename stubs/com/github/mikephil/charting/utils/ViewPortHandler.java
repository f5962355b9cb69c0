// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ViewPortHandler (not served by Maven
// Central): the chart's drawing area, handed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect;

    public ViewPortHandler(RectF contentRect) {
        this.contentRect = contentRect;
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
