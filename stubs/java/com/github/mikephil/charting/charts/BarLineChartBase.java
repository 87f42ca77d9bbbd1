// Stand-in for MPAndroidChart's BarLineChartBase (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart on an x axis (below) and two y axes; the left one sets the value range. When the x
 * range is wider than the visible maximum, the chart shows a window of it that a horizontal
 * drag moves. Subclasses draw the data sets inside the content rectangle.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawBorders;
    /**
     * The grid background is drawn by default in this stub, unlike MPAndroidChart, where it stays
     * off until setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private boolean scaleEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewportStart = Float.NaN;
    private float lastTouchX;

    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // Only stored: this stub has no pinch or double-tap zoom, unlike MPAndroidChart, where
        // scaling is on by default and this setting switches it.
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        // Only stored: this stub never highlights anything, unlike MPAndroidChart, which
        // highlights the value under the finger during a drag when this is on.
        highlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    /** The widest x range shown at once; a wider data range scrolls. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange > 0 ? maxXRange : Float.MAX_VALUE;
        invalidate();
    }

    /** Room (x units) added on both sides of the data, for data drawn with a width. */
    protected float xPadding() {
        return 0f;
    }

    /** Draws the data sets inside {@link #content}, using {@link #toPixelX} and {@link #toPixelY}. */
    protected abstract void drawData(Canvas canvas, T data);

    protected float toPixelX(float x) {
        float visible = visibleRange();
        return content.left + (x - viewportStart) / visible * content.width();
    }

    protected float toPixelY(float y) {
        float range = yMax - yMin;
        float share = range == 0 ? 0.5f : (y - yMin) / range;
        if (axisLeft.isInverted()) share = 1f - share;
        return content.bottom - share * content.height();
    }

    private float visibleRange() {
        float full = xMax - xMin;
        return Math.max(Math.min(full, visibleXRangeMaximum), 1e-6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        T data = getData();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(12f));
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeRanges(data);
        computeContent();
        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, linePaint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(content.left - dp(6), content.top - dp(6), content.right + dp(6), content.bottom + dp(6));
        drawData(canvas, data);
        canvas.restore();
        if (drawBorders) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(Color.BLACK);
            linePaint.setStrokeWidth(dp(1));
            canvas.drawRect(content, linePaint);
        }
        drawDescriptionAndLegend(canvas, data);
    }

    private void computeRanges(T data) {
        xMin = xAxis.resolveMinimum(data.getXMin() - xPadding());
        xMax = xAxis.resolveMaximum(data.getXMax() + xPadding());
        // The y range and the inversion come from the left axis alone, so the right axis repeats
        // the left axis's labels and ignores its own minimum, maximum and inverted settings,
        // unlike MPAndroidChart, where each y axis keeps its own range.
        yMin = axisLeft.resolveMinimum(data.getYMin());
        yMax = axisLeft.resolveMaximum(data.getYMax());
        if (yMax <= yMin) {
            yMin -= 1f;
            yMax += 1f;
        }
        if (xMax < xMin) {
            xMax = xMin;
        }
        float lastStart = xMax - visibleRange();
        if (Float.isNaN(viewportStart) || viewportStart > lastStart) {
            viewportStart = Float.isNaN(viewportStart) ? xMin : lastStart;
        }
        viewportStart = Math.max(xMin, viewportStart);
    }

    private void computeContent() {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight() - dp(getExtraRightOffset());
        float top = getPaddingTop() + dp(getExtraTopOffset());
        float bottom = getHeight() - getPaddingBottom() - dp(getExtraBottomOffset());
        left += yAxisWidth(axisLeft);
        right -= yAxisWidth(axisRight);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            int lines = 1;
            for (float value : xLabelValues()) {
                lines = Math.max(lines, xAxis.getFormattedLabel(value).split("\n").length);
            }
            bottom -= lines * textPaint.getFontSpacing() + dp(xAxis.getYOffset());
        }
        content.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        for (float value : yLabelValues(axis)) {
            widest = Math.max(widest, textPaint.measureText(axis.getFormattedLabel(value)));
        }
        return widest + dp(axis.getXOffset());
    }

    private float[] yLabelValues(AxisBase axis) {
        return labelValues(axis, yMin, yMax);
    }

    private float[] xLabelValues() {
        return labelValues(xAxis, viewportStart, viewportStart + visibleRange());
    }

    /** Values to label between min and max: evenly spread, on multiples of the granularity. */
    private float[] labelValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        float range = max - min;
        if (axis.isForceLabelsEnabled() && axis.getGranularity() == 0f) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + range * i / (count - 1);
            }
            return values;
        }
        float step = range / Math.max(1, count - 1);
        float granularity = axis.getGranularity();
        if (granularity > 0f) {
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        }
        if (step <= 0f) {
            return new float[]{min};
        }
        float first = (float) Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step) + 1;
        n = Math.max(0, Math.min(n, 100));
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = first + i * step;
        }
        return values;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] values = yLabelValues(axis);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        if (axis.isDrawGridLinesEnabled()) {
            linePaint.setColor(Color.LTGRAY);
            for (float value : values) {
                float y = toPixelY(value);
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            linePaint.setColor(axis.getZeroLineColor());
            canvas.drawLine(content.left, toPixelY(0), content.right, toPixelY(0), linePaint);
        }
        float x = left ? content.left : content.right;
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(Color.GRAY);
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            textPaint.setColor(axis.getTextColor());
            textPaint.setTextSize(dp(axis.getTextSize()));
            textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float labelX = left ? x - dp(axis.getXOffset()) : x + dp(axis.getXOffset());
            for (int i = 0; i < values.length; i++) {
                if (i == values.length - 1 && !axis.isDrawTopYLabelEntryEnabled()) {
                    break;
                }
                canvas.drawText(axis.getFormattedLabel(values[i]), labelX, toPixelY(values[i]) + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }

    /**
     * This stub always draws the x axis below the content, unlike MPAndroidChart, whose XAxis
     * position setting defaults to the top.
     */
    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float[] values = xLabelValues();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        if (xAxis.isDrawGridLinesEnabled()) {
            linePaint.setColor(Color.LTGRAY);
            for (float value : values) {
                float x = toPixelX(value);
                canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        }
        if (!xAxis.isDrawLabelsEnabled()) {
            return;
        }
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        for (int i = 0; i < values.length; i++) {
            String[] lines = xAxis.getFormattedLabel(values[i]).split("\n");
            float widest = 0f;
            for (String line : lines) {
                widest = Math.max(widest, textPaint.measureText(line.trim()));
            }
            float x = toPixelX(values[i]);
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                x = Math.max(content.left + widest / 2f, Math.min(content.right - widest / 2f, x));
            }
            textPaint.setTextAlign(Paint.Align.CENTER);
            float y = content.bottom + dp(xAxis.getYOffset()) + textPaint.getTextSize();
            for (String line : lines) {
                canvas.drawText(line.trim(), x, y, textPaint);
                y += textPaint.getFontSpacing();
            }
        }
    }

    private void drawDescriptionAndLegend(Canvas canvas, T data) {
        Description description = getDescription();
        if (description != null && description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(description.getXOffset()),
                    getHeight() - getPaddingBottom() - dp(description.getYOffset()), textPaint);
        }
        // Only the data set labels are drawn, in one row at the bottom left, unlike
        // MPAndroidChart's legend, which draws a coloured form beside each label and follows its
        // alignment settings.
        if (getLegend().isEnabled()) {
            textPaint.setColor(getLegend().getTextColor());
            textPaint.setTextSize(dp(getLegend().getTextSize()));
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                IDataSet<?> set = data.getDataSetByIndex(i);
                String label = set.getLabel();
                if (label == null) continue;
                canvas.drawText(label, x, getHeight() - getPaddingBottom() - dp(getLegend().getYOffset()), textPaint);
                x += textPaint.measureText(label) + dp(12);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getData() == null || xMax - xMin <= visibleRange()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                lastTouchX = event.getX();
                if (content.width() > 0) {
                    float shift = dx / content.width() * visibleRange();
                    viewportStart = Math.max(xMin, Math.min(xMax - visibleRange(), viewportStart - shift));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
