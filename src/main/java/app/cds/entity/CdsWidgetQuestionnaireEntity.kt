/*
 * Holds a questionnaire submission's identifiers, age restriction, eligibility and exclusion
 * flags, and navigation target.
 */
package app.cds.entity

data class CdsWidgetQuestionnaireEntity(
    val submissionId: String,
    val questionnaireId: String,
    val ageGroupRestriction: String,
    val isNhsFreeEligible: Boolean,
    val isClinicallyExcluded: Boolean,
    val navigateTo: NavigationTarget
)
