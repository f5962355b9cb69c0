// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (not served by Maven Central):
// a line through the entries, with circles on the points.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawCircles = true;
    private int circleColorRes;
    private int fillColorRes;
    private float formSize = 8f;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** kept; the stand-in draws circles in the set's colour */
    public void setCircleColor(int color) {
        this.circleColorRes = color;
    }

    /** kept; the stand-in does not fill */
    public void setFillColor(int color) {
        this.fillColorRes = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    /** size of the legend mark */
    public void setFormSize(float size) {
        this.formSize = size;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }
}
