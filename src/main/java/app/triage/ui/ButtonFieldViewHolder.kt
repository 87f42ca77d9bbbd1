/*
 * Form row that is a bare button: it binds and saves nothing, and only runs the click action last
 * set.
 */
package app.triage.ui

import android.view.View
import android.widget.Button
import app.form.model.QuestionModel

internal class ButtonFieldViewHolder(itemView: View) : FieldViewHolder(itemView) {
    private val button: Button = itemView as Button
    private var clickAction: (() -> Unit)? = null

    init {
        // Reads clickAction at click time, so later setClickAction calls apply, and a null action
        // makes clicks do nothing.
        button.setOnClickListener { clickAction?.invoke() }
    }

    fun setClickAction(action: (() -> Unit)?) {
        clickAction = action
    }

    override fun bind(fieldModel: QuestionModel) {
        // No binding needed for button
    }

    override fun saveValue() {
        // No value to save for button
    }
}
