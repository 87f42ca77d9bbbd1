package app.response

/**
 * The result a CDS questionnaire page posts to the app (JsBridge "cdsMessage"), read with Gson.
 */
class MedicationJson(
    val navigateTo: String?,
    val questionnaireId: String?,
    val questionnaire: Questionnaire?,
    val navigation: String?
) {
    class Questionnaire(
        val submissionId: String?,
        val isNhsFreeEligible: Boolean?,
        val isClinicallyExcluded: Boolean?
    )
}
