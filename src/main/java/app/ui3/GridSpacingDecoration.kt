/*
 * Gives grid items full outer gaps and half gaps between neighbours, with column and row measured
 * from the nearest header above. Items whose view type equals LayoutLimits.lowerBound are headers
 * and get full gaps on the left, right and top, with no bottom gap.
 */
package app.ui3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.appointments.dates.LayoutLimits

class GridSpacingDecoration(
    private val spacing: Int,
    private val spanCount: Int
): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val halfSpacing = spacing / 2
        var position = parent.getChildAdapterPosition(view)
        var headerPosition = -1

        if (parent.adapter?.getItemViewType(position) == LayoutLimits.lowerBound) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.top = spacing
        } else {
            val upperBound = parent.layoutManager!!.getItemCount()

            // Find the nearest section header above this item
            for (i in position - 1 downTo 0) {
                if (parent.adapter?.getItemViewType(i) == LayoutLimits.lowerBound) {
                    headerPosition = i
                    break
                }
            }

            if (headerPosition != -1) {
                // Makes the position relative to the section, so the item right after a header
                // counts as 0.
                position -= headerPosition + 1
            }

            // Example with spanCount 2 and a header at 0: adapter item 3 becomes section position
            // 2, so it gets a full left gap and a half right gap.
            outRect.left = if (position % spanCount == 0) spacing else halfSpacing
            outRect.right = if ((position + 1) % spanCount == 0) spacing else halfSpacing

            if (position in 0 until spanCount) {
                outRect.top = spacing
            } else {
                outRect.top = halfSpacing
            }

            // Compares the absolute adapter position with the getItemCount() value.
            if (upperBound - spanCount <= position + headerPosition + 1 && position + headerPosition + 1 < upperBound) {
                outRect.bottom = spacing
            } else {
                outRect.bottom = halfSpacing
            }
        }
    }
}
