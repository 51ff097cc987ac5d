// Stand-in for MPAndroidChart's BarDataSet: a series drawn as plain bars in the series colour.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    // Values are not written on the bars; these settings are accepted and dropped.

    public void setDrawValues(boolean enabled) {
    }

    public void setValueTypeface(Typeface typeface) {
    }
}
