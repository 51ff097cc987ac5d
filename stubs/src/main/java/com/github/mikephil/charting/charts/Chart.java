// Stand-in for MPAndroidChart's chart base classes (Chart, BarLineChartBase): a View that keeps the
// data it is given and draws it in onDraw, with the left axis, the x axis at the bottom and a
// legend row below. Touch, zoom and other settings that don't change what is seen are accepted
// and dropped.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class Chart<T extends ChartData<?>> extends View {

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area the series are drawn in, and the value range it shows; set in onDraw. */
    protected final RectF plot = new RectF();
    protected float xMin, xMax, yMin, yMax;
    protected float density;
    protected T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps data and redraws. */
    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /**
     * The description is kept but never drawn, unlike MPAndroidChart, which draws its text in the
     * chart's bottom-right corner.
     */
    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Never drawn. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    // The chart doesn't respond to touch and draws no grid background or border.

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    /** Space added on each side of the x range, in x units. */
    protected float xSpace() {
        return 0f;
    }

    /** Draws the series inside plot. */
    protected abstract void drawData(Canvas canvas);

    protected float toX(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    protected float toY(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until data with at least one entry is set.
        if (data == null || data.getXMin() > data.getXMax()) {
            // A blank view is left here, whereas MPAndroidChart shows its no-data text.
            return;
        }
        density = getResources().getDisplayMetrics().density;
        float pad = 8 * density;
        paint.setTextSize(11 * density);
        float lineHeight = paint.getFontSpacing();

        yMin = data.getYMin();
        yMax = data.getYMax();
        if (axisLeft.isStartAtZero()) {
            yMin = Math.min(yMin, 0f);
            yMax = Math.max(yMax, 0f);
        }
        // A flat range gets one unit added above only, where MPAndroidChart widens it by one on
        // each side; no extra space above or below the data is added either, unlike its default
        // top and bottom spacing.
        if (yMin == yMax) {
            yMax = yMin + 1;
        }
        xMin = data.getXMin() - xSpace();
        xMax = data.getXMax() + xSpace();
        if (xMin == xMax) {
            xMin -= 1;
            xMax += 1;
        }

        float left = pad;
        if (axisLeft.isEnabled()) {
            setTextStyle(axisLeft.getTextColor(), axisLeft.getTypeface(), Paint.Align.RIGHT);
            left += Math.max(paint.measureText(axisLeft.getFormattedLabel(yMin)),
                    paint.measureText(axisLeft.getFormattedLabel(yMax))) + pad;
        }
        float bottom = getHeight() - pad;
        if (legend.isEnabled()) {
            bottom -= lineHeight + pad;
        }
        if (xAxis.isEnabled()) {
            bottom -= lineHeight;
        }
        plot.set(left, pad, getWidth() - pad, bottom);

        if (axisLeft.isEnabled()) {
            setTextStyle(axisLeft.getTextColor(), axisLeft.getTypeface(), Paint.Align.RIGHT);
            int count = axisLeft.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = yMin + (yMax - yMin) * i / (count - 1);
                canvas.drawText(axisLeft.getFormattedLabel(value), plot.left - pad / 2,
                        toY(value) + paint.getTextSize() / 3, paint);
            }
            // Only axis lines are drawn, never grid lines, which MPAndroidChart draws by default.
            drawAxisLine(canvas, plot.left, plot.top, plot.left, plot.bottom);
        }
        if (xAxis.isEnabled()) {
            setTextStyle(xAxis.getTextColor(), xAxis.getTypeface(), Paint.Align.CENTER);
            float step = Math.max(1f, (float) Math.ceil((xMax - xMin) / xAxis.getLabelCount()));
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += step) {
                canvas.drawText(xAxis.getFormattedLabel(x), toX(x), plot.bottom + lineHeight, paint);
            }
            drawAxisLine(canvas, plot.left, plot.bottom, plot.right, plot.bottom);
        }
        if (legend.isEnabled()) {
            setTextStyle(Color.BLACK, legend.getTypeface(), Paint.Align.LEFT);
            float x = pad;
            float baseline = getHeight() - pad;
            float box = paint.getTextSize();
            for (IDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseline - box, x + box, baseline, paint);
                x += box + pad / 2;
                paint.setColor(Color.BLACK);
                canvas.drawText(set.getLabel(), x, baseline, paint);
                x += paint.measureText(set.getLabel()) + pad;
            }
        }
        // Series go on last, over the axis lines and labels, whereas MPAndroidChart draws its axis
        // labels on top of the data.
        drawData(canvas);
    }

    private void setTextStyle(int color, Typeface typeface, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextAlign(align);
    }

    private void drawAxisLine(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }
}
