/*
 * Single-choice question row. bind rebuilds one RadioButton per choice, tags each with its choice
 * id and re-checks the saved ones. Checking a high-risk choice that has a flag calls
 * highRiskConsumer with the choice key and that flag. saveValue reads the checked button's tag
 * back into selectedChoices and sets isVisible as the validity flag that updateError reads.
 * setResultCallback must run before a high-risk choice is checked, because highRiskConsumer is
 * lateinit.
 */
package app.triage.ui

import android.view.View
import android.widget.RadioButton
import app.databinding.TriageRadioBinding
import app.form.model.QuestionModel
import app.form.model.TextFlag
import uk.co.patient.rennevo.R

/**
 * A single-choice question: one radio button per choice. Picking a high-risk choice that has an
 * alert passes it to the callback (as the spinner and checkbox holders do).
 */
internal class RadioTriageViewHolder(
    private val binding: TriageRadioBinding
) : FieldViewHolder(binding.root), CallbackRegistrar {
    private val labelView = binding.labelText
    private val errorView = binding.errorText
    private val optionsGroup = binding.optionsGroup

    private lateinit var fieldModel: QuestionModel

    lateinit var highRiskConsumer: (String, TextFlag) -> Unit

    override fun setResultCallback(function2: (String, TextFlag) -> Unit) {
        highRiskConsumer = function2
    }

    override fun bind(fieldModel: QuestionModel) {
        this.fieldModel = fieldModel
        labelView.text = labelView.context.getString(
            if (fieldModel.isRequired) R.string.text_label_required else R.string.text_label_optional
        ).format(
            fieldModel.subtitle
        )
        // Dropping the listener before rebuilding keeps a restored saved answer from firing the
        // high-risk callback again.
        optionsGroup.setOnCheckedChangeListener(null)
        optionsGroup.removeAllViews()
        for (choice in fieldModel.choices ?: emptyList()) {
            val button = RadioButton(optionsGroup.context).apply {
                // The group needs a view id to track the checked button; that id is not stable, so
                // the choice id goes in tag.
                id = View.generateViewId()
                tag = choice.id
                text = choice.label
            }
            optionsGroup.addView(button)
            button.isChecked = choice.id in fieldModel.selectedChoices
        }
        optionsGroup.setOnCheckedChangeListener { group, checkedId ->
            val choiceId = group.findViewById<View>(checkedId)?.tag as Int? ?: return@setOnCheckedChangeListener
            val choice = fieldModel.choices?.firstOrNull { it.id == choiceId } ?: return@setOnCheckedChangeListener
            if (choice.highRisk == true) {
                fieldModel.choiceFlags?.get(choice.id)?.let {
                    highRiskConsumer.invoke(choice.key, it)
                }
            }
        }
    }

    override fun updateError() {
        if (fieldModel.isVisible) {
            errorView.visibility = View.GONE
        } else {
            errorView.text = fieldModel.hint
            errorView.visibility = View.VISIBLE
        }
    }

    override fun saveValue() {
        val checked = optionsGroup.findViewById<View>(optionsGroup.checkedRadioButtonId)?.tag as Int?
        fieldModel.selectedChoices.clear()
        if (checked != null) {
            fieldModel.selectedChoices += checked
        }
        // A required question with nothing checked gives false and updateError shows the hint; an
        // optional one gives true.
        fieldModel.isVisible = !fieldModel.isRequired || checked != null
    }
}
