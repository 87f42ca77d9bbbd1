/*
 * On subscription, stores the given ProviderService as the form's selected service and saves the
 * form.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.AvailableDate
import app.model4.BookingFormState
import app.model4.ProviderService
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class SaveBookingDetails(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable, ProviderService>(apiService, cacheContext) {

    private fun saveDetails(args: ProviderService) {
        serviceLocator.get(BookingFormState::class.java).let {
            it.selectedService = args
            serviceLocator.save(it)
        }
        // The cached available dates are cleared because they were built for the previous service.
        serviceLocator.getCache(AvailableDate::class.java).clear(false)
    }

    override fun run(args: ProviderService): Completable {
        return Completable.fromAction { saveDetails(args) }
    }
}
