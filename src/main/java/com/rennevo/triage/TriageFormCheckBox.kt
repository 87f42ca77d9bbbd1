/*
 * Wraps a checkbox and a separate label, inflated from a view binding, into one FrameLayout row
 * for a ChoiceOption. setChoiceData fills the label, and setOnCheckedChangeListener wires both
 * children: a label click toggles the checkbox, whose change listener then forwards to the caller,
 * so taps on either part report through one callback.
 */
package com.rennevo.triage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import app.databinding.TriageFormCheckBoxBinding
import app.form.model.ChoiceOption

class TriageFormCheckBox : FrameLayout {
    private lateinit var chTriageForm: CheckBox
    lateinit var binding: TriageFormCheckBoxBinding
    private var choiceModel: ChoiceOption? = null
    private lateinit var tvTriageFormCheckBox: TextView

    constructor(context: Context) : super(context) {
        initViews()
    }

    private fun initViews() {
        binding = TriageFormCheckBoxBinding.inflate(LayoutInflater.from(context))
        chTriageForm = binding.checkBox
        tvTriageFormCheckBox = binding.label
        addView(binding.root)
    }

    val isChecked: Boolean
        /** Gets the checked state of the checkbox */
        get() = chTriageForm.isChecked

    /**
     * Setting a value different from the current state also fires the listener registered through
     * setOnCheckedChangeListener, because CheckBox reports programmatic changes too.
     */
    fun setChecked(isChecked: Boolean) {
        chTriageForm.isChecked = isChecked
    }

    /**
     * Assumes the tag was set to an Int; an unset or non-Int tag makes the cast throw.
     */
    override fun getTag(): Int {
        return super.getTag() as Int
    }

    fun setChoiceData(choiceModel: ChoiceOption) {
        this.choiceModel = choiceModel
        tvTriageFormCheckBox.text = choiceModel.label
    }

    /**
     * Set the on checked change listener
     *
     * @param listener Callable to be invoked when the sub-checkbox is checked or unchecked
     */
    fun setOnCheckedChangeListener(listener: (CompoundButton, Boolean) -> Unit) {
        // The label click handler is attached here, so tapping the label toggles the checkbox only
        // after a listener has been set.
        tvTriageFormCheckBox.setOnClickListener { view: View -> this.toggleCheckBox(view) }

        chTriageForm.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            this.dispatchCheckedChange(
                listener, buttonView, isChecked
            )
        }
    }

    /**
     * Toggle the checkbox state and invoke the
     * checked change listener
     */
    private fun toggleCheckBox(view: View) {
        chTriageForm.toggle()
    }

    private fun dispatchCheckedChange(
        listener: (CompoundButton, Boolean) -> Unit,
        buttonView: CompoundButton, isChecked: Boolean
    ) {
        // buttonView is the inner CheckBox, not this FrameLayout.
        listener.invoke(buttonView, isChecked)
    }
}
