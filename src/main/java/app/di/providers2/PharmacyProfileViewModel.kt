/*
 * Loads the profile of the user's nominated pharmacy. It looks up the nominated pharmacy to get
 * its `careProviderId`, fetches that pharmacy's profile, maps it to a `MessageWrapper`, and
 * publishes it through `profileState`. On any failure in the chain, the error's message is
 * published instead.
 */
package app.di.providers2

import androidx.lifecycle.MutableLiveData
import app.mapping.WrappedItemMapper
import app.prescriptions.NominatedPharmacyUseCase
import app.prescriptions.PharmacyProfileRepository
import app.repo.CacheManager
import app.resource.BaseViewModel2
import app.resource.Resource
import com.rennevo.network.UserSessionApiService
import messages.model.MessageWrapper
import app.rx.RxSchedulers

class PharmacyProfileViewModel(apiService: UserSessionApiService, cacheContext: CacheManager): BaseViewModel2() {

    private val pharmacyRepository = PharmacyProfileRepository(apiService, cacheContext)
    private val profileMapper = WrappedItemMapper()
    private val searchRepository = NominatedPharmacyUseCase(apiService, cacheContext)

    private val profileState = MutableLiveData<Resource<MessageWrapper>>()

    /**
     * Returns the mutable LiveData itself, not a read-only view.
     */
    fun getProfileState() = profileState

    fun loadProfile() {
        disposables.add(
            searchRepository.execute(null).flatMap {
                // Each nominated-pharmacy emission starts a profile fetch for its
                // `careProviderId`, and `flatMap` merges every resulting profile into
                // `profileState`.
                pharmacyRepository.fetchPharmacyProfile(it.careProviderId)
                    .map { result -> profileMapper.map(result) }
            }
                .compose<MessageWrapper>(RxSchedulers.observableTransformer())
                .subscribe(
                    { setValue(profileState, it) },
                    { setErrorMessage(profileState, it.message) }
                )
        )
    }

}
