// Stand-in for MPAndroidChart's LineChart: draws each series as straight lines between its
// points, with a dot on each point, in the series' colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : data.getDataSets()) {
            List<? extends Entry> entries = set.getEntries();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            for (int i = 1; i < entries.size(); i++) {
                Entry from = entries.get(i - 1);
                Entry to = entries.get(i);
                canvas.drawLine(toX(from.getX()), toY(from.getY()), toX(to.getX()), toY(to.getY()), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            // Dots are solid discs, whereas MPAndroidChart draws a hole in each one by default.
            for (Entry e : entries) {
                canvas.drawCircle(toX(e.getX()), toY(e.getY()), set.getCircleRadius() * density, paint);
            }
        }
    }
}
