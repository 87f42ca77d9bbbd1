/*
 * Merges four sources into one stream of the tracking ViewState: account settings, patient
 * consent, user tracking and the nominated pharmacy. combineLatest waits until every source has
 * emitted at least once. After that, each new emission from any source reruns the combiner, which
 * copies flags from the latest four values onto one ViewState and saves it. The state is read from
 * the cache once per createStream call, and the same object is changed on every later emission.
 */
package app.usertracking

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.usecase.FetchUserConsentUseCase
import app.usecase.GetAccountSettingsUseCase
import app.prescriptions.NominatedPharmacyUseCase
import app.flags.ViewState
import app.consent.model.ConsentItem
import app.consent.model.ConsentPreferences
import app.config.UserAccount
import app.config.ResearchManagerConfig
import app.pharmacy.model.PharmacyEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

// Combines account, consent, tracking and pharmacy data into the cached tracking state.
class UserTrackingCombiner(useCasesWrapper: UseCasesWrapper) : BaseUseCase<Observable<ViewState>, Void>(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {

    /**
     * Wraps each combined state in Observable.just, so the flatMap emits the same object
     * unchanged.
     */
    private object flatMapFn : Function<ViewState, ObservableSource<out ViewState>> {
        override fun apply(it: ViewState): ObservableSource<out ViewState> {
            return Observable.just(it)
        }
    }

    private val userSessionApiService = useCasesWrapper.userSessionApiService

    private val cacheManager = useCasesWrapper.cacheContext

    private val userTrackingUseCase = UserTrackingFetchUseCase(userSessionApiService, cacheManager)

    private val getAccountSettingsUseCase = GetAccountSettingsUseCase(userSessionApiService, cacheManager)

    private val fetchPatientConsentUseCase = FetchUserConsentUseCase(useCasesWrapper)

    private val nominatedPharmacyUseCase = NominatedPharmacyUseCase(userSessionApiService, cacheManager)

    private fun createCombinerFn(): Function4<UserAccount, ConsentPreferences,
            ResearchManagerConfig, PharmacyEntity, ViewState> {

        // The cache is read when the combiner is built, not on each emission. The Ref lets the
        // lambda replace a missing state and keep that replacement for later emissions.
        val entity = Ref.ObjectRef<ViewState>().apply { element = cacheManager.get(ViewState::class.java) }
        return Function4<UserAccount, ConsentPreferences, ResearchManagerConfig, PharmacyEntity, ViewState> { userEntity, userConsentResponse, userTrackingResponseWrapper, pharmacyEntity ->
            run {
                if (entity.element == null) {
                    entity.element = ViewState()
                }
                entity.element!!.also { v ->
                    v.setVisible(!userEntity.isGuardian)
                    v.setSelected(userEntity.appointment.isNhsNumberEnabled)
                    v.setLoading(userEntity.isCarerAccess)
                    v.setExpanded(userEntity.appointment.isTriaged)
                    // When settings is null, both the error flag and the enabled flag fall back to
                    // false.
                    v.setError(userTrackingResponseWrapper.settings?.first ?: false)
                    v.setEnabled(userTrackingResponseWrapper.settings?.second?: false)
                    v.setDirty(userConsentResponse.isOptedIn(ConsentItem.ConsentType.UseNhsNumber))
                    // An empty pharmacy model leaves hidden and label with whatever values the
                    // cached state already held; it does not clear them.
                    if (pharmacyEntity is PharmacyEntity.EmptyDomainModel) {
                        // no-op
                    } else {
                        v.setHidden(pharmacyEntity.isAlvoNia)
                        v.setLabel(pharmacyEntity.name)
                    }

                    v.setActive(userEntity.appointment.isOnlineServicesDisabled)
                    v.setFocused(userEntity.hasProxyAccess())
                    v.setChecked(userEntity.searchFilter?.isAvailableOnly ?: false)

                    // The state is saved on every emission, so the cache holds the newest
                    // combination before it is emitted downstream.
                    cacheManager.save(v)
                }
            }
        }
    }

    /**
     * The argument is passed to three of the sources, while account settings always receives null.
     * An error from any source ends the combined stream.
     */
    fun createStream(v: Void?): Observable<ViewState>  {
        return Observable.combineLatest(
            getAccountSettingsUseCase.getAccountSettings(null),
            fetchPatientConsentUseCase.buildConsentFlow(v),
            userTrackingUseCase.fetchUserTracking(v),
            nominatedPharmacyUseCase.execute(v),
            createCombinerFn()
        ).flatMap(flatMapFn)
    }
}
