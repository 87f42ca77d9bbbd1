/*
 * Inflates the mode-button layout into this view and exposes its title text, icon and container so
 * a parent can restyle them, with isPicked as a flag the parent reads and sets.
 */
package com.rennevo.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AppointmentModeButtonBinding

class AppointmentModeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding = AppointmentModeButtonBinding.inflate(LayoutInflater.from(context), this, true)
    var textContent = binding.titleTextView
    var icon = binding.iconView
    var selectableView: LinearLayout = binding.containerView
    var isPicked: Boolean = false
}
