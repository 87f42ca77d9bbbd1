/*
 * Watches touches on their way to its children without taking them over, and reports a press and
 * the end of a drag to an optional listener.
 */
package com.rennevo.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

class TouchWrapper(context: Context, set: AttributeSet?) : FrameLayout(context, set){

    private var downX = 0f

    private var downY = 0f

    private var deltaX = 0f

    private var deltaY = 0f

    /**
     * Raw pixels, not scaled for density.
     */
    private val touchSlop = 2f

    /**
     * May stay unset; each call checks isInitialized first.
     */
    lateinit var listener: TouchListener

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {

                downX = event.x
                downY = event.y

                if (::listener.isInitialized)
                    listener.onTouchDown()
            }

            MotionEvent.ACTION_UP -> {

                val upX = event.x
                val upY = event.y

                deltaX = downX - upX
                deltaY = downY - upY

                // Only a release that moved more than 2 px on either axis reports an end, so a
                // still tap fires only onTouchDown.
                if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
                    if (::listener.isInitialized)
                        listener.onTouchEnd()
                }
            }

            else -> {
                if (::listener.isInitialized) {
                    // Multi-touch actions carry the pointer index, so they land here; a pointer
                    // index of 2 or higher also counts as an end.
                    if (event!!.actionIndex > 1)
                        listener.onTouchEnd()
                }
            }
        }

        // Returns FrameLayout's default, so children keep receiving the gesture.
        return super.onInterceptTouchEvent(event)
    }

    abstract class TouchListener {
        open fun onTouchDown() {}
        abstract fun onTouchEnd()
    }
}
