/*
 * Shows a single-choice question in a spinner whose position 0 selects no choice, so position p
 * maps to choices[p - 1]. bind rebuilds the adapter and restores the stored selection. saveValue
 * turns the spinner position into selectedChoices and sets isVisible for updateError.
 * selectedIndex remembers the last position, so that high-risk reports and the clear button stay
 * in step.
 */
package app.triage.ui

import android.view.View
import android.widget.AdapterView
import app.databinding.TriageSpinnerBinding
import app.form.model.QuestionModel
import app.form.model.TextFlag
import app.triage6.ChoiceAdapter
import uk.co.patient.rennevo.R

internal class SpinnerFieldViewHolder(
    private val binding: TriageSpinnerBinding
) : FieldViewHolder(binding.root), AdapterView.OnItemSelectedListener, CallbackRegistrar {
    private val spinner = binding.spinner
    private val labelView = binding.labelText
    private val errorView = binding.errorText
    private val clearButton = binding.clearText

    /**
     * Last position handled; render sets it before setSelection so that the restored choice does
     * not fire the high-risk report again.
     */
    private var selectedIndex = 0

    private lateinit var fieldModel: QuestionModel
    lateinit var highRiskConsumer: (String, TextFlag) -> Unit

    override fun setResultCallback(function2: (String, TextFlag) -> Unit) {
        highRiskConsumer = function2
    }

    init {
        spinner.onItemSelectedListener = this
    }

    override fun bind(fieldModel: QuestionModel) {
        this.fieldModel = fieldModel
        render()
    }

    override fun updateError() {
        if (fieldModel.isVisible) {
            errorView.visibility = View.GONE
        } else {
            errorView.visibility = View.VISIBLE
            errorView.text = fieldModel.hint
        }
    }

    override fun saveValue() {
        val spinnerSelectedIndex = spinner.selectedItemPosition
        // Cleared first so that at most one id is stored.
        fieldModel.selectedChoices.clear()
        // check which one is selected and update `selectedChoices`
        if (spinnerSelectedIndex > 0) {
            // Example: position 2 picks choices[1]; position 0 leaves the set empty.
            fieldModel.choices?.get(spinnerSelectedIndex - 1)?.id?.let { key ->
                fieldModel.selectedChoices += key
            }
        }
        fieldModel.isVisible = if (fieldModel.isRequired) {
            fieldModel.selectedChoices.isNotEmpty()
        } else {
            true
        }
    }

    override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Reports only a real choice that differs from the last one handled, and selectedIndex
        // advances only when the model has choiceFlags.
        if(position > 0 && position != selectedIndex){
            if (fieldModel.choiceFlags != null){
                selectedIndex = position
                fieldModel.choices?.get(position - 1)?.let { choice ->
                    if(choice.highRisk == true){
                        fieldModel.choiceFlags!![choice.id]?.let {
                            highRiskConsumer.invoke(choice.key, it)
                        }
                    }
                }
            }

        }

        // Runs for every selection, including 0, so the clear button follows the live spinner
        // rather than the saved set.
        clearButton.visibility =  if (position > 0 && fieldModel.isRequired.not()) View.VISIBLE else View.GONE
    }

    override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
       // no op
    }

    private fun updateClearVisibility() {
        clearButton.visibility =
            if (fieldModel.isRequired || fieldModel.selectedChoices.isEmpty()) View.GONE else View.VISIBLE
        clearButton.setOnClickListener {
            // Resets selectedIndex so that picking the same choice again counts as a change and
            // can report again.
            selectedIndex = 0
            spinner.setSelection(0)
            fieldModel.selectedChoices.clear()
            clearButton.visibility = View.GONE
        }
    }

    private fun render() {

        with(itemView.context) {
            labelView.text =
                getString(if (fieldModel.isRequired) R.string.text_label_required else R.string.text_label_optional).format(
                    fieldModel.subtitle
                )

            val choices = fieldModel.choices ?: emptyList() // Handle nullable choices
            val spinnerAdapter = ChoiceAdapter(this, choices)
            spinner.adapter = spinnerAdapter

            if (fieldModel.selectedChoices.isNotEmpty()) {
                val selectedChoice = fieldModel.selectedChoices.first()
                // Example: with choices of ids 5 and 9 and stored id 9, index is 1 and the spinner
                // position is 2. An id not in choices gives -1, so position 0.
                val index = choices.indexOfFirst { it.id == selectedChoice }
                selectedIndex = index + 1
                if (selectedIndex >= 0) {
                    spinner.setSelection(selectedIndex)
                }
            } else {
                // Both are reset so a recycled holder does not keep the previous row's selection.
                spinner.setSelection(0)
                selectedIndex = 0
            }
            updateClearVisibility()
        }
    }
}
