// Stand-in for MPAndroidChart's ILineDataSet: a series drawn as a line with a dot at each point.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {

    /** In dp. */
    float getLineWidth();

    /** In dp. */
    float getCircleRadius();

    int getCircleColor();
}
