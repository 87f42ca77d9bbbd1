/*
 * Loads the user's nominated pharmacy and then its profile, and posts the mapped result or the
 * error to profileLiveData. loadPharmacyProfile chains the two repository calls with flatMap, so
 * the profile request starts only after the nominated pharmacy arrives. The chain runs on the
 * schedulers from RxSchedulers, and its subscription goes into the inherited disposables.
 */
package app.pharmacy

import androidx.lifecycle.MutableLiveData
import app.prescriptions.NominatedPharmacyUseCase
import app.prescriptions.PharmacyProfileRepository
import app.mapping.WrappedItemMapper
import app.repo.CacheManager
import app.resource.BaseViewModel2
import app.resource.Resource
import com.rennevo.network.UserSessionApiService
import messages.model.MessageWrapper as PharmacyMessageWrapper
import app.rx.RxSchedulers

class PharmacyProfileViewModel(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseViewModel2() {

    private val pharmacyListRepository = NominatedPharmacyUseCase(apiService, cacheContext)
    private val profileState = WrappedItemMapper()
    private val profileRepository =
        PharmacyProfileRepository(apiService, cacheContext)
    val profileLiveData = MutableLiveData<Resource<PharmacyMessageWrapper>>()

    fun loadPharmacyProfile() {
        val profileObservable = pharmacyListRepository.execute(null)
            .flatMap { nominatedPharmacy ->
                profileRepository.fetchPharmacyProfile(nominatedPharmacy.nacsCode)
                    .map { pharmacyProfileModel ->
                        // tag the mapped profile with the nominated pharmacy's code
                        profileState.map(pharmacyProfileModel).apply {
                            // A null nacsCode is stored as an empty string; a null payload skips
                            // the tagging.
                            payload?.pharmacyCareProviderId = nominatedPharmacy.nacsCode ?: ""
                        }
                    }
            }

        // On success the mapped wrapper is posted; on failure only the Throwable's message is
        // posted, and that message may be null.
        disposables.add(
            profileObservable
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    {
                        postSuccess(
                            profileLiveData,
                            it
                        )
                    },
                    { postError(profileLiveData, it.message) }
                )
        )
    }
}
