/*
 * Fetches two cached records in parallel and zips them into a pair, which the subscriber splits:
 * the provider record is mapped into the view model, and the booking view state decides whether
 * that model is marked available. The result goes to showServiceResult, and any failure from
 * either source goes to handleError. getQuery reads from the same cache manager that backs both
 * loaders.
 */
package app.presenter3

import app.booking.CachedEntityLoader
import app.booking.CachedRecordLoader
import app.booking.mvp.ServiceSearchPresenter
import app.mappers.ServiceMapper
import app.model4.BookingFormState
import app.model4.BookingViewState
import app.model4.ProviderService
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import app.rx.RxSchedulers

class CareProviderDetailsPresenter(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : ServiceSearchPresenter() {

    private val careProviderUseCase = CachedEntityLoader(apiService, cacheContext)
    private val renriZaUseCase = CachedRecordLoader(apiService, cacheContext)
    private val careProviderMapper = ServiceMapper()

    private fun combine(
        careprovider: ProviderService,
        renriZaModel: BookingViewState
    ): Pair<ProviderService, BookingViewState> {
        return Pair(careprovider, renriZaModel)
    }

    override fun loadServices() {
        disposables.add(
            careProviderUseCase.execute(null).zipWith(
                renriZaUseCase.execute(null),
                { careprovider: ProviderService, renriZaModel: BookingViewState ->
                    combine(careprovider, renriZaModel)
                })
                .compose(RxSchedulers.singleTransformer())
                .subscribe({ careProviderPair ->
                    val option = careProviderPair.second.selectedOption
                    // Available is true only when the selected option and its description are both
                    // non-null and the description is non-empty: for example, a description of ""
                    // becomes null through takeUnless, so available is false.
                    val providerService = careProviderMapper.map(careProviderPair.first)
                    providerService.available =
                        option?.description?.takeUnless { it.isEmpty() } != null
                    view.showServiceResult(providerService)
                }, { error ->
                    handleError(error)
                })
        )
    }

    override fun getQuery(): String? {
        // Query text is the notes field of the BookingFormState held in the shared cache.
        return cacheContext.get(BookingFormState::class.java).notes
    }
}
