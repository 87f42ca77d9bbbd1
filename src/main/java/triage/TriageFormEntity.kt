/*
 * Models a triage form as an ordered list of pages of fields. Each field holds immutable form data
 * alongside mutable answer state such as value and selected choices. Pages hold the conditions
 * that decide whether they show.
 */
package triage

import app.forms.model.FormFieldType

/**
 * currentPageIndex defaults to 0 and is the only top-level property that can be reassigned.
 */
data class TriageFormEntity(
    val id: Int?,
    val type: String?,
    val name: String?,
    val topicId: Int,
    val topicName: String,
    val description: String?,
    val status: String?,
    val createdOn: String?,
    val updatedOn: String?,
    val confirmationText: String?,
    val url: String?,
    val pages: List<Page>,
    val isDisabled: Boolean,
    val resumeOnDate: String,
    val responsePeriod: Int?,
    val location: String?,
    var currentPageIndex: Int = 0
) {
    /**
     * The LinkedHashMap keeps fields in insertion order. conditionsMet is a set, so an equal
     * condition is stored once. isPageSkipped can be set after construction.
     */
    data class Page(
        val fields: LinkedHashMap<Any, Field>,
        val name: String?,
        val conditions: List<Condition>,
        val operator: String?,
        val conditionsMet: HashSet<Condition> = HashSet(),
        var isPageSkipped: Boolean = false
    )

    /**
     * Every property has a default, so fields can be built from partial data; the var properties
     * hold answers that change in place.
     */
    data class Field(
        val fieldType: FormFieldType? = null,
        val label: String? = null,
        val required: Boolean? = null,
        val requiredValidationError: String? = null,
        val choices: List<Choice>? = null,
        val data: String? = null,
        val placeholder: String? = null,
        val alerts: Map<Int, Alert>? = null,
        val readOnly: Boolean? = null,
        var value: String? = null,
        var selectedChoices: HashSet<Int> = HashSet(),
        var summaryDisplay: Boolean = false,
        var summaryName: String? = null,
        var clinicalTerms: List<ClinicalTerm>? = null
    )

    /**
     * Data-class equality makes two conditions with the same formRow and formRowOption match
     * inside conditionsMet.
     */
    data class Condition(
        val formRow: String?,
        val formRowOption: Int?
    )

    data class Choice(
        val id: Int?,
        val displayValue: String?,
        val isHighRisk: Boolean?
    )

    data class ClinicalTerm(
        val id: Int?,
        val value: String?
    )

    data class Alert(
        val content: String?,
        val stop: Boolean?
    )
}
