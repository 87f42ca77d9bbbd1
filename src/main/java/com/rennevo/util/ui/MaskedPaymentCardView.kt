/*
 * Renders a saved payment card as one horizontal row: the brand, a masked number that takes the
 * remaining width, and a small spinner. Both payment-source types go through show, which masks the
 * number and builds an accessibility description from the brand and the last four digits.
 * setLoading toggles the spinner and dims and disables the row without touching the shown card.
 */
package com.rennevo.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.rennevo.payment.model.PaymentSourceModel
import payment.SavedPaymentSource

/**
 * Shows a saved card as its brand and a masked number: every digit but the last four is hidden,
 * for example "•••• •••• •••• 4242". While loading, a spinner shows and the card is dimmed and
 * not clickable.
 */
class MaskedPaymentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val brandText = TextView(context)
    private val numberText = TextView(context)
    private val progress = ProgressBar(context, null, android.R.attr.progressBarStyleSmall)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(brandText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Zero width with weight 1 gives the number the space between brand and spinner. The 8dp
        // start margin is converted to pixels with the screen density.
        addView(numberText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            marginStart = (8 * resources.displayMetrics.density).toInt()
        })
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        progress.visibility = View.GONE
    }

    fun setPaymentSource(source: SavedPaymentSource) {
        show(source.brand, source.label)
    }

    fun setPaymentSource(source: PaymentSourceModel) {
        show(source.brand, source.label)
    }

    fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        alpha = if (loading) 0.5f else 1f
        isEnabled = !loading
        isClickable = !loading
    }

    private fun show(brand: String?, number: String?) {
        brandText.text = brand.orEmpty()
        // A null or empty brand hides the brand view, and the description then holds only the
        // digits part, for example "ending 4242".
        brandText.visibility = if (brand.isNullOrEmpty()) View.GONE else View.VISIBLE
        val masked = mask(number)
        numberText.text = masked
        // Only the parts present are joined with a space, so with no brand and no digits the
        // description is empty.
        contentDescription = listOfNotNull(brand?.takeIf { it.isNotEmpty() },
            lastFour(number)?.let { "ending $it" }).joinToString(" ")
    }

    private fun lastFour(number: String?): String? {
        // Non-digits such as spaces or dashes are dropped first, so "4242 4242" gives "4242", and
        // a shorter number such as "42" is returned whole.
        val digits = number?.filter { it.isDigit() }.orEmpty()
        return if (digits.isEmpty()) null else digits.takeLast(4)
    }

    private fun mask(number: String?): String {
        // With no digits at all the number text is empty instead of showing the mask groups alone.
        val last = lastFour(number) ?: return ""
        return "$MASK_GROUP $MASK_GROUP $MASK_GROUP $last"
    }

    private companion object {
        const val MASK_GROUP = "\u2022\u2022\u2022\u2022"
    }
}
