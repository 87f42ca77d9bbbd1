/*
 * Turns a TriageFormEntity into a FormDocument that holds two views of the same pages: the pages
 * with their fields, and a flat list of summary questions. Skipped pages and Header or Paragraph
 * fields are left out of both views. Choice fields differ between the views: the page view lists
 * every choice with a selected flag, while the summary keeps only the display values of selected
 * choices.
 */
package app.mapper3

import app.forms.model.FormDocument
import app.forms.model.FormFieldType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.util.Date
import triage.TriageFormEntity

class FormConverter {

    private val converter = Gson()

    /**
     * The date is the current time at conversion, formatted by DateMapper, not a date taken from
     * the source.
     */
    fun convert(source: TriageFormEntity): FormDocument {
        return FormDocument(
            source.name,
            source.topicName,
            DateMapper().format(Date()),
            buildSections(source.pages),
            buildAllFields(source.pages)
        )
    }

    /**
     * Page order is kept. Skipped pages become null and are then filtered out, so three pages with
     * the middle one skipped give two.
     */
    private fun buildSections(list: List<TriageFormEntity.Page>): List<FormDocument.FormPage> {
        return list.map {
            if (!it.isPageSkipped) {
                FormDocument.FormPage(
                    it.name,
                    buildFieldEntries(it.fields)
                )
            } else {
                null
            }
        }.filterNotNull()
    }

    /**
     * Fields follow the LinkedHashMap's insertion order. Each key becomes the field id through
     * toString(), and a null key gives a null id.
     */
    private fun buildFieldEntries(map: LinkedHashMap<Any, TriageFormEntity.Field>): MutableList<FormDocument.FormField> {
        val list = mutableListOf<FormDocument.FormField>()
        map.entries.map {
            val fieldKey: Any? = it.key
            val value: TriageFormEntity.Field = it.value
            if (value.fieldType !== FormFieldType.Header && value.fieldType !== FormFieldType.Paragraph) {
                list.add(
                    FormDocument.FormField(
                        fieldKey?.toString(),
                        resolveInputType(value),
                        buildSelectValue(value),
                        value.label
                    )
                )
            }
        }
        return list;
    }

    /**
     * Tel and Email are reported as Text, so a phone field shows as a plain text input. Every
     * other type, null included, passes through unchanged.
     */
    private fun resolveInputType(field: TriageFormEntity.Field): FormFieldType? {
        return when (field.fieldType) {
            FormFieldType.Tel, FormFieldType.Email -> FormFieldType.Text
            else -> field.fieldType
        }
    }

    /**
     * For choice types every choice is emitted and marked selected when its id is in
     * selectedChoices. With choices 1, 2 and 3 and {2} selected, this gives three entries and only
     * the second is flagged.
     */
    private fun buildSelectValue(field: TriageFormEntity.Field): JsonElement? {
        return when (field.fieldType) {
            FormFieldType.Text, FormFieldType.Textarea, FormFieldType.Date, FormFieldType.Tel, FormFieldType.Email -> JsonPrimitive(field.value)
            FormFieldType.Select, FormFieldType.Checkbox, FormFieldType.Radio -> {
                val target = JsonArray()
                (field.choices ?: listOf()).forEach {
                    val json = converter.toJsonTree(FormDocument.FormFlag(it.isHighRisk, it.displayValue, field.selectedChoices.contains(it.id)), FormDocument.FormFlag::class.java)
                    target.add(json)
                }
                target
            }
            else -> null
        }
    }

    /**
     * Unlike buildSelectValue, Tel and Email fall to the else branch here and give null. Choice
     * types keep only the selected display values: choices 1, 2 and 3 with {2} selected give a
     * one-element array.
     */
    private fun buildInputValue(field: TriageFormEntity.Field): JsonElement? {
        return when (field.fieldType) {
            FormFieldType.Text, FormFieldType.Textarea, FormFieldType.Date -> JsonPrimitive(field.value)
            FormFieldType.Select, FormFieldType.Checkbox, FormFieldType.Radio -> {
                val target = JsonArray()
                (field.choices ?: listOf()).forEach {
                    if (field.selectedChoices.contains(it.id)) {
                        target.add(JsonPrimitive(it.displayValue))
                    }
                }
                target
            }
            else -> null
        }
    }

    private fun buildAllFields(list: List<TriageFormEntity.Page>): ArrayList<FormDocument.SummaryQuestion> {
        val questions = ArrayList<FormDocument.SummaryQuestion>()
        for (x in list.indices) {
            val page = list.get(x)
            // With isLastItem, a form with exactly one page adds no summary questions. With two or
            // more pages, every page that is not skipped is included.
            if (!isLastItem(x, list.size) && !page.isPageSkipped) {
                questions.addAll(buildSectionFields(page.fields))
            }
        }
        return questions
    }

    // True only when the page is the single one in the list.
    private fun isLastItem(index: Int, sectionSize: Int): Boolean {
        return (index == 0) && (index == (sectionSize - 1))
    }

    private fun buildSectionFields(map: LinkedHashMap<Any, TriageFormEntity.Field>): ArrayList<FormDocument.SummaryQuestion> {
        val list = ArrayList<FormDocument.SummaryQuestion>()
        map.entries.map {
            val fieldKey: Any? = it.key
            val value: TriageFormEntity.Field = it.value
            if (value.fieldType !== FormFieldType.Header && value.fieldType !== FormFieldType.Paragraph && value.summaryDisplay) {
                // A summaryName that is null or blank falls back to the label.
                val name: String? = if (value.summaryName.isNullOrBlank()) {
                    value.label
                } else {
                    value.summaryName
                }

                // A field whose fieldType is null throws NullPointerException here through !!.
                val question = FormDocument.SummaryQuestion(
                    name,
                    value.fieldType?.name!!,
                    extractLabels(value.clinicalTerms),
                    buildInputValue(value)
                )
                list.add(question)

            }
        }
        return list
    }

    /**
     * A null list gives an empty result, and a term with a null value throws NullPointerException.
     */
    private fun extractLabels(list: List<TriageFormEntity.ClinicalTerm>?): ArrayList<String> {
        val labels = ArrayList<String>()
        (list ?: listOf()).forEach {
            labels.add(it.value!!)
        }
        return labels
    }

}
