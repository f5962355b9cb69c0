// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarLineChartBase (not served by Maven Central):
// a plain view that keeps the chart data and settings it is given and draws them simply: legend on top,
// a value scale on the left, the x labels below and the data (lines or bars, drawn by the subclass).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends View {

    protected T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private String description = "";
    private String noDataTextDescription;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground = true;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private ViewPortHandler viewPortHandler;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The stub never draws this axis, whereas the library draws a right-hand value axis by default
     * unless it is disabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Stored but never drawn by the stub; the library writes the description text in the chart's
     * bottom-right corner.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    /**
     * These three flags are stored but unused, because the stub reacts to no gestures; the library
     * uses them to allow touch, panning and zooming.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /**
     * Stored but unused: the stub never fills the area behind the grid, while the library paints
     * it light grey when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    private boolean hasValues() {
        if (data == null) {
            return false;
        }
        for (IDataSet set : data.getDataSets()) {
            if (set.getYVals() != null && set.getYVals().size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = xAxis.getTextSize() * density;
        paint.setTextSize(textSize);
        paint.setTypeface(xAxis.getTypeface());
        if (!hasValues()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            if (noDataTextDescription != null) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + textSize * 1.5f, paint);
            }
            return;
        }
        float max = 0f;
        float min = 0f;
        int count = data.getXVals().size();
        for (IDataSet set : data.getDataSets()) {
            for (Entry e : set.getYVals()) {
                max = Math.max(max, e.getVal());
                min = Math.min(min, e.getVal());
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        max += (max - min) * axisLeft.getSpaceTop() / 100f;
        if (max == min) {
            max = min + 1f;
        }

        // legend: one coloured mark and label per data set, in a row on top
        float x = getPaddingLeft() + textSize;
        float top = getPaddingTop() + textSize * 1.5f;
        paint.setTypeface(legend.getTypeface());
        paint.setTextAlign(Paint.Align.LEFT);
        // The marks always form one row at the top left, whatever position or form the legend was
        // given; the library places and shapes them by those settings.
        for (IDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, top - textSize * 0.6f, x + textSize, top - textSize * 0.2f, paint);
            x += textSize * 1.5f;
            paint.setColor(Color.DKGRAY);
            String label = set.getLabel() != null ? set.getLabel() : "";
            canvas.drawText(label, x, top, paint);
            x += paint.measureText(label) + textSize;
        }

        RectF area = new RectF(getPaddingLeft() + textSize * 3f, top + textSize, getWidth() - getPaddingRight() - textSize,
                getHeight() - getPaddingBottom() - textSize * 2f);
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }
        viewPortHandler = new ViewPortHandler(area);

        // value scale on the left and grid lines
        paint.setTypeface(axisLeft.getTypeface());
        paint.setTextAlign(Paint.Align.RIGHT);
        // The force flag given with the label count is ignored: labels are spaced evenly from min
        // to max, where the library picks rounded steps unless forced.
        int steps = Math.max(1, axisLeft.getLabelCount() - 1);
        for (int i = 0; i <= steps; i++) {
            float value = min + (max - min) * i / steps;
            float y = area.bottom - area.height() * i / steps;
            paint.setColor(Color.LTGRAY);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                canvas.drawText(axisLeft.formatValue(value, viewPortHandler), area.left - textSize * 0.3f, y + textSize * 0.3f, paint);
            }
        }

        // x labels below
        paint.setTypeface(xAxis.getTypeface());
        // The labels always go below the area, even for XAxisPosition.TOP, which in the library
        // puts them above the chart.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        int skip = Math.max(0, xAxis.getLabelsToSkip());
        List<String> xVals = data.getXVals();
        for (int i = 0; i < xVals.size(); i += skip + 1) {
            float cx = area.left + area.width() * (i + 0.5f) / count;
            canvas.drawText(xVals.get(i), cx, area.bottom + textSize * 1.2f, paint);
        }

        drawData(canvas, area, min, max, count);
    }

    /** draws the data sets into area, values from min (bottom) to max (top), count slots along x */
    protected abstract void drawData(Canvas canvas, RectF area, float min, float max, int count);

    protected float yFor(RectF area, float value, float min, float max) {
        return area.bottom - area.height() * (value - min) / (max - min);
    }

    protected void drawValue(Canvas canvas, IDataSet set, int dataSetIndex, Entry entry, float cx, float y) {
        if (set.isDrawValuesEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.getValueTextSize() * density);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.formatValue(entry, dataSetIndex, viewPortHandler), cx, y - set.getValueTextSize() * density * 0.4f, paint);
        }
    }
}
