/*
 * Adds spacing around list items on the chosen axes. Each side's value depends on whether the
 * item's adapter position is first, last or in between.
 */
package app.ui3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * Sides on an axis that is not selected are left untouched.
     */
    private Orientation orientation;

    public SpacingItemDecoration(int verticalSpacing, int horizontalSpacing, Orientation orientation) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.orientation = orientation;
    }

    // Outer edges get the full spacing, edges between items half of it each.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // A child being removed has position -1, so it gets half spacing on both sides.
        final int itemPosition = parent.getChildAdapterPosition(view);
        final boolean isFirst = itemPosition == 0;
        // With spacing 16, the first item gets 16 left and 8 right, a middle item 8 and 8, and the
        // last 8 left and 16 right. Every gap between items is therefore 16. An odd spacing such
        // as 15 gives gaps of 14. A lone item gets the full spacing on both sides.
        final boolean isLast = itemPosition == state.getItemCount() - 1;
        if (orientation == Orientation.HORIZONTAL || orientation == Orientation.BOTH) {
            outRect.left = isFirst ? horizontalSpacing : horizontalSpacing / 2;
            outRect.right = isLast ? horizontalSpacing : horizontalSpacing / 2;
        }
        if (orientation == Orientation.VERTICAL || orientation == Orientation.BOTH) {
            outRect.top = isFirst ? verticalSpacing : verticalSpacing / 2;
            outRect.bottom = isLast ? verticalSpacing : verticalSpacing / 2;
        }
    }

    /**
     * BOTH applies both axes using the same first and last tests.
     */
    public enum Orientation {
        VERTICAL,
        HORIZONTAL,
        BOTH
    }
}
