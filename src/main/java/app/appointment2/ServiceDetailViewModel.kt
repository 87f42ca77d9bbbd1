/*
 * Loads a cached search result, maps it into a service description model, and publishes the
 * outcome in a private LiveData. That LiveData is exposed through a getter. The loader and mapper
 * are created once per view model from the injected API service and cache.
 */
package app.appointment2

import androidx.lifecycle.MutableLiveData
import app.booking.GetCachedSearchResult
import app.mappers.TimeSlotMapper2
import app.repo.CacheManager
import app.resource.BaseViewModel2
import app.resource.Resource
import app.rx.RxSchedulers
import app.appointment.RenriZaServiceDescriptionModel as ServiceDescriptionModel
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService

class ServiceDetailViewModel(
    private val authorizationApiService: AuthorizationApiService,
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseViewModel2() {

    private val descriptionLoader = GetCachedSearchResult(apiService, cacheContext)
    private val descriptionMapper = TimeSlotMapper2()

    private val descriptionState = MutableLiveData<Resource<ServiceDescriptionModel>>()

    /**
     * No loading state is published before the request. On failure the error is replaced by an
     * empty message, so observers cannot tell failures apart.
     */
    fun loadServiceDescription() {
        disposables.add(
            descriptionLoader.execute( null)
                .map { descriptionMapper.map(it) }
                .compose(RxSchedulers.singleTransformer())
                .subscribe(
                    { model -> showSuccess(descriptionState, model) },
                    { showError(descriptionState, "") }
                )
        )
    }

    /**
     * Returns the same mutable instance, so callers can also set its value directly.
     */
    val descriptionStateValue: MutableLiveData<Resource<ServiceDescriptionModel>>
        get() = descriptionState
}
