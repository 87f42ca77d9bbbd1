package app.triage.ui

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.form.model.QuestionModel
import uk.co.patient.rennevo.R

/**
 * A paragraph row: shows the question's text, whose links can be tapped. It has no answer, so it
 * is always complete.
 */
internal class LinkTextViewHolder(itemView: View) : FieldViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.tv_title)

    override fun bind(fieldModel: QuestionModel) {
        textView.text = HtmlCompat.fromHtml(fieldModel.subtitle ?: fieldModel.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun saveValue() {}
}
