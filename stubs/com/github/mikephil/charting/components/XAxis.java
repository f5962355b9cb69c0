// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (not served by Maven Central).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean drawAxisLine = true;
    /**
     * The -1 default draws every label, whereas the library drops labels itself to avoid overlap.
     */
    private int labelsToSkip = -1;
    private float textSize = 10f;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    /** labels left out between two drawn ones (0 = draw every label) */
    public void setLabelsToSkip(int count) {
        this.labelsToSkip = count;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getLabelsToSkip() {
        return labelsToSkip;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }
}
