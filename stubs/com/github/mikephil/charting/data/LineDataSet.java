/*
 * Stand-in for MPAndroidChart's LineDataSet: the entries of one line and its label, drawn by the
 * stand-in LineChart (no styling options).
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    private final List<Entry> values;
    private final String label;

    public LineDataSet(List<Entry> yVals, String label) {
        this.values = new ArrayList<>(yVals);
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }
}
