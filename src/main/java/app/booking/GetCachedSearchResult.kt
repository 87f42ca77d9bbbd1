/*
 * Emits the service option selected in the cached booking view state as a Single. The search args
 * are not read.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingViewState
import app.model4.RenriZaServiceDescriptionEntity as RenriZaServiceDescription
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Single

class GetCachedSearchResult constructor(
    apiService: UserSessionApiService,
    context: CacheManager) : BaseUseCase<Single<RenriZaServiceDescription>, CareProviderSearch.Args?>(apiService, context) {

    override fun buildUseCase(args: CareProviderSearch.Args?): Single<RenriZaServiceDescription> {
        val bookingViewState = cacheContext.get(BookingViewState::class.java)
        // A missing view state and an unset option both lead to the else branch.
        val option = bookingViewState?.selectedOption
        return if (option != null) Single.just(option) else Single.defer<RenriZaServiceDescription> { null }
    }
}
