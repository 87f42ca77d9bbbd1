package app.request

import cc.c_2

/**
 * inApp defaults to true when a caller leaves it out.
 */
class QuestionnaireSubmissionRequest(
        @c_2("submissionId")
        private val submissionId: String?,
        @c_2("questionnaireId")
        private val questionnaireId: String?,
        @c_2("inApp")
        private val inApp: Boolean = true) {

}
