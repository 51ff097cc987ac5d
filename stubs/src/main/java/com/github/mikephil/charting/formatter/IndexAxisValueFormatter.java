// Stand-in for MPAndroidChart's IndexAxisValueFormatter: labels x = i with the i-th string.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.List;

public class IndexAxisValueFormatter implements IAxisValueFormatter {

    private final List<String> values;

    public IndexAxisValueFormatter(List<String> values) {
        this.values = values;
    }

    /** The string at the nearest whole index, or "" when that index is outside the list. */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The library gives "" when rounding goes up, so for 0.6 it gives "" where this stub gives
        // item 1.
        int index = Math.round(value);
        return index >= 0 && index < values.size() ? values.get(index) : "";
    }
}
