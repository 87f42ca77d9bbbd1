/*
 * Drives a pharmacy nomination screen. It loads consent preferences and the user account together
 * to decide whether nomination is allowed, then sends a nomination, with or without a consent
 * update, and caches the prescription data the nomination returns. Progress is reported through
 * `Resource` LiveData states. `loadPharmacyState` sets `medicalRecordsEnabled` and `useNhsNumber`,
 * which the nomination methods and `updateConsents` read later, so it has to finish before
 * nominating for those flags to reflect fetched data. Every subscription is added to `disposables`
 * from `BaseViewModel2`.
 */
package app.di.providers2

import analytics2.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.config.UserAccount
import app.consent.model.ConsentItem
import app.consent.model.ConsentPreferences
import app.flags.ViewState
import app.prescriptions.CachePrescriptionUseCase
import app.prescriptions.NominatePharmacyUseCase
import app.prescriptions.NominatedPharmacyUseCase
import app.prescriptions.PrescriptionCodeCacheUseCase
import app.resource.BaseViewModel2
import app.resource.Resource
import app.usecase.FetchUserConsentUseCase
import app.usecase.UpdateUserConsentUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import app.settings2.CommunicationPreferencesUseCase
import app.articles.UseCasesWrapper
import app.rx.RxSchedulers

class PharmacyNominationViewModel(useCasesWrapper: UseCasesWrapper): BaseViewModel2() {

    /**
     * Set by `loadPharmacyState` from two appointment flags. When true, a MedicalRecords consent
     * item is sent with the nomination and the analytics event carries the medical record
     * parameter.
     */
    var medicalRecordsEnabled: Boolean = false

    /**
     * Holds the user's current UseNhsNumber consent as fetched by `loadPharmacyState`.
     * `nominatePharmacy` reports it to analytics, since that path sends no new consent.
     */
    var useNhsNumber: Boolean = false

    private val userSessionApi = useCasesWrapper.userSessionApiService
    private val cache = useCasesWrapper.cacheContext
    private val fetchConsentUseCase = FetchUserConsentUseCase(useCasesWrapper)
    private val communicationPreferencesUseCase = CommunicationPreferencesUseCase(userSessionApi, cache)
    private val cachePrescriptionUseCase = CachePrescriptionUseCase(userSessionApi, cache)
    private val prescriptionCodeCacheUseCase = PrescriptionCodeCacheUseCase(userSessionApi, cache)
    private var nominatePharmacyUseCase = NominatePharmacyUseCase(userSessionApi, cache)
    private val updateUserConsentUseCase = UpdateUserConsentUseCase(userSessionApi, cache)
    private val nominatedPharmacyUseCase = NominatedPharmacyUseCase(userSessionApi, cache)

    /**
     * Carries the result of `isNominationAllowed`, computed in `loadPharmacyState`.
     */
    val consentState = MutableLiveData<Resource<Boolean>>()
    val nominationState = MutableLiveData<Resource<Boolean>>()
    /**
     * `loadUserEntity` fills this with the nominated care provider id. It holds an empty string
     * when there is no id or the lookup fails.
     */
    val errorMessage = MutableLiveData<Resource<String>>()
    val userEntityState = MutableLiveData<Resource<Boolean>>()

