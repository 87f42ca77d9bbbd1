package app.booking.mvp

import com.rennevo.network.UserSessionApiService
import app.repo.CacheManager

abstract class ServicePresenter(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BasePresenter<AvailabilityView>(apiService, cacheContext) {
    /**
     * Subclasses choose a service by name; null is accepted.
     */
    abstract fun selectService(serviceName: String?)
}
