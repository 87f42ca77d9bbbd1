/*
 * Gson body submitting a questionnaire; inApp defaults to true when callers omit it, and both ids
 * may be null.
 */
package app.request

import com.google.gson.annotations.SerializedName

class QuestionnaireSubmissionRequest(
        @SerializedName("submissionId")
        private val submissionId: String?,
        @SerializedName("questionnaireId")
        private val questionnaireId: String?,
        @SerializedName("inApp")
        private val inApp: Boolean = true) {

}
