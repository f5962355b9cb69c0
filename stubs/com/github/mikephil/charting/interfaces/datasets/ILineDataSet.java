// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.ILineDataSet (not served by Maven Central).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawCirclesEnabled();
}
