package app.triage.ui

import android.view.View
import android.widget.TextView
import app.form.model.QuestionModel
import com.rennevo.validation.widget.ValidatedEditTextView
import uk.co.patient.rennevo.R

/**
 * A free-text question: the label says required or optional, the saved answer is restored, and
 * saveValue sets isVisible as the validity flag that updateError reads (as DateFieldViewHolder
 * does).
 */
internal abstract class TextInputViewHolder(
    root: View,
    private val inputView: ValidatedEditTextView,
    private val labelView: TextView
) : FieldViewHolder(root) {

    protected lateinit var fieldModel: QuestionModel

    override fun bind(fieldModel: QuestionModel) {
        this.fieldModel = fieldModel
        labelView.text = labelView.context.getString(
            if (fieldModel.isRequired) R.string.text_label_required else R.string.text_label_optional
        ).format(
            fieldModel.subtitle
        )
        inputView.setText(fieldModel.answer ?: "")
    }

    override fun updateError() {
        if (fieldModel.isVisible) {
            inputView.setError(null as String?)
        } else {
            inputView.setError(fieldModel.hint)
        }
    }

    override fun saveValue() {
        val text = inputView.trimText()
        fieldModel.isVisible = if (text.isEmpty()) !fieldModel.isRequired else isValid(text)
        fieldModel.answer = text
    }

    /** A non-empty answer is checked here; plain text is always valid. */
    protected open fun isValid(text: String): Boolean = true
}
