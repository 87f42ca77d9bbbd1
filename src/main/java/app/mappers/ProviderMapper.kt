/*
 * Maps a category item into ServiceProviderSummary and passes the item's provider id and name to
 * ItemMapper, so each mapped option carries its provider. reverse returns null.
 */
package app.mappers

import app.appointment.ServiceProviderSummary
import app.mapper3.Mapper
import app.model4.CategoryItem

class ProviderMapper : Mapper<CategoryItem, ServiceProviderSummary>() {

    override fun map(source: CategoryItem?): ServiceProviderSummary {
        val id = source?.providerId

        // Throws NullPointerException unless both source and its isVideoEnabled are non-null.
        return ServiceProviderSummary(
            providerId = id,
            providerName = source?.providerName,
            isVideoEnabled = source?.isVideoEnabled!!,
            rank = source?.rank,
            address = source?.address,
            options = ItemMapper(id, source?.providerName).mapAll(source?.options)
        )
    }

    override fun reverse(source: ServiceProviderSummary?): CategoryItem? {
        return null
    }
}
