/*
 * Stand-in for MPAndroidChart's LineDataSet: the entries of one line, drawn by the stand-in
 * LineChart (no label, no styling options).
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    private final List<Entry> values;

    /**
     * The label is dropped here; MPAndroidChart keeps it for the legend.
     */
    public LineDataSet(List<Entry> yVals, String label) {
        this.values = new ArrayList<>(yVals);
    }

    public List<Entry> getValues() {
        return values;
    }
}
