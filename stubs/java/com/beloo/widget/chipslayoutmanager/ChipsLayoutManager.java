// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served): only the members the app calls.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays chips out left to right in rows, starting a new row when the next chip does not fit the
 * width; the rows scroll vertically. Every item is laid out (chip lists are short).
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    /** Chips flow along rows. */
    public static final int HORIZONTAL = 1;

    private int orientation = HORIZONTAL;
    private int scrollY;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        return new Builder();
    }

    public static final class Builder {
        private int orientation = HORIZONTAL;

        private Builder() {
        }

        public Builder setOrientation(int orientation) {
            // Any orientation but HORIZONTAL throws in this stub, unlike ChipsLayoutManager, whose
            // builder also takes VERTICAL for chips that flow in columns.
            if (orientation != HORIZONTAL) {
                throw new IllegalArgumentException("Only HORIZONTAL rows are supported");
            }
            this.orientation = orientation;
            return this;
        }

        public ChipsLayoutManager build() {
            ChipsLayoutManager manager = new ChipsLayoutManager();
            manager.orientation = orientation;
            return manager;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each layout pass here measures and places every item, with no recycling of off-screen
        // chips, unlike ChipsLayoutManager, which lays out only the chips in view.
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            contentHeight = 0;
            scrollY = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        for (int position = 0; position < itemCount; position++) {
            View chip = recycler.getViewForPosition(position);
            addView(chip);
            measureChildWithMargins(chip, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) chip.getLayoutParams();
            int width = getDecoratedMeasuredWidth(chip) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(chip) + lp.topMargin + lp.bottomMargin;
            if (x > left && x + width > right) {
                // Does not fit: start the next row.
                x = left;
                rowTop += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(chip, x, rowTop, x + width, rowTop + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        contentHeight = rowTop + rowHeight + getPaddingBottom() - getPaddingTop();
        int maxScroll = Math.max(0, contentHeight - getHeight());
        scrollY = Math.min(scrollY, maxScroll);
        if (scrollY > 0) {
            offsetChildrenVertical(-scrollY);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == HORIZONTAL;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxScroll, scrollY + dy));
        int consumed = target - scrollY;
        scrollY = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollY;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }
}
