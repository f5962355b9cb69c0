// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served by Maven Central):
// draws each data set as a line through its values, with circles on the points; the animate calls show the
// data at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, RectF area, float min, float max, int count) {
        for (int s = 0; s < data.getDataSets().size(); s++) {
            ILineDataSet set = data.getDataSets().get(s);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            float px = 0, py = 0;
            boolean first = true;
            for (Entry e : set.getYVals()) {
                float cx = area.left + area.width() * (e.getXIndex() + 0.5f) / count;
                float cy = yFor(area, e.getVal(), min, max);
                if (!first) {
                    canvas.drawLine(px, py, cx, cy, paint);
                }
                px = cx;
                py = cy;
                first = false;
            }
            for (Entry e : set.getYVals()) {
                float cx = area.left + area.width() * (e.getXIndex() + 0.5f) / count;
                float cy = yFor(area, e.getVal(), min, max);
                paint.setColor(set.getColor());
                paint.setStyle(Paint.Style.FILL);
                // The circles are solid, whereas by default the library leaves a hole in the
                // middle of each circle.
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(cx, cy, set.getCircleRadius() * density, paint);
                }
                drawValue(canvas, set, s, e, cx, cy - set.getCircleRadius() * density);
            }
        }
    }
}
