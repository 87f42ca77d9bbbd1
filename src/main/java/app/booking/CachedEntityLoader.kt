/*
 * Emits the service already selected in the cached BookingFormState. If there is no form state or
 * no selected service, it completes with no items instead, and it never calls the network.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingFormState
import app.model4.ProviderService
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

class CachedEntityLoader
    (private val apiService:   com.rennevo.network.UserSessionApiService,private val context: CacheManager) :
    BaseUseCase<Observable<ProviderService>, Void?>(apiService,context) {

    override fun execute(args: Void?): Observable<ProviderService> {
        val viewModel =   serviceLocator.get(BookingFormState::class.java)

        return if (viewModel?.selectedService != null) {
            Observable.just(viewModel.selectedService!!)
        } else Observable.defer { emptySource() }
    }

    // Returns an empty source, so subscribers get onComplete without onNext; the defer in execute
    // builds it only at subscription.
    private fun emptySource(): ObservableSource<ProviderService>?{
        return Observable.empty()
    }
}
