/*
 * Triage topic record with a nullable id, name and description.
 */
package triage

data class TriageTopicEntity(
    val id: Int?,
    val name: String?,
    val description: String?
)
