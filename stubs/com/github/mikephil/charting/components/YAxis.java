// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (not served by Maven Central).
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

    /** room above the highest value, in percent */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    /** the stand-in keeps none */
    public void removeAllLimitLines() {
        limitLinesBehindData = false;
    }

    /**
     * Only stored: the base chart draws grid lines solid, unlike the library, which dashes them.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDashLength = lineLength;
        this.gridDashSpace = spaceLength;
    }

    /**
     * Stored but never drawn; the library draws a line at zero when this is on.
     */
    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.limitLinesBehindData = enabled;
    }

    public void setDrawLabels(boolean enabled) {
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
