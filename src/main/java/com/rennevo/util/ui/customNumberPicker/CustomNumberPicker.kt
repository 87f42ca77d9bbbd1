package com.rennevo.util.ui.customNumberPicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A NumberPicker that counts from 1 unless told otherwise (callers map value n to item n - 1),
 * takes its displayed values from a list of items and reports changes with itself typed as
 * CustomNumberPicker.
 */
class CustomNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    init {
        minValue = 1
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * Shows each item's text: the item itself for text, its toString() otherwise.
     */
    fun setDisplayedValues(items: List<*>?) {
        setDisplayedValues(items?.map { (it as? CharSequence)?.toString() ?: it.toString() }?.toTypedArray())
    }

    fun setOnValueChangedListener(listener: (CustomNumberPicker, Int, Int) -> Unit) {
        super.setOnValueChangedListener(OnValueChangeListener { _, oldVal, newVal ->
            listener(this, oldVal, newVal)
        })
    }
}
