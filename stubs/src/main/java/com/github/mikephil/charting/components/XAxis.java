// Stand-in for MPAndroidChart's XAxis: the axis under the chart. Labels sit on whole x values.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    // The stand-in always draws the x axis at the bottom, with labels on whole x values and no
    // extra space or offset; these settings are accepted and dropped.

    public void setPosition(XAxisPosition position) {
    }

    public void setGranularity(float granularity) {
    }

    public void setSpaceMin(float space) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    public void setYOffset(float offset) {
    }
}
