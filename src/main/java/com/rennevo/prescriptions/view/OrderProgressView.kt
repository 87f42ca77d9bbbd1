/*
 * Builds four equal segments and a message line in code, then setProgress recolours them from an
 * order's tracking details. Each call rewrites every segment and the message, so a view reused for
 * another order keeps nothing from the previous one.
 */
package com.rennevo.prescriptions.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import messages.model.PrescriptionRequest

/**
 * Tracks an order's progress as a row of step segments, the reached ones filled in the tracking
 * colour, above the tracking message.
 */
class OrderProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val stepsRow = LinearLayout(context)
    private val messageText = TextView(context)
    private val segments: List<View>

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        val gap = (4 * density).toInt()
        // Each segment has zero width and weight 1, so the row splits evenly. Each is 6 dp tall,
        // and all but the first have a 4 dp start gap.
        segments = (0 until STEP_COUNT).map { index ->
            View(context).also { segment ->
                stepsRow.addView(segment, LayoutParams(0, (6 * density).toInt(), 1f).apply {
                    if (index > 0) marginStart = gap
                })
            }
        }
        addView(stepsRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(messageText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = gap
        })
    }

    /**
     * Fills the first `step` segments of the order's tracking details; no order clears the view.
     */
    fun setProgress(order: PrescriptionRequest?) {
        val details = order?.orderTrackingDetails
        // A step of 6 fills all four segments; a negative step or missing details fill none.
        val reached = (details?.step ?: 0).coerceIn(0, STEP_COUNT)
        val color = parseColor(details?.color)
        segments.forEachIndexed { index, segment ->
            segment.setBackgroundColor(if (index < reached) color else PENDING_COLOR)
        }
        messageText.text = details?.message.orEmpty()
        messageText.visibility = if (details?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Accessibility services read the tracking message; with no details, the description is
        // cleared to null.
        contentDescription = details?.message
    }

    private fun parseColor(value: String?): Int {
        if (value.isNullOrEmpty()) return DEFAULT_COLOR
        // Color.parseColor throws IllegalArgumentException for a string it cannot read; that case
        // and a null or empty value both give DEFAULT_COLOR.
        return try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            DEFAULT_COLOR
        }
    }

    private companion object {
        const val STEP_COUNT = 4
        val DEFAULT_COLOR = Color.parseColor("#1565C0")
        val PENDING_COLOR = Color.parseColor("#E0E0E0")
    }
}
