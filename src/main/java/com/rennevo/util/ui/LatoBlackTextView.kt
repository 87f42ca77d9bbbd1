package com.rennevo.util.ui

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import uk.co.patient.rennevo.R

/**
 * Text view set in Lato Black (res/font/lato_black). The view keeps the default typeface when the
 * font can't be loaded.
 */
class LatoBlackTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            try {
                ResourcesCompat.getFont(context, R.font.lato_black)?.let { typeface = it }
            } catch (e: Resources.NotFoundException) {
                // Left in the default typeface.
            }
        }
    }
}
