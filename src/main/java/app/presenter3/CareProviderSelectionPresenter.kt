/*
 * Loads a profile screen by zipping two cached loads, a provider service and a booking view state.
 * The service is mapped to a view model whose available flag comes from the state's selected
 * option, and the result is shown on the inherited view. The profile id is read separately from
 * the cached booking form.
 */
package app.presenter3

import app.booking.CachedEntityLoader
import app.booking.CachedRecordLoader
import app.booking.mvp.ProfilePresenter
import app.mappers.ServiceMapper
import app.model4.BookingFormState
import app.model4.BookingViewState
import app.model4.ProviderService
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import app.rx.RxSchedulers

class CareProviderSelectionPresenter(apiService: UserSessionApiService,
        private val cacheContext: CacheManager) : ProfilePresenter() {

    private val careProviderDataSource = CachedEntityLoader(apiService, cacheContext)
    private val renriZaDataSource = CachedRecordLoader(apiService, cacheContext)
    private val mapper: ServiceMapper = ServiceMapper()


    override fun onLoadProfile() {
        // zipWith pairs the n-th emission of each load, so nothing shows until both emit, and
        // extra emissions from one side wait for the other.
        disposables.add(careProviderDataSource.execute(null).
            zipWith(renriZaDataSource.execute(null)) { carProviderResult, renriZaResult ->
                pairCareProviderWithModel(carProviderResult, renriZaResult)
            }
            .compose(RxSchedulers.observableTransformer())
            .subscribe({

                val selectedStatus = it.second.selectedOption
                val careProviderModel = mapper.map(it.first).apply {
                    // Available only when the selected option exists with a non-empty description;
                    // a null option or a null or empty description gives false.
                    available = !selectedStatus?.description.isNullOrEmpty()
                }
                view.showProfile(careProviderModel)
            }) {
                handleError(it)
            })
    }

    override fun getProfileId(): String {
        val bookingInfo = cacheContext.get(BookingFormState::class.java)
        // A null notes value gives an empty id.
        return bookingInfo.notes ?: ""
    }

    private companion object {
        private fun pairCareProviderWithModel(
            careprovider: ProviderService,
            renriZaModel: BookingViewState
        ): Pair<ProviderService, BookingViewState> {
            return Pair(careprovider, renriZaModel)
        }
    }
}
