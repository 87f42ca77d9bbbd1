/*
 * Turns a form's fields into editable QuestionModel entries and turns answered questions back into
 * fields that hold only the answer and the selected choices. Choices, alerts and clinical terms
 * inside each field go through the three mappers held here.
 */
package app.forms.mapping

import app.form.model.QuestionModel
import app.forms.model.FormFieldType
import triage.TriageFormEntity

class QuestionMapper {
    private val stateMapper = ItemStateMapper()
    private val optionMapper = OptionMapper()
    private val labelMapper = LabelMapper()

    fun mapQuestions(source: Map<Any, TriageFormEntity.Field>): List<QuestionModel> {
        val questions = ArrayList<QuestionModel>()

        for (qit in source) {
            val q = qit.value
            // Only editable questions are mapped
            if (q.readOnly == false) {
                // The map key becomes the question id, and a missing field type falls back to the
                // Header ordinal.
                questions.add(
                    QuestionModel(
                        qit.key,
                        q.fieldType?.ordinal ?: FormFieldType.Header.ordinal,
                        q.data,
                        q.label,
                        q.required ?: false,
                        q.requiredValidationError,
                        optionMapper.mapAll(q.choices),
                        stateMapper.mapItems(q.alerts),
                        q.readOnly,
                        q.value,
                        q.selectedChoices,
                        q.summaryName,
                        q.summaryDisplay,
                        labelMapper.mapAll(q.clinicalTerms ?: emptyList())
                    )
                )
            }
        }
        return questions
    }

    fun mapToSource(source: List<QuestionModel>): HashMap<Any, TriageFormEntity.Field> {
        val fields = HashMap<Any, TriageFormEntity.Field>()

        for (question in source)
            // The key is the payload when there is one, otherwise the id; if two questions share a
            // key, only the last one is kept.
            fields[question.payload ?: question.id] = TriageFormEntity.Field(
                value = question.answer,
                selectedChoices = question.selectedChoices
            )

        return fields
    }
}
