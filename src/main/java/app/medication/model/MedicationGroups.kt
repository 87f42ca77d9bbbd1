package app.medication.model

/**
 * A hub's header as PrescriptionRequestMapper builds it (constructor names) and ReportMapper reads
 * it (property names: name = title). The header has no tags; [tags] is null.
 */
class MedicationGroups(
    title: String?,
    description: String?,
    image: String?,
    icon: String?,
    url: String?
) {
    val name: String? = title
    val description: String? = description
    val image: String? = image
    val icon: String? = icon
    val url: String? = url
    val tags: List<String>? = null
}
