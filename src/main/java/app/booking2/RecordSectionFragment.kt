/*
 * Turns the cached BookingViewState into a SavedSearch when the returned Single is subscribed,
 * falling back to SavedSearch.Empty when no state or no search term is cached.
 */
package app.booking2

import app.articles.BaseUseCase
import app.model4.BookingViewState
import app.repo.CacheManager
import app.search.SavedSearch
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Single

/**
 * Reads the last care provider search from the booking flow's cached view state
 * (CareProviderSearch stores it there).
 */
class RecordSectionFragment(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Single<SavedSearch>, Void?>(apiService, cacheContext) {

    fun loadSavedSearch(params: Void?): Single<SavedSearch> = execute(params)

    /**
     * fromCallable defers the cache read to subscription, so each subscription sees the state
     * cached at that moment.
     */
    override fun execute(params: Void?): Single<SavedSearch> = Single.fromCallable {
        val state = cacheContext.get(BookingViewState::class.java)
        // The Elvis operator falls back only on null: a postcode of "" gives an empty term and an
        // Empty result, even if customPostcode is set.
        val term = state?.postcode ?: state?.customPostcode
        if (state == null || term.isNullOrEmpty()) {
            SavedSearch.Empty
        } else {
            // A null radius becomes 0f.
            SavedSearch(
                term,
                state.radius?.toFloat() ?: 0f,
                state.locationName,
                state.locationSearchType == BookingViewState.LocationSearchType.CUSTOM_POST_CODE
            )
        }
    }
}
