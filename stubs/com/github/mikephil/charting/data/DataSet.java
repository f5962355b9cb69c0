// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (not served by Maven Central):
// keeps the entries, the label, the colour and how the values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {

    protected final List<T> yVals;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float valueTextSize = 9f;
    private boolean drawValues = true;
    private ValueFormatter valueFormatter;

    public DataSet(List<T> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    /** the colour the set is drawn in */
    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    @Override
    public List<T> getYVals() {
        return yVals;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public String formatValue(Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        float value = entry.getVal();
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
