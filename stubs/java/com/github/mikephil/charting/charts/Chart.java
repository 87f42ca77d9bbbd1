// Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * A view that keeps its data, description and legend and draws them. Animations grow the drawn
 * share of the data along x (phaseX) and/or y (phaseY) from 0 to 1.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private float extraTopOffset;
    private float extraRightOffset;
    private float extraBottomOffset;
    private boolean dragDecelerationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra room (dp) above the chart. */
    public void setExtraTopOffset(float offsetDp) {
        // The three extra offsets are stored and returned in dp, unlike MPAndroidChart, which
        // converts them to pixels when set, so its getters return pixels.
        extraTopOffset = offsetDp;
    }

    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    public void setExtraRightOffset(float offsetDp) {
        extraRightOffset = offsetDp;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    /** Draws the data in from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        animatePhases(durationMillis, true, false);
    }

    /** Draws the data in along x and y at once over the two durations. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhases(durationMillisX, true, false);
        animatePhases(durationMillisY, false, true);
    }

    private void animatePhases(int durationMillis, final boolean alongX, final boolean alongY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(animation -> {
            float phase = (float) animation.getAnimatedValue();
            if (alongX) phaseX = phase;
            if (alongY) phaseY = phase;
            invalidate();
        });
        if (alongX) phaseX = 0f;
        if (alongY) phaseY = 0f;
        animator.start();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
