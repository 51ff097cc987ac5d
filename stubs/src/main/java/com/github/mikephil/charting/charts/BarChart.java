// Stand-in for MPAndroidChart's BarChart: draws each entry as a plain bar centred on its x, in the
// series colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {

    /** In x units. */
    private static final float BAR_WIDTH = 0.85f;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Bars rise from 0, or from the bottom edge when the axis starts above 0.
        float base = Math.max(plot.top, Math.min(plot.bottom, toY(0f)));
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (Entry e : set.getEntries()) {
                float top = toY(e.getY());
                // No value text is drawn above the bars here; the library draws values by default.
                canvas.drawRect(toX(e.getX() - BAR_WIDTH / 2), Math.min(top, base),
                        toX(e.getX() + BAR_WIDTH / 2), Math.max(top, base), paint);
            }
        }
    }
}
