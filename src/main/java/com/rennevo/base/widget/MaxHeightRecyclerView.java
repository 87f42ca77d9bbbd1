package com.rennevo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.articles.StyleableIds;

/**
 * RecyclerView whose measured height is limited by a layout attribute.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.maxHeightRecyclerViewAttrs);
        // Defaults to 0 px when the attribute is absent.
        maxHeight = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Cap the measured height at maxHeight
        int givenHeightSize = View.MeasureSpec.getSize(heightSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        // An UNSPECIFIED spec becomes AT_MOST maxHeight. Otherwise it only shrinks and keeps the mode.
        // For example, AT_MOST 800 px with maxHeight 400 becomes
        // AT_MOST 400. A smaller given size is left unchanged.
        if (heightMode == View.MeasureSpec.UNSPECIFIED) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        } else if (maxHeight < givenHeightSize) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
