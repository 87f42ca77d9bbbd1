/*
 * Picks the RecyclerView layout manager and spacing decoration for the device. On tablets it uses
 * a grid with GridSpacingDecoration, and on other devices a vertical list with
 * LinearSpacingDecoration. The two should be paired by the same tablet check so that each
 * decoration sits on the layout it measures.
 */
package app.ui3

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevo.RenneVo
import uk.co.patient.rennevo.R

class LayoutFactories {

    companion object {

        fun createListDecoration(context: Context): RecyclerView.ItemDecoration {
            return LinearSpacingDecoration(
                context.resources.getDimensionPixelOffset(R.dimen.patient_care_services_list_margin_top)
            )
        }

        /**
         * spanCount only matters on tablets, and barred is not read.
         */
        fun createDecoration(context: Context, spanCount: Int, barred: Boolean): RecyclerView.ItemDecoration {
            return if (RenneVo.isTablet()) {
                GridSpacingDecoration(
                    context.resources.getDimensionPixelOffset(R.dimen.grid_layout_default_space),
                    spanCount
                )
            } else {
                LinearSpacingDecoration(
                    context.resources.getDimensionPixelOffset(R.dimen.patient_care_services_list_margin_top)
                )
            }
        }

        /**
         * spanCount defaults to 2 and is ignored on phones, where a LinearLayoutManager is built.
         */
        @JvmStatic
        fun createLayoutManager(
            context: Context?,
            span: GridLayoutManager.SpanSizeLookup? = null,
            spanCount: Int = 2,
        ): RecyclerView.LayoutManager {
            val isTablet = RenneVo.isTablet()
            val layoutManager =
                if (isTablet) GridLayoutManager(context, spanCount) else LinearLayoutManager(context)
            // A span lookup is only set on a grid. On a list, any lookup passed in is dropped
            // without notice.
            if (layoutManager is GridLayoutManager && span != null) {
                layoutManager.spanSizeLookup = span
            }
            return layoutManager
        }
    }

}
