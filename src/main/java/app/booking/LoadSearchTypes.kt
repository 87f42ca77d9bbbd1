/*
 * Builds a fresh BookingViewState that lists every booking step type with its position, saves it
 * to the cache and emits it. The work runs on each subscription, so every subscription rebuilds
 * and saves the state again.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingViewState
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class LoadSearchTypes constructor(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : BaseUseCase<Observable<BookingViewState>, Void?>(apiService, cacheContext) {

    /**
     * Replaced with a fresh list by populateSearchTypes on each call.
     */
    private var searchTypes: MutableList<BookingViewState.BookingStep> = ArrayList()

    private fun populateSearchTypes() {
        // This local shadows the field, so the field is reached through this.
        val searchTypes = BookingViewState.BookingStepType.values()
        this.searchTypes = ArrayList()

        var position = 0

        // Positions follow the enum's declaration order starting from 0, so the third type gets
        // position 2.
        for (searchType in searchTypes) {
            this.searchTypes.add(BookingViewState.BookingStep(searchType, position))
            position++
        }
    }

    private fun buildSearchTypes(): BookingViewState {
        populateSearchTypes()
        val bookingViewState = BookingViewState(searchTypes)
        cacheContext.save(bookingViewState)
        return bookingViewState
    }

    override fun buildUseCase(v: Void?): Observable<BookingViewState> {
        return Observable.fromCallable { buildSearchTypes() }
    }
}
