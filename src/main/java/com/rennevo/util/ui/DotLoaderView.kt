/*
 * Draws a row of dots whose colors cycle to show loading. The constructor scales the dp-based
 * sizes, reads XML attributes and then rebuilds the color array. Attaching to a window starts an
 * endlessly repeating animation that redraws every frame and rotates the three colors one step per
 * repeat, and onMeasure sizes the view to fit the dots exactly.
 */
package com.rennevo.util.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import app.logging.ErrorLogger
import app.articles.StyleableIds
import kotlin.math.max
import kotlin.math.min

class DotLoaderView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private var currentDot: Int = 0

    private var dotSpacing: Int = 20

    private var dotRadius: Int = 6

    private var dotCount: Int = 3

    private var animationDuration: Int = 500

    private var strongColor: Int = Color.parseColor("#d03d91")

    private var midColor: Int = Color.parseColor("#de68aa")

    private var lightColor: Int = Color.parseColor("#f2b4d8")

    private var dotColors: Array<Int> = arrayOf(lightColor, midColor, strongColor)

    init {
        // Runs once, before readAttributes. At density 2.0 the spacing becomes 40 px and the
        // radius 12 px, with toInt dropping any fraction.
        scaleForDensity()

        readAttributes(context, attrs)

        // Needed because the array built at field initialization still holds the default
        // strongColor. Only strongColor comes from XML; the other two colors stay fixed.
        dotColors = arrayOf(lightColor, midColor, strongColor)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, StyleableIds.dotLoaderView, 0, 0)
        try {
            // Attribute indices are 0 for the strong color, 1 for the dot count, 2 for the cap on
            // the count (default 10) and 3 for the duration in ms.
            val maxDots = typedArray.getInteger(2, 10)

            strongColor = typedArray.getColor(0, strongColor)

            dotCount = typedArray.getInteger(1, dotCount)

            // Clamps the count to 1..maxDots, so 0 becomes 1 and 15 becomes 10. A maxDots below 1
            // wins over the floor.
            dotCount = min(max(dotCount, 1), maxDots)

            animationDuration = typedArray.getInteger(3, animationDuration)

            animationDuration = min(max(animationDuration, 100), 2000)

        } catch (e: Exception) {
            ErrorLogger.warn(e)
        } finally {
            typedArray.recycle()
        }
    }

    private inner class DotAnimation : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            super.applyTransformation(interpolatedTime, t)
            // Only forces onDraw on each frame; the transformation itself is left unchanged.
            invalidate()
        }
    }

    private fun drawDots(canvas: Canvas) {
        for (i in 0 until dotCount) {
            val paint = Paint()

            // Colors repeat every three dots, so with five dots the fourth and fifth reuse the
            // first two colors.
            paint.color = dotColors[i % dotColors.size]

            // Centers sit half a spacing in and one spacing apart, so spacing 40 gives 20, 60 and
            // 100. The y center equals the radius, so the dots touch the top edge.
            val cx = (dotSpacing / 2 + dotSpacing * i).toFloat()

            canvas.drawCircle(cx, dotRadius.toFloat(), dotRadius.toFloat(), paint)
        }
    }

    private fun scaleForDensity() {
        val density = resources.displayMetrics.density

        dotSpacing = (dotSpacing * density).toInt()

        dotRadius = (dotRadius * density).toInt()
    }

    /**
     * Moves the last color to the front, so [light, mid, strong] becomes [strong, light, mid]. It
     * indexes only 0..2, matching the three-entry array.
     */
    private fun rotateColors() {

        val oldBottomColor = dotColors[2]

        dotColors[2] = dotColors[1]

        dotColors[1] = dotColors[0]

        dotColors[0] = oldBottomColor
    }

    private fun startLoop() {
        val a: Animation = DotAnimation()

        a.duration = animationDuration.toLong()

        // Repeats forever, and each repeat, every animationDuration ms, triggers the color
        // rotation below.
        a.repeatCount = Animation.INFINITE

        a.interpolator = LinearInterpolator()

        a.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {
                currentDot += 1

                if (currentDot >= dotCount)
                    currentDot = 0

                rotateColors()
            }

            override fun onAnimationEnd(animation: Animation) {
            }
        })

        startAnimation(a)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, and startAnimation replaces any animation already set on the view.
        startLoop()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShown) {
            drawDots(canvas)
        }
    }


    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the parent's constraints. Spacing 40 with three dots and radius 12 gives 120 px
        // by 24 px.
        val desiredWidth = dotSpacing * dotCount
        val desiredHeight = dotRadius * 2

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    companion object
}
