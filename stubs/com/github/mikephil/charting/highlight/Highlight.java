/*
 * Stand-in for MPAndroidChart's Highlight: the touched point (value x, y and data set index) that
 * the stand-in LineChart hands to its marker with the touched entry.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
