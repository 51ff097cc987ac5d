// Stand-in for MPAndroidChart's Description: the chart's corner caption. The stand-in chart draws
// no caption, and the app only ever sets it to "".
package com.github.mikephil.charting.components;

public class Description {

    /**
     * The text is dropped. The library draws it in the lower right corner of the chart.
     */
    public void setText(String text) {
    }
}
