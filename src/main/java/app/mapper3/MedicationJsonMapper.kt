/*
 * Builds a questionnaire widget entity from a medication JSON response. Missing strings become
 * empty, missing flags become false, and the navigation string becomes a navigation tab.
 */
package app.mapper3

import app.cds.entity.CdsWidgetQuestionnaireEntity
import app.cds.entity.NavigationTarget as NavigationTab
import app.response.MedicationJson

class MedicationJsonMapper : Mapper<MedicationJson, CdsWidgetQuestionnaireEntity>() {

    /**
     * Only an exact match with the services tab's navigation value gives SERVICES. Any other
     * string, including the empty one produced from a missing field, falls back to HOME.
     */
    private fun String.toNavigationTab() =
        if (this != NavigationTab.SERVICES.navigation) {
            NavigationTab.HOME
        } else {
            NavigationTab.SERVICES
        }

    override fun map(source: MedicationJson) = CdsWidgetQuestionnaireEntity(
        ageGroupRestriction = source.navigateTo.orEmpty(),
        questionnaireId = source.questionnaireId.orEmpty(),
        submissionId = source.questionnaire?.submissionId.orEmpty(),
        isNhsFreeEligible = source.questionnaire?.isNhsFreeEligible ?: false,
        isClinicallyExcluded = source.questionnaire?.isClinicallyExcluded ?: false,
        navigateTo = source.navigation.orEmpty().toNavigationTab()
    )

    override fun reverse(entity: CdsWidgetQuestionnaireEntity?): MedicationJson {
        throw IllegalArgumentException("This mapping is not implemented")
    }
}
