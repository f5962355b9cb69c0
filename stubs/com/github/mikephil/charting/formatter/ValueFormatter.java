// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (not served by Maven Central):
// turns a value into the text the stand-in charts draw beside it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface ValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
