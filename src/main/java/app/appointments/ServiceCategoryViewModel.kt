package app.appointments

import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsTracker
import app.booking.SetBiometricLoginUseCase
import app.booking2.ServiceRepository
import app.settings2.CommunicationPreferencesUseCase
import app.model7.ServiceItem
import app.repo.CacheManager
import app.resource.BaseViewModel2
import app.resource.Resource
import app.rx.RxSchedulers
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

/**
 * ViewModel for the service category section. It loads the practice service categories for the
 * current user.
 */
class ServiceCategoryViewModel(
    apiService: UserSessionApiService,
    cacheContext: CacheManager) : BaseViewModel2() {

    private val userRepository = CommunicationPreferencesUseCase(apiService, cacheContext)
    private val bookingRepository = SetBiometricLoginUseCase(apiService, cacheContext)
    private val serviceRepository = ServiceRepository(apiService, cacheContext)

    val servicesLiveData = MutableLiveData<Resource<List<ServiceItem>>>()

    var isSingleService: Boolean = false
        private set

    /**
     * Loads the practice service categories to display on the screen.
     */
    fun loadServices() {
        userRepository.getCurrentUser(null)
            .compose(RxSchedulers.applySchedulers())
            .flatMap { Observable.just(serviceRepository.buildServices(it)) }
            .subscribe({
                // True only when the built list has exactly two items. One item or three items
                // both give false.
                isSingleService = it.size == 2
                postSuccess(servicesLiveData, it)
                // Runs after the list is posted. Its outcome is ignored, so it cannot change the
                // screen state.
                fetchServices(isSingleService)
            }, { postError(servicesLiveData) })
            .also { disposables.add(it) }
    }

    /**
     * Passes the flag to the booking use case. Errors are ignored.
     */
    private fun fetchServices(enabled: Boolean) {
        bookingRepository.buildSetBiometric(enabled)
            .compose(RxSchedulers.io())
            .subscribe({ }, { })
            .also { disposables.add(it) }
    }

    /**
     * Tracks the patient's service category type.
     */
    fun trackServiceCategory(gpPractice: Boolean) {
        AnalyticsTracker.trackEvent(
            AnalyticsTracker.EventCategory.SERVICE_CATEGORY,
            if (gpPractice) AnalyticsTracker.EventName.GP_PRACTICE else AnalyticsTracker.EventName.NON_GP_PRACTICE
        )
    }
}
