// Stand-in for MPAndroidChart's Legend: one coloured square and label per series, drawn in a row
// below the chart on the left.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class Legend {

    public enum LegendPosition { BELOW_CHART_LEFT }

    private boolean enabled = true;
    private Typeface typeface;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    // The legend is always a row below the chart on the left; these settings are accepted and
    // dropped.

    public void setPosition(LegendPosition position) {
    }

    public void setYEntrySpace(float space) {
    }
}
