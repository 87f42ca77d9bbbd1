package app.triage.ui

import android.view.View
import android.widget.TextView
import app.form.model.QuestionModel
import uk.co.patient.rennevo.R

/**
 * A header row: shows the question's label. It has no answer, so it is always complete.
 */
internal class PlainTextViewHolder(itemView: View) : FieldViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)

    override fun bind(fieldModel: QuestionModel) {
        titleView.text = fieldModel.subtitle ?: fieldModel.title ?: ""
    }

    override fun saveValue() {}
}