    /**
     * Only records an analytics event and changes no consent. Booleans are sent as the strings
     * "True"/"False". For example, `isAlvoNia`=true, `useYourNhsNumber`=false and
     * `medicalRecordsEnabled`=true give IS_SMART_PHARMACY "True", USE_YOUR_NHS_NUMBER "False" and
     * ACCESS_MEDICAL_RECORD_CONSENT "False".
     */
    private fun updateConsents(isAlvoNia: Boolean, useYourNhsNumber: Boolean) {
        val params = HashMap<AnalyticsTracker.EventParameter, String>()
        params[AnalyticsTracker.EventParameter.IS_SMART_PHARMACY] = if (isAlvoNia) "True" else "False"
        params[AnalyticsTracker.EventParameter.USE_YOUR_NHS_NUMBER] = if (useYourNhsNumber) "True" else "False"

        if (medicalRecordsEnabled) {
            // Both branches reduce to the value of `useYourNhsNumber`, so the medical record
            // parameter always matches it.
            params[AnalyticsTracker.EventParameter.ACCESS_MEDICAL_RECORD_CONSENT] = if (!useYourNhsNumber)
                "False"
            else (if (useYourNhsNumber) "True" else "False")
        }

        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.NOMINATE_PHARMACY,
            AnalyticsTracker.EventName.NOMINATE_PHARMACY, params)
    }

    /**
     * Allowed only when all of these hold: the user has not opted in to UseNhsNumber, is not a
     * guardian, is not suspended, and a cached `ViewState` exists and is selected. A missing
     * `ViewState` counts as not selected.
     */
    private fun isNominationAllowed(it: ConsentPreferences, userAccount: UserAccount): Boolean {
        val viewState = cache.get(ViewState::class.java)
        return !it.isOptedIn(ConsentItem.ConsentType.UseNhsNumber) && !userAccount.isGuardian &&
                !userAccount.isSuspended && (viewState?.isSelected() ?: false)
    }

    /**
     * On success, `userEntityState` gets the nomination flag and `errorMessage` gets the care
     * provider id. On failure, the states become false and an empty string, so observers always
     * receive a value.
     */
    fun loadUserEntity() {
        disposables.add(
            nominatedPharmacyUseCase.execute(null)
                .subscribe({
                    setValue(userEntityState, it.isNominated)
                    setValue(errorMessage, it.careProviderId ?: "")
                },
                    {
                        setValue(userEntityState, false)
                        setValue(errorMessage, "")
                    })
        )
    }

    /**
     * Compares case-insensitively. A null `pharmacyId` gives false.
     */
    fun matchesPharmacyId(pharmacyId: String?, selectedPharmacyId: String) =
        selectedPharmacyId.equals(pharmacyId, true)

    /**
     * Nominates, then hands the emitted pharmacy to `cachePrescriptionUseCase`. `nominationState`
     * succeeds only after that caching completes, and a failure in either step sets the error.
     */
    fun nominatePharmacy(pharmacyId: String, isAlvoNia: Boolean) {
        setLoading(nominationState)
        disposables.add(
            nominatePharmacyUseCase.execute(pharmacyId)
                .flatMapCompletable { cachePrescriptionUseCase.execute(it) }
                .compose(RxSchedulers.completableTransformer())
                .subscribe(
                    { setSuccess(nominationState) },
                    { setError(nominationState) }
                )
        )
        // Runs as soon as the request is subscribed, so the event is tracked whether or not the
        // nomination later succeeds.
        updateConsents(isAlvoNia, useNhsNumber)
    }

    /**
     * The same `useYourNhsNumber` value is sent both as the UseNhsNumber consent and, when medical
     * records are enabled, as the MedicalRecords consent.
     */
    fun nominatePharmacyWithConsent(pharmacyId: String, useYourNhsNumber: Boolean, isAlvoNia: Boolean) {
        setLoading(nominationState)

        val bodyList = mutableListOf(
            ConsentItem(ConsentItem.ConsentType.UseNhsNumber.typeName, useYourNhsNumber)
        )
        if (medicalRecordsEnabled) bodyList.add(ConsentItem(ConsentItem.ConsentType.MedicalRecords.typeName, useYourNhsNumber))

        // `zipWith` waits for both the nomination and the consent update, keeps only the pharmacy,
        // and discards the consent result. If either call errors, the chain errors and
        // `nominationState` is set to error.
        disposables.add(
            nominatePharmacyUseCase.execute(pharmacyId)
                .zipWith(updateUserConsentUseCase
                    .execute(UpdateUserConsentUseCase.UpdateConsentArgs(bodyList)))
                { pharmacyEntity, _ -> pharmacyEntity
                }
                .flatMapCompletable { pharmacy -> cachePrescriptionUseCase.execute(pharmacy) }
                .compose(RxSchedulers.completableTransformer())
                .subscribe(
                    { setSuccess(nominationState) },
                    { setError(nominationState) }
                )
        )

        updateConsents(isAlvoNia, useYourNhsNumber)
    }

    /**
     * Results and errors are both ignored, and no LiveData is updated.
     */
    fun removePharmacy(pharmacyId: String) {
        disposables.add(
            prescriptionCodeCacheUseCase.execute(pharmacyId)
                .compose(RxSchedulers.completableTransformer())
                .subscribe(
                    { },
                    { }
                )
        )
    }

    /**
     * `zip` pairs each consent emission with the account emission in the same position, so nothing
     * is delivered until both sources have emitted.
     */
    fun loadPharmacyState() {
        setLoading(consentState)
        disposables.add(
            Observable.zip(
                fetchConsentUseCase.buildConsentFlow(null),
                communicationPreferencesUseCase.fetchUserAccount(null),
                BiFunction<ConsentPreferences, UserAccount, Pair<ConsentPreferences, UserAccount>> { userConsent, userEntity ->
                    Pair(userConsent, userEntity)
                }
            )
                .compose<Pair<ConsentPreferences, UserAccount>>(RxSchedulers.observableTransformer())
                .subscribe(
                    {
                        // Both appointment flags must be true. A null appointment makes this
                        // false.
                        val medicalRecordsEnabled = it.second.appointment?.isReschedulable == true
                                && it.second.appointment?.isTransportRequired == true

                        this.medicalRecordsEnabled = medicalRecordsEnabled

                        this.useNhsNumber = it.first.isOptedIn(ConsentItem.ConsentType.UseNhsNumber)
                        // Runs after both fields above are updated, so observers of `consentState`
                        // see the new flags.
                        setValue(consentState, isNominationAllowed(it.first, it.second))
                    },
                    { setError(consentState) }
                )
        )
    }
}
