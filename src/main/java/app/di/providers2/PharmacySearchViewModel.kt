/*
 * Searches pharmacies by postcode and tracks the user's pick. `loadPharmacies` returns a flat
 * list, optionally limited to urgent pharmacies. `searchByPostcode` combines the user account with
 * the search, caches the raw pharmacy entities, and builds a `PharmacySearchResult`, or an error
 * key for an invalid postcode. `mediatorResult` mirrors whichever of `selectedPharmacy` or
 * `confirmedPharmacy` was set last.
 */
package app.di.providers2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.config.UserAccount
import app.fields.FieldAction
import app.fields.ValueState
import app.pharmacy.model.PharmacyEntity
import app.pharmacy.model.PharmacySearchEntity
import app.pharmacy2.PharmacySearchResult
import app.pharmacy2.PharmacyTab
import app.prescriptions.PharmacySearchRepository
import app.repo.CacheManager
import app.repo.EntityCache
import app.resource.BaseViewModel2
import app.resource.Resource
import app.validation.Validator
import app.validation.Validators
import com.rennevo.base.mapper.DomainEntityMapper
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import messages.model.NotificationMessage
import app.settings2.CommunicationPreferencesUseCase
import app.rx.RxSchedulers

class PharmacySearchViewModel(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseViewModel2() {
    private val pharmacyRepository = CommunicationPreferencesUseCase(apiService, cacheContext)
    private val searchRepository = PharmacySearchRepository(apiService, cacheContext)
    private val mapper = DomainEntityMapper()

    val pharmacyListState: MutableLiveData<Resource<List<NotificationMessage>>> = MutableLiveData()
    val postcodeState: MutableLiveData<Resource<PharmacySearchResult>> = MutableLiveData()
    val selectedPharmacy: MutableLiveData<NotificationMessage> = MutableLiveData()
    val confirmedPharmacy: MutableLiveData<NotificationMessage> = MutableLiveData()
    val cacheEntry: EntityCache<PharmacyEntity> = cacheContext.getCache(PharmacyEntity::class.java)
    val mediatorResult = MediatorLiveData<NotificationMessage>()

    /**
     * As with any `MediatorLiveData`, these sources are only forwarded while `mediatorResult` has
     * an active observer.
     */
    init {
        mediatorResult.addSource(selectedPharmacy) { mediatorResult.value = it }
        mediatorResult.addSource(confirmedPharmacy) { mediatorResult.value = it }
    }

    class UserAndSearchEntity(val userEntity: UserAccount,
                              val pharmacySearchEntity: PharmacySearchEntity)

    /**
     * The tab list always holds just `ALL_PHARMACY`, and the first constructor argument is fixed
     * at 0.
     */
    fun toPostcodeResult(result: UserAndSearchEntity): PharmacySearchResult {
        val pharmacyTabState = ArrayList<PharmacyTab>()
        pharmacyTabState.add(PharmacyTab.ALL_PHARMACY)
        /**
         * Elvis binds tighter than `&&`, so this reads as: not a guardian AND (`isTriaged`, or
         * false when there is no appointment). A non-guardian with no appointment gets false.
         */
        val guardian = !result.userEntity.isGuardian && result.userEntity.appointment?.isTriaged ?: false
        return PharmacySearchResult(0,
            guardian, pharmacyTabState,
            mapper.mapAll(result.pharmacySearchEntity.pharmacyEntities)!!,
            result.pharmacySearchEntity.searchedPostCode, result.pharmacySearchEntity.isPostcodeValid
        )
    }

    /**
     * Uses the POSTCODE validator. The postcode is wrapped in a `ValueState` with its flag set to
     * true, and null is passed through to the validator.
     */
    fun validatePostcode(postcode: String?): Validator.ValidationResult {
        return Validators.forType(FieldAction.FieldType.POSTCODE)
            .validate(ValueState(postcode, true))
    }

    /**
     * Flattens the mapped pharmacies, drops non-urgent ones unless `showAll`, and gathers the rest
     * with `toList`. A search with no matches, or none urgent, yields an empty list rather than an
     * error.
     */
    fun loadPharmacies(postCode: String, showAll: Boolean) {
        setLoading(pharmacyListState)
        disposables.add(
            searchRepository.fetchPharmacies(postCode)
                .map { mapper.mapAll(it.pharmacyEntities) }
                .flatMapIterable { it }
                .filter { if (showAll) true else it.isUrgent }
                .toList()
                .compose(RxSchedulers.singleTransformer())
                .subscribe(
                    { setValue(pharmacyListState, it) },
                    { setErrorMessage(pharmacyListState, it.message) }
                )
        )
    }

    /**
     * The account and search results are paired by `zipWith`, so a failure of either call sets
     * "API_ERROR".
     */
    fun searchByPostcode(postCode: String?) {
        setLoading(postcodeState)
        disposables.add(
            pharmacyRepository.fetchUserAccount(null)
                .zipWith(searchRepository.fetchPharmacies(postCode))
                { userEntity, pharmacySearchEntity -> UserAndSearchEntity(userEntity, pharmacySearchEntity) }
                .flatMap {
                    // The entities are cached before postcode validity is checked, so results for
                    // an invalid postcode are cached too.
                    cacheEntry.addAll(it.pharmacySearchEntity.pharmacyEntities)
                    Observable.just(it)
                }.compose<UserAndSearchEntity>(RxSchedulers.observableTransformer())
                .subscribe(
                    {
                        if (it.pharmacySearchEntity.isPostcodeValid) {
                            setValue(postcodeState, toPostcodeResult(it))
                        } else {
                            // Observers receive the key "INVALID_POSTCODE" rather than display
                            // text, and "API_ERROR" for request failures.
                            setErrorMessage(postcodeState, "INVALID_POSTCODE")
                        }
                    },
                    { setErrorMessage(postcodeState, "API_ERROR") }
                )
        )
    }
}
