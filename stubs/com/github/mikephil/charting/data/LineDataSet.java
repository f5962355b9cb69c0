// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (not served by Maven Central):
// a line through the entries, with circles on the points. The one-letter setters are the names the app's
// (obfuscated) code calls.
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

    /** setCircleColor (kept; the stand-in draws circles in the set's colour) */
    public void c(int color) {
        this.circleColorRes = color;
    }

    /** setFillColor (kept; the stand-in does not fill) */
    public void k(int color) {
        this.fillColorRes = color;
    }

    /** setLineWidth */
    public void d(float width) {
        this.lineWidth = width;
    }

    /** setCircleRadius */
    public void c(float radius) {
        this.circleRadius = radius;
    }

    /** setDrawCircles */
    public void a(boolean enabled) {
        this.drawCircles = enabled;
    }

    /** setDrawValues */
    public void b(boolean enabled) {
        setDrawValues(enabled);
    }

    /** setFormSize: size of the legend mark */
    public void b(float size) {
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
