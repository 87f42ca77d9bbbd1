package display

import android.content.res.Resources
import android.util.TypedValue

object DisplayUtils {

    /**
     * Converts density-independent pixels to pixels at the screen's density.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}
