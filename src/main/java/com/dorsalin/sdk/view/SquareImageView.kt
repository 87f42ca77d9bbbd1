/*
 * Keeps an image view square, sized to the widest width it has been offered so far.
 */
package com.dorsalin.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

internal class SquareImageView
constructor(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var maxMeasuredWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The width never shrinks: after a 300 px spec, a later 200 px spec still measures 300 by
        // 300. The height spec is ignored.
        val maxWidth = maxOf(
            this.maxMeasuredWidth,
            MeasureSpec.getSize(widthMeasureSpec)
        )

        this.maxMeasuredWidth = maxWidth

        setMeasuredDimension(maxWidth, maxWidth)
    }
}
