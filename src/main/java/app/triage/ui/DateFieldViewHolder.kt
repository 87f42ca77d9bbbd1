/*
 * Edits a date question. bind clears the picker, then shows the label and the stored answer, and
 * shows a clear button only for optional fields that have an answer. saveValue writes the trimmed
 * picker text to answer and sets isVisible, which updateError uses to set or clear the picker's
 * error.
 */
package app.triage.ui

import android.view.View
import app.articles.StringUtils
import app.databinding.TriageDateBinding
import app.form.model.QuestionModel
import uk.co.patient.rennevo.R

internal class DateFieldViewHolder(
    private val binding: TriageDateBinding
) : FieldViewHolder(binding.root) {
    private val datePicker = binding.datePicker
    private val labelView = binding.labelView
    private val clearButton = binding.dateClearView

    private lateinit var fieldModel: QuestionModel
    private var subscribedToTextChanges = false

    override fun bind(fieldModel: QuestionModel) {

        // Reset first because a recycled holder keeps the previous row's text.
        datePicker.text = ""
        datePicker.setDisableFutureDates(false)

        this.fieldModel = fieldModel

        labelView.text = labelView.context.getString(
            if (fieldModel.isRequired) R.string.text_label_required else R.string.text_label_optional
        ).format(
            fieldModel.subtitle
        )

        // Only a non-empty answer is pushed to the picker; otherwise the reset blank text stays.
        if (StringUtils.hasValue(fieldModel.answer)) {
            datePicker.setDate(fieldModel.answer)
        }

        updateClearVisibility()
        subscribeToTextChanges()
    }

    override fun updateError() {
        if (fieldModel.isVisible) {
            datePicker.error = null
        } else {
            datePicker.error = fieldModel.hint
        }
    }

    override fun saveValue() {
        val dateStr = datePicker.trimText()
        // Required with empty text fails; optional always passes, even when empty.
        fieldModel.isVisible = if (fieldModel.isRequired) {
            dateStr.isNotEmpty()
        } else {
            true
        }
        fieldModel.answer = dateStr
    }

    private fun updateClearVisibility() {
        // Required fields never show the clear button, whatever the answer.
        clearButton.visibility =
            if (fieldModel.isRequired || !StringUtils.hasValue(fieldModel.answer)) View.GONE else View.VISIBLE
        // Clearing empties both the picker and the saved answer at once, without waiting for
        // saveValue.
        clearButton.setOnClickListener {
            datePicker.text = ""
            fieldModel.answer = ""
            clearButton.visibility = View.GONE
        }
    }

    private fun subscribeToTextChanges() {
        // Keeps the clear button in step as the date text changes. One subscription serves every
        // bind, since the listener reads the current field model.
        if (subscribedToTextChanges) return
        subscribedToTextChanges = true
        datePicker.textChangesSource.subscribe { text ->
            clearButton.visibility =
                if (fieldModel.isRequired || !StringUtils.hasValue(text)) View.GONE else View.VISIBLE
        }
    }
}
