// Stand-in for MPAndroidChart's CandleStickChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;

/**
 * Draws each candle as a shadow line from low to high and a body from open to close, one x unit
 * wide less the bar space on both sides.
 */
public class CandleStickChart extends BarLineChartBase<CandleData> {

    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas, CandleData data) {
        for (CandleDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            // The drawn value is raised from the axis minimum by phaseY, unlike MPAndroidChart,
            // which multiplies each value by phaseY and so grows it from zero.
            int shown = (int) Math.ceil(getPhaseX() * count);
            float halfWidth = 0.5f - set.getBarSpace();
            for (int i = 0; i < shown; i++) {
                CandleEntry entry = set.getEntryForIndex(i);
                // A candle whose close equals its open takes the increasing colour here, unlike
                // MPAndroidChart, which gives it the neutral colour.
                int color = entry.getClose() >= entry.getOpen() ? set.getIncreasingColor() : set.getDecreasingColor();
                float x = toPixelX(entry.getX());
                float high = toPixelY(scaled(entry.getHigh()));
                float low = toPixelY(scaled(entry.getLow()));
                dataPaint.setShader(null);
                dataPaint.setStyle(Paint.Style.STROKE);
                dataPaint.setStrokeWidth(dp(1));
                dataPaint.setColor(set.getShadowColorSameAsCandle() ? color : set.getShadowColor());
                canvas.drawLine(x, high, x, low, dataPaint);
                float left = toPixelX(entry.getX() - halfWidth);
                float right = toPixelX(entry.getX() + halfWidth);
                float open = toPixelY(scaled(entry.getOpen()));
                float close = toPixelY(scaled(entry.getClose()));
                float top = Math.min(open, close);
                float bottom = Math.max(Math.max(open, close), top + 1f);
                dataPaint.setStyle(Paint.Style.FILL);
                if (set.isGradientEnabled()) {
                    dataPaint.setShader(new LinearGradient(0, top, 0, bottom, set.getIncreasingColor(), set.getDecreasingColor(), Shader.TileMode.CLAMP));
                } else {
                    dataPaint.setColor(color);
                }
                canvas.drawRect(left, top, right, bottom, dataPaint);
                dataPaint.setShader(null);
            }
        }
    }

    private float scaled(float y) {
        return yMin + (y - yMin) * getPhaseY();
    }
}
