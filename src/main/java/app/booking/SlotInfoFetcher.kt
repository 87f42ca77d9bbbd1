/*
 * Requests slot details from the server on every build, with no cache check first. The request
 * uses the cached form state's location, selected service, selected slot and promo code. The
 * mapped SlotInfo then replaces the contents of the SlotInfo cache and is attached to the form
 * state as paymentMethod before it is emitted.
 */
package app.booking

import app.articles.BaseUseCase
import app.mapper3.RecordDetailMapper
import app.model4.BookingFormState
import app.model4.SlotInfoEntity as SlotInfo
import app.repo.CacheManager
import app.request.SlotInfoRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

/**
 * Fetches more info about the selected slot
 * and caches it.
 */
class SlotInfoFetcher constructor(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : BaseUseCase<Observable<SlotInfo>, Void?>(apiService, cacheContext) {

    private val sessionApiService = apiService
    private val cache = cacheContext.getCache(SlotInfo::class.java)
    val mapper = RecordDetailMapper()

    private fun buildSlotRequest(): SlotInfoRequest {
        val bookingFormState = cacheContext.get(BookingFormState::class.java)
        return SlotInfoRequest(
            bookingFormState.locationName,
            bookingFormState.selectedService?.name,
            bookingFormState.selectedSlot?.id,
            bookingFormState.promoCode
        )
    }

    override fun buildUseCase(v: Void?): Observable<SlotInfo> {
        // The request is built when buildUseCase runs, not on subscribe, so form state changes
        // made in between are not sent.
        return sessionApiService.getSlotInfo(buildSlotRequest()).map { response ->
            mapper.map2(response.slotInfoResponse)
        }.map { slotInfo ->
            cache.clear(false)
            cache.add(slotInfo)
            // The safe call skips this when no form state is cached.
            cacheContext.get(BookingFormState::class.java)?.paymentMethod = slotInfo

            slotInfo
        }
    }
}
