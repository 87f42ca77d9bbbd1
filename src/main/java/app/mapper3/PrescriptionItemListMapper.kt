/*
 * Flattens a leaflet collection from the latest-articles query into a list of ContactDetails, one
 * per non-null item, in collection order.
 */
package app.mapper3

import app.articles.GetLatestArticlesQuery
import app.model.contact.ContactDetails

class PrescriptionItemListMapper :
    Mapper<GetLatestArticlesQuery.PagePatientInformationLeafletCollection?, List<ContactDetails>>() {

    override fun map(source: GetLatestArticlesQuery.PagePatientInformationLeafletCollection?): List<ContactDetails> {
        val items = mutableListOf<ContactDetails>()
        source?.items?.forEach {
            // Null entries are skipped. A null source or null items list gives an empty list.
            val item = it ?: return@forEach
            // imageDescription is always empty; category and imageUrl are null if any link in
            // their chain is null.
            val details = ContactDetails(
                id = item.sys.id,
                category = item.primaryTopic?.category?.displayName,
                imageUrl = item.heroImage?.image?.url,
                imageDescription = "",
                slug = item.slug,
                name = item.title
            )
            items.add(details)
        }
        return items
    }

    // not implemented
    override fun unmap(source: List<ContactDetails>): GetLatestArticlesQuery.PagePatientInformationLeafletCollection {
        throw UnsupportedOperationException("Not implemented")
    }
}
