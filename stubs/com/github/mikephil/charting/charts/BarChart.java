// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (not served by Maven Central):
// draws the data sets as groups of bars, one group per x label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean pinchZoom;
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Kept but never read, because the stub handles no touch at all; in the library, pinch zoom
     * makes a pinch scale both axes together.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /** drops the data and redraws empty */
    public void clear() {
        data = null;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, RectF area, float min, float max, int count) {
        List<IBarDataSet> sets = data.getDataSets();
        float slot = area.width() / count;
        float barWidth = slot * 0.8f / Math.max(1, sets.size());
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            for (Entry e : set.getYVals()) {
                float left = area.left + slot * e.getXIndex() + slot * 0.1f + barWidth * s;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, area.top, left + barWidth, area.bottom, paint);
                }
                float top = yFor(area, e.getVal(), min, max);
                float zero = yFor(area, 0f, min, max);
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, zero), left + barWidth, Math.max(top, zero), paint);
                drawValue(canvas, set, s, e, left + barWidth / 2f, Math.min(top, zero));
            }
        }
    }
}
