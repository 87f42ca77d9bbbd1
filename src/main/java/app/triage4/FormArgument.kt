/*
 * Holds the subscription details that UpdateEmailNotification turns into its request.
 */
package app.triage4

data class FormArgument(
  val formId: Int,
  val emailAddress: String?,
  val topicName: String?,
  val topicId: Int,
  val resumeOnDate: String?,
  val clientType: String = "PA_ANDROID",
)
