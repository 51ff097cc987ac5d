// Stand-in for MPAndroidChart's AxisBase: what an axis shows. The stand-in chart draws each
// enabled axis as a line with about getLabelCount() labels in the axis text colour and typeface;
// grid lines are never drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase {

    private final DecimalFormat defaultFormat = new DecimalFormat("#.##");
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private Typeface typeface;
    private IAxisValueFormatter valueFormatter;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /** null puts back the plain number labels. */
    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label for value: from the formatter if one is set, else the number itself. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this)
                : defaultFormat.format(value);
    }

    public int getLabelCount() {
        return 6;
    }

    // Grid lines are never drawn and the axis line always is.

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }
}
