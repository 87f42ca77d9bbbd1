package app.medication.model

/**
 * One topic (sub-hub) of a hub: PrescriptionRequestMapper fills it by its constructor names,
 * ReportMapper reads it by the property names (categoryId = hubId, categoryName = title,
 * banner = the read-more link, link = the item type, articles = its articles).
 */
class MedicationSummary(
    hubId: String?,
    title: String?,
    readMore: StringPair?,
    itemType: String?,
    drugs: List<SummaryItem>
) {
    val categoryId: String? = hubId
    val categoryName: String? = title
    val banner: StringPair? = readMore
    val link: String? = itemType
    val articles: List<SummaryItem> = drugs
}
