/*
 * Turns a height that is not EXACTLY into an exact one by measuring each visible page first and
 * taking the tallest. ViewPager's own measuring then runs with that height.
 */
package com.rennevo.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose height wraps its tallest page when its height is not fixed (a plain ViewPager
 * fills the height it is given instead).
 */
class EnhancedWrapContentViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Pages get the pager's width minus its horizontal padding, exact unless the width
            // itself is unbounded.
            val childWidthSpec = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight,
                if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) MeasureSpec.UNSPECIFIED
                else MeasureSpec.EXACTLY
            )
            var tallest = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == View.GONE) continue
                // The unbounded height lets each page report its natural height; GONE pages are
                // skipped and don't count.
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                tallest = maxOf(tallest, child.measuredHeight)
            }
            var height = tallest + paddingTop + paddingBottom
            // An AT_MOST limit still caps the result: a 600px page with no padding under a 400px
            // limit gives 400, while UNSPECIFIED keeps 600.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = minOf(height, MeasureSpec.getSize(heightMeasureSpec))
            }
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
