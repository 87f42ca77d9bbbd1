/*
 * Shows a multiple-choice question as a label plus one checkbox per choice, rebuilt on every bind.
 * saveValue copies the checked states back into selectedChoices and sets isVisible, which
 * updateError then reads to hide the error or show the hint as one. Checking a high-risk choice
 * reports its key and flag through the callback given to setResultCallback.
 */
package app.triage.ui

import android.view.View
import app.databinding.TriageCheckboxBinding
import app.form.model.ChoiceOption
import app.form.model.QuestionModel
import app.form.model.TextFlag
import app.util.HtmlText
import com.rennevo.triage.TriageFormCheckBox
import uk.co.patient.rennevo.R

internal class CheckboxFieldViewHolder(
    private val binding: TriageCheckboxBinding
) : FieldViewHolder(binding.root), CallbackRegistrar {
    private val labelView = binding.labelText
    private val errorView = binding.errorText
    private val checkboxContainer = binding.modeContainer

    private lateinit var fieldModel: QuestionModel

    /**
     * Must be set through setResultCallback before a high-risk box is checked, or reading this
     * lateinit throws.
     */
    lateinit var highRiskConsumer: (String, TextFlag) -> Unit

    override fun setResultCallback(function2: (String, TextFlag) -> Unit) {
        highRiskConsumer = function2
    }

    override fun bind(fieldModel: QuestionModel) {
        this.fieldModel = fieldModel
        render()
    }

    /**
     * isVisible acts here as the pass flag written by saveValue; false shows the model's hint as
     * the error.
     */
    override fun updateError() {
        if (fieldModel.isVisible) {
            errorView.visibility = View.GONE
        } else {
            errorView.visibility = View.VISIBLE
            errorView.text = fieldModel.hint
        }
    }

    override fun saveValue() {
        val numberedCheckboxes = checkboxContainer.childCount
        for (i in 0 until numberedCheckboxes) {
            val checkBox = checkboxContainer.getChildAt(i) as TriageFormCheckBox
            if (checkBox.isChecked) {
                // Each box's tag holds its choice id, set in render, so += and -= keep the set
                // matching the screen.
                fieldModel.selectedChoices += (checkBox.tag as Int)
            } else {
                fieldModel.selectedChoices -= (checkBox.tag as Int)
            }
        }
        // A required field passes only with one or more ticks; an optional one always passes.
        fieldModel.isVisible = if (fieldModel.isRequired) {
            fieldModel.selectedChoices.isNotEmpty()
        } else {
            true
        }
    }

    private fun render() {

        with(itemView.context.getString(if (fieldModel.isRequired) R.string.text_label_required else R.string.text_label_optional)) {
            labelView.text =
                this.format(HtmlText.toSpanned(fieldModel.subtitle ?: "").removeSuffix("\n\n"))
        }

        with(checkboxContainer) {
            // Clears the boxes from the previous bind, since a recycled holder reuses this
            // container.
            removeAllViews()
            (fieldModel.choices ?: emptyList()).forEach { choice ->
                val checkbox = TriageFormCheckBox(itemView.context).apply {
                    setChoiceData(choice)
                    tag = choice.id
                    // setChecked runs before setCheckListener, so restoring saved ticks does not
                    // report high-risk choices again.
                    setChecked(choice.id in fieldModel.selectedChoices)
                    setCheckListener(this, choice)
                }
                addView(checkbox)
            }
        }
    }

    private fun setCheckListener(checkBox: TriageFormCheckBox, choice: ChoiceOption) {
        // Fires only when a box becomes checked, not unchecked, and only if the model has a flag
        // for that choice id.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && choice.highRisk == true) {
                fieldModel.choiceFlags?.get(choice.id)?.let {
                    highRiskConsumer.invoke(choice.key, it)
                }
            }
        }
    }

}
