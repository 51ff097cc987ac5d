// Stand-in for MPAndroidChart's YAxis: the value axis left of the chart (the right one is never
// drawn).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean startAtZero;

    public boolean isStartAtZero() {
        return startAtZero;
    }

    /** true stretches the axis range to take in 0; false fits it to the data. */
    public void setStartAtZero(boolean startAtZero) {
        // The library instead fixes the axis minimum at 0, rather than stretching the range to
        // include 0.
        this.startAtZero = startAtZero;
    }
}
