/*
 * Builds LinearLayout params that take their width from weight alone (width 0), wrap their height,
 * and use marginStart as the left margin only.
 */
package app.ui3

import android.view.ViewGroup
import android.widget.LinearLayout

class LayoutUtils {
    companion object {
        @JvmStatic
        fun createWeighted(weight: Float, marginStart: Int): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    this.weight = weight
                    setMargins(marginStart, 0, 0, 0)
                }
        }

    }
}
