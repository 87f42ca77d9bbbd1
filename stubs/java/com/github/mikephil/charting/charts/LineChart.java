// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each line data set as straight segments through its points, up to the animated share.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        for (LineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) continue;
            int shown = Math.max(1, (int) Math.ceil(getPhaseX() * count));
            Path line = new Path();
            for (int i = 0; i < shown; i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = toPixelX(entry.getX());
                // Like the candle chart, this grows values from the axis minimum, not from zero as
                // MPAndroidChart does.
                float y = toPixelY(yMin + (entry.getY() - yMin) * getPhaseY());
                if (i == 0) line.moveTo(x, y);
                else line.lineTo(x, y);
            }
            dataPaint.setShader(set.isGradientEnabled()
                    ? new LinearGradient(content.left, 0, content.right, 0, set.getGradientStartColor(), set.getGradientEndColor(), Shader.TileMode.CLAMP)
                    : null);
            dataPaint.setColor(set.getColor());
            if (set.isDrawFilledEnabled() && shown > 1) {
                Path fill = new Path(line);
                fill.lineTo(toPixelX(set.getEntryForIndex(shown - 1).getX()), content.bottom);
                fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), content.bottom);
                fill.close();
                dataPaint.setStyle(Paint.Style.FILL);
                dataPaint.setAlpha(85);
                canvas.drawPath(fill, dataPaint);
                dataPaint.setAlpha(255);
            }
            dataPaint.setStyle(Paint.Style.STROKE);
            dataPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, dataPaint);
            dataPaint.setShader(null);
            if (set.isDrawCirclesEnabled()) {
                dataPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < shown; i++) {
                    Entry entry = set.getEntryForIndex(i);
                    float x = toPixelX(entry.getX());
                    float y = toPixelY(yMin + (entry.getY() - yMin) * getPhaseY());
                    dataPaint.setColor(set.getCircleColor());
                    // The circle and hole radii are fixed at 4 and 2 dp, unlike MPAndroidChart's
                    // line data set, whose radii default to 8 and 4 dp and can be set.
                    canvas.drawCircle(x, y, dp(4), dataPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        dataPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(x, y, dp(2), dataPaint);
                    }
                }
            }
        }
    }
}
