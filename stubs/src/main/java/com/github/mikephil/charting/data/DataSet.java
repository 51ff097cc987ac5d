// Stand-in for MPAndroidChart's DataSet: the entries, label and colour of one series.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {

    private final List<T> entries;
    private final String label;
    /**
     * The library's default series colour is a light blue, not dark grey.
     */
    private int color = Color.DKGRAY;

    /** Keeps the caller's list itself, not a copy. */
    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public List<T> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Values are not written on the chart, so their text size is not kept. */
    public void setValueTextSize(float size) {
    }
}
