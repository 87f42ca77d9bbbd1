/*
 * Base for form field rows: bind fills a row from a QuestionModel, and saveValue writes input
 * back.
 */
package app.triage.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.form.model.QuestionModel

internal abstract class FieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(fieldModel: QuestionModel)
    open fun updateError() {}
    abstract fun saveValue()
}
