/*
 * Describes a triage resource; every field is nullable, including ceMarked.
 */
package triage

data class TriageResourceEntity(
    val id: Int?,
    val type: String?,
    val name: String?,
    val description: String?,
    val link: String?,
    val ceMarked: Boolean?
)
