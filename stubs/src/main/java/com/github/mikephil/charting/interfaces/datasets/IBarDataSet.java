// Stand-in for MPAndroidChart's IBarDataSet: a series drawn as bars.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet extends IDataSet {
}
