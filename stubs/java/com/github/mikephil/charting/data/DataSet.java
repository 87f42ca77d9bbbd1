// Stand-in for MPAndroidChart's DataSet (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its entries (sorted by x) and their x and y range.
 */
public abstract class DataSet<T extends Entry> implements IBarLineScatterCandleBubbleDataSet<T> {
    private final List<T> entries;
    private final String label;
    private boolean drawValues = true;
    private int color = Color.rgb(140, 234, 255);
    protected float yMin = Float.MAX_VALUE;
    protected float yMax = -Float.MAX_VALUE;
    private float xMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;

    public DataSet(List<T> entries, String label) {
        // This stub copies the entries and sorts the copy by x; MPAndroidChart's DataSet keeps the
        // caller's list itself, unsorted, so changes to that list show in the set.
        this.entries = entries != null ? new ArrayList<>(entries) : new ArrayList<T>();
        this.entries.sort((a, b) -> Float.compare(a.getX(), b.getX()));
        this.label = label;
        for (T entry : this.entries) {
            xMin = Math.min(xMin, entry.getX());
            xMax = Math.max(xMax, entry.getX());
            includeY(entry);
        }
    }

    /** Widens the y range to cover the entry. */
    protected void includeY(T entry) {
        yMin = Math.min(yMin, entry.getY());
        yMax = Math.max(yMax, entry.getY());
    }

    public List<T> getEntries() {
        return entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
