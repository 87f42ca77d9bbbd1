/*
 * Item decoration that draws the theme's listDivider drawable, tinted with a color that the
 * subclass picks. getItemOffsets reserves one divider's thickness after every item. onDraw draws
 * horizontal lines under the items of a vertical list, with optional first and last dividers, or
 * vertical lines at the right edge of each item of a horizontal list. Subclasses supply the color,
 * a marker view id for each position that sets where a divider starts, and optionally its right
 * end.
 */
package app.ui3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * The single theme attribute read in the constructor.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    /**
     * One rectangle, overwritten for each child during drawing. drawTopDivider reads whatever
     * bounds the caller wrote into it just before.
     */
    private final Rect dividerBounds = new Rect();

    private int orientation;

    /**
     * By default the last divider is drawn and the top one is not.
     */
    private boolean drawLastDivider = true;

    private boolean drawFirstDivider;

    public ListDividerDecoration(Context context) {
        this(context, LinearLayoutManager.VERTICAL);
    }

    /**
     * Hook for the divider's right end. The default keeps the full right edge. viewDivider may be
     * null when the item has no marker view.
     */
    protected int getDividerRight(int width, View viewDivider) {
        return width;
    }

    public ListDividerDecoration(Context context, int orientation) {
        // The theme must define listDivider; otherwise divider is null and setColorFilter throws.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // getDividerColorRes runs during construction, before subclass field initializers, so it
        // must not depend on subclass fields. SRC mode replaces the drawable's own colors, alpha
        // included, with this color.
        divider.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, getDividerColorRes()), PorterDuff.Mode.SRC));
        a.recycle();
        setOrientation(orientation);
    }

    public abstract int getDividerColorRes();

    public abstract int getDividerViewId(int adapterPosition);

    /**
     * Only LinearLayoutManager's HORIZONTAL or VERTICAL are accepted; any other value throws
     * IllegalArgumentException.
     */
    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }


    public void setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
    }

    public void setDrawFirstDivider(boolean drawFirstDivider) {
        this.drawFirstDivider = drawFirstDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last included, gets room for one divider whatever the flags say. No room
        // is reserved for a top divider.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn without a layout manager, which drawVerticalDividers needs.
        if (parent.getLayoutManager() == null) {
            return;
        }
        // A vertical list is separated by horizontal lines, and a horizontal list by vertical
        // ones.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDividers(c, parent);
        } else {
            drawVerticalDividers(c, parent);
        }
    }

    @SuppressLint("NewApi")
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        // save and restore keep the padding clip from affecting anything drawn later.
        canvas.save();
        final int left;
        final int right;

        // When clipToPadding is on, dividers span between the paddings and are clipped to them.
        // Otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        drawDividersForChildren(canvas, parent, left, right);
        canvas.restore();
    }

    @SuppressLint("NewApi")
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;

        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        // Horizontal lists draw one divider per child with no first or last handling. The divider
        // follows translationX, so it moves with animating items.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, dividerBounds);
            final int right = dividerBounds.right + Math.round(ViewCompat.getTranslationX(child));
            // For example, a right bound of 300, no translation and a 2 px wide drawable give a
            // divider from 298 to 300.
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    private void drawDividersForChildren(Canvas canvas, RecyclerView parent, int left, int right) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // A child being removed has position -1, so it counts as neither first nor last.
            final int position = parent.getChildAdapterPosition(child);
            if (drawFirstDivider && position == 0) {
                parent.getDecoratedBoundsWithMargins(child, dividerBounds);
                // The top divider spans left to right across the first item's top edge.
                drawTopDivider(canvas, left, right);
            }

            // The adapter must not be null here. With 10 items, position 9 is the last.
            final boolean lastDivider = position == parent.getAdapter().getItemCount() - 1;
            // With drawLastDivider off, the loop stops at the adapter's last item without drawing it.
            if (drawLastDivider || !lastDivider) {
                drawDivider(canvas, parent, child, left, right, lastDivider);
            } else {
                break;
            }
        }
    }

    /**
     * Draws inside the first item's decorated area, starting at its top, because no offset is
     * reserved above it.
     */
    private void drawTopDivider(Canvas canvas, int left, int right) {
        final int top = dividerBounds.top;
        final int bottom = top + divider.getIntrinsicHeight();
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }

    /**
     * Protected so subclasses can change how one divider is drawn. A null child draws nothing.
     */
    protected void drawDivider(Canvas canvas, RecyclerView parent, View child, int left, int right, boolean last) {
        if (child == null) {
            return;
        }
        parent.getDecoratedBoundsWithMargins(child, dividerBounds);
        final int bottom = dividerBounds.bottom + Math.round(ViewCompat.getTranslationY(child));
        // For example, a bottom of 200, no translation and a 2 px tall drawable give a divider
        // from 198 to 200, inside the room reserved by getItemOffsets.
        final int top = bottom - divider.getIntrinsicHeight();
        // Dividers start at the marker view of the item, if it has one; the last one spans the full width.
        final View viewDivider = child.findViewById(getDividerViewId(parent.getChildAdapterPosition(child)));
        // getLeft is the marker's position within its own parent view.
        final int leftPos = viewDivider != null ? viewDivider.getLeft() : left;

        final int leftMargin = !last ? leftPos : left;
        final int right1 = getDividerRight(right, viewDivider);

        divider.setBounds(leftMargin, top, right1, bottom);
        divider.draw(canvas);
    }
}
