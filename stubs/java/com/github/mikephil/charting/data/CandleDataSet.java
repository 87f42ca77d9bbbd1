// Stand-in for MPAndroidChart's CandleDataSet (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Candles; the y range covers every shadow. A body whose close is at or above its open takes the
 * increasing colour, else the decreasing one; with the gradient on, every body is shaded from
 * the increasing colour (top) to the decreasing colour (bottom).
 */
public class CandleDataSet extends DataSet<CandleEntry> {

    private float barSpace = 0.1f;
    private int increasingColor = Color.rgb(76, 175, 80);
    private int decreasingColor = Color.rgb(244, 67, 54);
    private int shadowColor = Color.DKGRAY;
    private boolean shadowColorSameAsCandle;
    private boolean gradientEnabled;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    protected void includeY(CandleEntry entry) {
        yMin = Math.min(yMin, Math.min(entry.getLow(), entry.getHigh()));
        yMax = Math.max(yMax, Math.max(entry.getLow(), entry.getHigh()));
    }

    /** Space left on each side of a candle, as a share of one x unit (0 to 0.45). */
    public void setBarSpace(float space) {
        barSpace = Math.max(0f, Math.min(0.45f, space));
    }

    public float getBarSpace() {
        return barSpace;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColorSameAsCandle(boolean same) {
        shadowColorSameAsCandle = same;
    }

    public boolean getShadowColorSameAsCandle() {
        return shadowColorSameAsCandle;
    }

    public void setGradientEnabled(boolean enabled) {
        gradientEnabled = enabled;
    }

    public boolean isGradientEnabled() {
        return gradientEnabled;
    }
}
