/*
 * Spaces list items with full side gaps and half gaps between rows. It finds the nearest header
 * above each item, where a header is any item whose view type equals LayoutLimits.lowerBound.
 * Headers get only side gaps.
 */
package app.ui3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.appointments.dates.LayoutLimits

class LinearSpacingDecoration(private val spacing: Int): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var halfSpacing = spacing / 2
        val currentPosition = parent.getChildAdapterPosition(view)

        if (parent.adapter?.getItemViewType(currentPosition) == LayoutLimits.lowerBound) {
            outRect.right = spacing
            outRect.left = spacing
        } else {
            // Find the nearest section header above this item, -1 if there is none
            var headerPosition = -1
            var lowerBound = currentPosition
            // The pre-decrement starts the search at the item just above and stops after checking
            // position 0.
            while(--lowerBound > -1) {
                if (parent.adapter?.getItemViewType(lowerBound) == LayoutLimits.lowerBound) {
                    headerPosition = lowerBound
                    break
                }
            }
            var positionInSection = currentPosition
            if (headerPosition != -1) {
                // Example: with a header at 2, item 3 gets section position 0 and therefore a full
                // top gap.
                positionInSection =
                    positionInSection - headerPosition - 1
            }

            outRect.left = spacing
            outRect.right = spacing
            outRect.top = if (positionInSection == 0) spacing else halfSpacing
            // Unlike the top gap, the bottom check uses the adapter position, so the last item of
            // a section other than the final one still gets a half gap.
            val upperBound: Int = parent.layoutManager!!.getItemCount() - 1

            // Only the item at getItemCount() - 1 gets the full bottom gap.
            outRect.bottom = if (currentPosition == upperBound) spacing else halfSpacing
        }
    }
}
