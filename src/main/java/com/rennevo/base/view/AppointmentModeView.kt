/*
 * Shows up to three delivery-method buttons from AppointmentModeArguments and reports picks
 * through the callbacks given to initialize. initialize must run first, because most methods read
 * the stored arguments and colour pair with !!. In single-select mode a click rebuilds every
 * button to its unselected look, styles the clicked one and calls onSelect. In multi-select mode a
 * click adds to or removes from selectedMethods and reports that list through onMultiSelect or
 * onClear. rebuildButtons is the shared reset path for initialize, refresh and single-select
 * styling.
 */
package com.rennevo.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.appointment.DeliveryMethod
import app.appointment.getTooltipStringId
import app.appointment.isVideo
import app.appointment.toIconPair
import app.booking.TooltipHelper
import app.databinding.AppointmentModeBinding2 as AppointmentModeBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.navigation.args.AppointmentModeArguments
import app.navigation.args.DeliveryIconPair
import uk.co.patient.rennevo.R

class AppointmentModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Pairs a button's view id with the value rebuildButtons passes to
     * ConstraintSet.constrainWidth; sortOrder is used only as that width.
     */
    class ButtonState(val buttonId: Int, val sortOrder: Int)

    var binding: AppointmentModeBinding = AppointmentModeBinding.inflate(LayoutInflater.from(context), this, true)
    private val requestScope = CompositeDisposable()
    /**
     * Cleared and refilled on every rebuildButtons call, one entry per button that has a delivery
     * method.
     */
    private var buttonStates = arrayListOf<ButtonState>()
    /**
     * True when the argument list holds three or more methods; it drives icon hiding on the
     * smallest screens and the width pass in rebuildButtons.
     */
    private var hasThreeOptions: Boolean = false
    private var onSelect: ((DeliveryMethod) -> Unit)? = null
    private var onMultiSelect: ((deliveryMethods: List<DeliveryMethod>) -> Unit)? = null
    private var onClear: ((deliveryMethods: List<DeliveryMethod>) -> Unit)? = null
    /**
     * Methods picked in multi-select mode, in click order; single-select mode never adds to it,
     * and refresh empties it without calling any callback.
     */
    private var selectedMethods = mutableListOf<DeliveryMethod>()
    /**
     * Its first colour id styles selected text and its second styles unselected text.
     */
    private var colorPalette: DeliveryIconPair? = null
    private var argsKey: Int? = null
    private var args: AppointmentModeArguments? = null

    /**
     * Callbacks and arguments are stored before the rebuild, since rebuildButtons and resetButton
     * read args and colorPalette; listeners are bound once every button shows its unselected
     * state.
     */
    fun initialize(
        args: AppointmentModeArguments,
        onSelect: (DeliveryMethod) -> Unit,
        onMultiSelect: (deliveryMethods: List<DeliveryMethod>) -> Unit,
        onClear: (deliveryMethods: List<DeliveryMethod>) -> Unit
    ) {
        this.onSelect = onSelect
        this.onMultiSelect = onMultiSelect
        this.onClear = onClear
        colorPalette = args.textColorPair
        argsKey = args.backgroundColor
        this.args = args
        rebuildButtons()
        bindClickListeners()
    }

    /**
     * The three listeners differ only in button and index: button n reads element n of
     * deliveryMethodList at click time. Each sets the accessibility text, toggles the selection
     * and then builds a tooltip, which showTooltip shows only in single-select mode.
     */
    private fun bindClickListeners() {
        binding.firstModeButton.setOnClickListener {
            binding.firstModeButton.textContent.contentDescription =
                (args!!.deliveryMethodList[0].displayText + context.getString(
                    R.string.text_appointment_accessibility
                )
                    )
            toggleSelection(binding.firstModeButton, args!!.deliveryMethodList[0])
            val tooltipText = resources.getString(args!!.deliveryMethodList[0].getTooltipStringId())
            showTooltip(
                tooltipText,
                binding.firstModeButton,
                args!!.deliveryMethodList[0].isVideo()
            )
        }

        binding.secondModeButton.setOnClickListener {
            binding.secondModeButton.textContent.contentDescription =
                (args!!.deliveryMethodList[1].displayText + context.getString(
                    R.string.text_appointment_accessibility
                )
                    )
            toggleSelection(binding.secondModeButton, args!!.deliveryMethodList[1])
            val tooltipText = resources.getString(args!!.deliveryMethodList[1].getTooltipStringId())
            showTooltip(
                tooltipText,
                binding.secondModeButton,
                args!!.deliveryMethodList[1].isVideo()
            )
        }

        binding.thirdModeButton.setOnClickListener {
            binding.thirdModeButton.textContent.contentDescription =
                (args!!.deliveryMethodList[2].displayText + context.getString(
                    R.string.text_appointment_accessibility
                )
                    )
            toggleSelection(binding.thirdModeButton, args!!.deliveryMethodList[2])
            val tooltipText = resources.getString(args!!.deliveryMethodList[2].getTooltipStringId())
            showTooltip(
                tooltipText,
                binding.thirdModeButton,
                args!!.deliveryMethodList[2].isVideo()
            )
        }
    }

    /**
     * In multi-select mode, a picked button whose method is in the list is cleared and onClear
     * gets the rest; any other click appends the method and onMultiSelect gets the whole list,
     * both as new lists. In single-select mode, tapping the picked button does nothing, so the
     * choice can move but not be undone.
     */
    private fun toggleSelection(
        button: AppointmentModeButton,
        deliveryMethod: DeliveryMethod
    ) {
        if (isMultiSelect()) {
            if (button.isPicked && selectedMethods.contains(deliveryMethod)) {
                selectedMethods.remove(deliveryMethod)
                resetButton(button, deliveryMethod)
                button.isPicked = false
                onClear?.invoke(selectedMethods.toList())
            } else {
                selectedMethods.add(deliveryMethod)
                updateButtonStyle(button, deliveryMethod)
                button.isPicked = true
                onMultiSelect?.invoke(selectedMethods.toList())
            }
        } else if (!button.isPicked) {
            updateButtonStyle(button, deliveryMethod)
            button.isPicked = true
            onSelect?.invoke(deliveryMethod)
        }
    }

    /**
     * In single-select mode rebuildButtons first resets all buttons, which clears the previous
     * choice; the selected colour, first icon and background are then applied to this button, so
     * doing them before the rebuild would have them overwritten.
     */
    private fun updateButtonStyle(button: AppointmentModeButton, deliveryMethod: DeliveryMethod) {
        if (!isMultiSelect()) {
            rebuildButtons()
        }
        button.textContent.contentDescription =
            (deliveryMethod.displayText + button.context.getString(R.string.text_appointment_accessibility))
        button.textContent.setTextColor(button.context.getColor(colorPalette!!.first))
        button.icon.setImageDrawable(
            button.context.getDrawable(
                deliveryMethod.toIconPair(
                    args!!.iconColor
                ).first
            )
        )

        if (isMultiSelect()) {
            button.selectableView.background =
                button.context.getDrawable(R.drawable.appointment_mode_button_selected)
        } else {
            button.selectableView.background =
                button.context.getDrawable(R.drawable.bg_time_slot_selected)
        }
    }

    /**
     * For three methods where only the first has ON_SITE's deliveryMode, hasThreeOptions becomes
     * true, the first button gets width 0 and the others -2, which ConstraintSet reads as
     * match-constraint and wrap-content. A fourth method has no button and is skipped.
     */
    private fun rebuildButtons() {
        buttonStates.clear()
        cancelPendingRequests()
        val deliveryMethods = args?.deliveryMethodList ?: listOf()
        hasThreeOptions = deliveryMethods.size >= 3

        args?.deliveryMethodList?.let {
            // The loop variable shadows the list and holds the index, mapped to the first, second
            // and third button.
            for (it in it.indices) {
                val button = when (it) {
                    0 -> binding.firstModeButton
                    1 -> binding.secondModeButton
                    2 -> binding.thirdModeButton
                    else -> null
                }

                val deliveryMethod = args!!.deliveryMethodList[it]
                val sortOrder =
                    if (deliveryMethod.deliveryMode == DeliveryMethod.ON_SITE.deliveryMode) {
                        0
                    } else {
                        -2
                    }

                if (button != null) {
                    buttonStates.add(ButtonState(button.id, sortOrder))
                }

                if (button != null) {
                    // On the smallest-resolution layout icons are hidden only when there are three
                    // or more options.
                    button.icon.visibility =
                        if (isSmallestScreen() && hasThreeOptions) View.GONE else View.VISIBLE
                    if (isMultiSelect()) {
                        setPaddingForParentLayout(button.selectableView)
                    }
                    button.textContent.contentDescription =
                        (deliveryMethod.displayText + context.getString(R.string.text_appointment_accessibility))
                    resetButton(button, deliveryMethod)
                }
            }
        }

        // With fewer than three methods the layout's own widths are left as they are.
        if (hasThreeOptions) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.modeContainer)
            for (buttonState in buttonStates) {
                constraintSet.constrainWidth(buttonState.buttonId, buttonState.sortOrder)
            }
            constraintSet.applyTo(binding.modeContainer)
        }
    }

    /**
     * A video method while video appointments are disabled gets the not-supported text naming the
     * care provider instead of its own tooltip.
     */
    private fun showTooltip(tooltipText: String, textview: View, isVideo: Boolean) {
        val tooltipMessage =
            if (args!!.isVideoAppointmentsEnabled || !isVideo) tooltipText else resources.getString(
                R.string.video_not_supported_tooltip,
                args!!.careProviderName
            )
        if (!isMultiSelect()) {
            TooltipHelper.show(context, tooltipMessage, textview, 3, 300)
        }
    }

    /**
     * Gives the button its unselected look: method text, second colour and icon, the mode's
     * unselected background, visible, and isPicked cleared.
     */
    private fun resetButton(
        button: AppointmentModeButton,
        deliveryMethod: DeliveryMethod
    ) {
        button.textContent.text = deliveryMethod.displayText
        button.textContent.contentDescription =
            (deliveryMethod.displayText + button.context.getString(R.string.text_appointment_accessibility))
        button.visibility = View.VISIBLE
        button.isPicked = false
        button.textContent.setTextColor(button.context.getColor(colorPalette!!.second))
        button.icon.setImageDrawable(
            button.context.getDrawable(
                deliveryMethod.toIconPair(
                    args!!.iconColor
                ).second
            )
        )
        if (isMultiSelect()) {
            button.selectableView.background = button.context.getDrawable(
                R.drawable.appointmemnt_mode_button_un_selected
            )
        } else {
            button.selectableView.background =
                button.context.getDrawable(R.drawable.bg_time_slot_available)
        }
    }

    /**
     * Buttons are reset before the list is cleared, and no callback reports the emptied selection.
     */
    fun refresh() {
        rebuildButtons()
        selectedMethods.clear()
    }

    /**
     * Matches each method to a button by comparing its displayText with the text resetButton set;
     * the first matching button wins and unmatched methods are ignored. Each match goes through
     * toggleSelection, so in multi-select mode a method already picked is unpicked, and in
     * single-select mode the last match stays selected.
     */
    fun selectDeliveryMethods(deliveryMethods: List<DeliveryMethod>) {
        if (deliveryMethods.isNotEmpty()) {
            for (deliveryMethod in deliveryMethods) {
                when {
                    deliveryMethod.displayText == binding.firstModeButton.textContent.text -> toggleSelection(
                        binding.firstModeButton,
                        deliveryMethod
                    )

                    deliveryMethod.displayText == binding.secondModeButton.textContent.text -> toggleSelection(
                        binding.secondModeButton,
                        deliveryMethod
                    )

                    deliveryMethod.displayText == binding.thirdModeButton.textContent.text -> toggleSelection(
                        binding.thirdModeButton,
                        deliveryMethod
                    )
                }
            }
        }
    }

    /**
     * Without arguments the view behaves as single-select.
     */
    private fun isMultiSelect(): Boolean {
        return args?.isMultiSelect ?: false
    }

    private fun isSmallestScreen(): Boolean {
        return context.resources.getBoolean(R.bool.isSmallestResolution)
    }

    /**
     * CompositeDisposable.clear disposes what it holds but keeps the composite usable for new
     * additions.
     */
    fun cancelPendingRequests() {
        requestScope.clear()
    }

    /**
     * Used only in multi-select mode: medium horizontal and small vertical padding.
     */
    private fun setPaddingForParentLayout(layout: LinearLayout) {
        val smallPadding = context.resources.getDimensionPixelOffset(R.dimen.margin_small)
        val mediumPadding = context.resources.getDimensionPixelOffset(R.dimen.margin_medium)
        layout.setPadding(mediumPadding, smallPadding, mediumPadding, smallPadding)
    }
}
