/*
 * Rounds each chart value to the nearest whole number for its label and ignores the entry, data
 * set and viewport; 3.6 shows as 4 and 2.5 as 3.
 */
package com.belbevo.lfgos.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Chart value labels as whole numbers (counts: students present, absent ...).
 */
public class ValueFormate implements ValueFormatter {

    public ValueFormate() {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return String.valueOf(Math.round(value));
    }
}
