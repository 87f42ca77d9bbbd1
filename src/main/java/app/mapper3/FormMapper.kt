/*
 * Builds a TriageFormEntity from a FormSummary for one topic, and the topic id and name come from
 * the constructor. map turns each source condition group into a Page and each question into a
 * Field keyed by question id. Helpers flatten choices, alerts, conditions and clinical terms, and
 * each helper treats a null collection as empty. reverse returns null and does not convert back.
 */
package app.mapper3

import app.forms.model.FormFieldType
import app.forms.model.FormValidationType
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import triage.TriageFormEntity

class FormMapper(private val topicId: Int, private val topicName: String) : Mapper<app.forms.model.FormSummary, TriageFormEntity>() {
    /**
     * A null source is accepted. Copied properties then become null, isDisabled defaults to false,
     * resumeOnDate and location default to an empty string, and pages become an empty list.
     */
    override fun map(source: app.forms.model.FormSummary?): TriageFormEntity {
        return TriageFormEntity(
            source?.identifier,
            source?.type,
            source?.name,
            topicId,
            topicName,
            source?.description,
            source?.status,
            source?.createdOn,
            source?.updatedOn,
            source?.confirmationText,
            source?.url,
            mapSections(source?.pages),
            source?.isDisabled ?: false,
            source?.resumeOnDate ?: "",
            source?.responsePeriod,
            source?.location ?: ""
        )
    }

    private fun mapSections(list: List<app.forms.model.FormSummary.ConditionGroup>?): List<TriageFormEntity.Page> = (list ?: listOf()).map { group ->
        TriageFormEntity.Page(
            fields = mapFieldsByKey(group.fields),
            name = group.name,
            conditions = mapRules(group.conditions),
            operator = group.operator
        )
    }

    /**
     * Questions keep source order. An id that is neither a string nor a number primitive is stored
     * under the empty-string key, so several such questions share one entry and the last one wins.
     * A string id "5" and a numeric id 5 are separate keys.
     */
    private fun mapFieldsByKey(list: List<app.forms.model.FormSummary.FormQuestion>?): LinkedHashMap<Any, TriageFormEntity.Field> {
        val map = LinkedHashMap<Any, TriageFormEntity.Field>()
        (list ?: listOf()).forEach { question ->
            val field = TriageFormEntity.Field(
                fieldType = mapInputType(question),
                label = question.options?.label,
                required = question.options?.required,
                requiredValidationError = findBlankError(question.options?.constraints),
                choices = mapSelectOptions(question.options?.choices),
                data = question.options?.data,
                placeholder = extractStringValue(question.options?.placeholder),
                alerts = mapOptions(question.alerts),
                readOnly = question.readOnly,
                value = question.value
            )
            // A value that parses as an integer, such as "3", is also recorded as a selected
            // choice id. A value like "abc", or a null value, adds nothing.
            val optionId = question.value?.toIntOrNull()
            if (optionId != null) {
                (field.selectedChoices as HashSet<Int>).add(optionId)
            }
            // These are only overwritten when the question supplies them, so an absent value keeps
            // the Field's own default.
            question.summaryDisplay?.let { field.summaryDisplay = it }
            field.summaryName = question.summaryName
            question.clinicalTerms?.let {
                field.clinicalTerms = mapOptionLabels(it)
            }
            map[extractValue(question.questionId) ?: ""] = field
        }
        return map
    }

    /**
     * Only a JsonPrimitive for which isString() holds yields text. Any other element, including null, gives null.
     */
    private fun extractStringValue(element: JsonElement?): String? {
        if (element is JsonPrimitive) {
            if (element.isString()) {
                return element.getAsString()
            }
        }
        return null
    }

    /**
     * isString() is checked before isNumber(), so getAsString() wins when both hold. Anything else gives a null key.
     */
    private fun extractValue(element: JsonElement?): Any? {
        if (element is JsonPrimitive) {
            if (element.isString()) {
                return element.getAsString()
            }
            if (element.isNumber()) {
                return element.getAsNumber()
            }
        }
        return null
    }

    /**
     * Returns the string stored under IS_BLANK_ERROR. A missing key, or a value that is not a
     * string primitive, gives null.
     */
    private fun findBlankError(map: Map<String, JsonElement>?): String? {
        (map ?: mapOf()).forEach { (key, value) ->
            if ("IS_BLANK_ERROR" == key && value is JsonPrimitive) {
                if (value.isString()) {
                    return value.getAsString()
                }
            }
        }
        return null
    }

    override fun reverse(source: TriageFormEntity?): app.forms.model.FormSummary? {
        return null
    }

    /**
     * An Email or Tel validation type overrides the question's own type, so a Text question
     * validated as Email becomes an Email field.
     */
    private fun mapInputType(question: app.forms.model.FormSummary.FormQuestion): FormFieldType? = when (question.validationType) {
        FormValidationType.Email -> FormFieldType.Email
        FormValidationType.Tel -> FormFieldType.Tel
        else -> question.type
    }

    private fun mapRules(list: List<app.forms.model.FormSummary.FormRowCondition>?): List<TriageFormEntity.Condition> = (list ?: listOf()).map {
        TriageFormEntity.Condition(
            formRow = it.formRow,
            formRowOption = it.formRowOption?.toInt()
        )
    }

    /**
     * Each map key becomes the choice id, and FormConverter checks selection by matching that id
     * against selectedChoices.
     */
    private fun mapSelectOptions(map: Map<Int, app.forms.model.FormSummary.RiskChoice>?): List<TriageFormEntity.Choice> = (map ?: mapOf()).map {
        TriageFormEntity.Choice(
            id = it.key,
            displayValue = it.value.displayValue,
            isHighRisk = it.value.isHighRisk
        )
    }

    private fun mapOptionLabels(map: Map<Int, String>?): List<TriageFormEntity.ClinicalTerm> = (map ?: mapOf()).map {
        TriageFormEntity.ClinicalTerm(
            id = it.key,
            value = it.value
        )
    }

    /**
     * Alerts keep their integer keys, but they are collected in a HashMap, so source order is not
     * kept.
     */
    private fun mapOptions(map: Map<Int, app.forms.model.FormSummary.StopMessage>?): Map<Int, TriageFormEntity.Alert> {
        val output = HashMap<Int, TriageFormEntity.Alert>()
        (map ?: mapOf()).forEach { (key, value) ->
            output[key] = TriageFormEntity.Alert(
                content = value.content,
                stop = value.stop
            )
        }
        return output
    }

    companion object
}
