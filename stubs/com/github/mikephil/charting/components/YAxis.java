// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (not served by Maven Central).
// The one-letter setters are the names the app's (obfuscated) code calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxis extends AxisBase {

    private ValueFormatter valueFormatter;
    private float spaceTop = 10f;
    private int labelCount = 6;
    private boolean forceLabels;
    private float gridDashLength;
    private float gridDashSpace;
    private boolean drawZeroLine;
    private boolean limitLinesBehindData;

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    /** setSpaceTop: room above the highest value, in percent */
    public void b(float percent) {
        this.spaceTop = percent;
    }

    /** removeAllLimitLines: the stand-in keeps none */
    public void h() {
        limitLinesBehindData = false;
    }

    /** enableGridDashedLine */
    public void a(float lineLength, float spaceLength, float phase) {
        this.gridDashLength = lineLength;
        this.gridDashSpace = spaceLength;
    }

    /** setDrawZeroLine */
    public void f(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    /** setDrawLimitLinesBehindData */
    public void d(boolean enabled) {
        this.limitLinesBehindData = enabled;
    }

    /** setDrawLabels */
    public void c(boolean enabled) {
        this.drawLabels = enabled;
    }

    public String formatValue(float value, ViewPortHandler viewPortHandler) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, null, 0, viewPortHandler);
        }
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public float getGridDashLength() {
        return gridDashLength;
    }

    public float getGridDashSpace() {
        return gridDashSpace;
    }
}
