// Stand-in for MPAndroidChart's ChartData: the series one chart shows, and their value range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class ChartData<T extends IDataSet> {

    private final List<T> dataSets;

    /** Keeps the caller's list itself; the range is worked out from the entries on each call. */
    public ChartData(List<T> dataSets) {
        // The library works the range out here, and again only on notifyDataChanged().
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** The smallest y over all series; Float.MAX_VALUE when there are no entries. */
    public float getYMin() {
        return extreme(true, false);
    }

    public float getYMax() {
        return extreme(true, true);
    }

    public float getXMin() {
        return extreme(false, false);
    }

    public float getXMax() {
        return extreme(false, true);
    }

    private float extreme(boolean y, boolean max) {
        float result = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (T set : dataSets) {
            for (Entry e : set.getEntries()) {
                float value = y ? e.getY() : e.getX();
                result = max ? Math.max(result, value) : Math.min(result, value);
            }
        }
        return result;
    }
}
