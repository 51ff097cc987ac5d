// Stand-in for MPAndroidChart's IDataSet: what a chart reads from any series to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet {

    List<? extends Entry> getEntries();

    String getLabel();

    int getColor();
}
