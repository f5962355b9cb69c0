// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (not served by Maven Central).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
