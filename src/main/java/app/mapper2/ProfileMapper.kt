/*
 * Flattens a possibly null SearchFilter into a ScreenState. Five sub-filters go through one shared
 * DeliveryOptionsMapper, three flags default to false, and the time range and sort order go to
 * ModelMapper helpers. Only the forward direction works, since reverse throws.
 */
package app.mapper2

import app.config.SearchFilter
import app.imagerow.ScreenState
import app.mapper3.Mapper

/**
 * sourceTag is passed unchanged into every ScreenState this instance builds.
 */
class ProfileMapper(private var sourceTag: String?) :
    Mapper<SearchFilter, ScreenState>() {

    private val deliveryOptionsMapper = DeliveryOptionsMapper()

    override fun map2(source: SearchFilter?): ScreenState {
        return ScreenState(
            deliveryOptionsMapper.map2(source?.siteFilter),
            deliveryOptionsMapper.map2(source?.clinicianFilter),
            deliveryOptionsMapper.map2(source?.typeFilter),
            deliveryOptionsMapper.map2(source?.statusFilter),
            deliveryOptionsMapper.map2(source?.dateFilter),
            source?.isOnlineOnly == true,
            source?.isAvailableOnly == true,
            source?.isIncludeCancelled == true,
            sourceTag,
            ModelMapper.mapSummaryResult(source?.timeRange),
            ModelMapper.mapDetailsResult(source?.sortOrder)
        )
    }

    override fun reverse(source: ScreenState): SearchFilter {
        throw UnsupportedOperationException("Not implemented")
    }
}
