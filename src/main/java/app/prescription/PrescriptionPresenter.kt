/*
 * Drives the prescription summary screen. loadSummary reads remote config, then checks whether
 * prescription records are not secured and whether their cache has expired, and asks the view to
 * load the summary in that case. refreshSummary gathers the user account, the nominated pharmacy
 * and cached navigation data to fill the view. Every use case is built on the one API service and
 * cache manager taken from the wrapper. Each subscription goes into the inherited disposables, and
 * each error goes to handleError.
 */
package app.prescription

import app.articles.UseCasesWrapper
import app.config.UserAccount
import app.config2.RemoteConfig
import app.mapping.PrescriptionRequestNavigationMapper
import app.payment2.CheckFileSecureUseCase
import app.payment2.IsCacheExpiredUseCase
import app.pharmacy.model.PharmacyEntity
import app.pharmacy.model.PrescriptionRequestNavigationEntity
import app.presenter.patient.AbstractSummaryPresenter
import app.prescriptions.CachedSessionLoader
import app.prescriptions.NominatedPharmacyUseCase
import app.repo.CacheManager
import app.rx.RxSchedulers
import app.settings2.CommunicationPreferencesUseCase
import app.settings2.DefaultSettingsUseCase
import clinic.RecordKind
import com.rennevo.network.UserSessionApiService
import data.store.PatientDataStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import messages.model.PrescriptionRequestNavigationModel

internal class PrescriptionPresenter(
    useCasesWrapper: UseCasesWrapper,
    globalSettingsAndRegexRepo: PatientDataStore
) : AbstractSummaryPresenter() {

    /**
     * These two fields must stay above the use-case fields, because Kotlin initialises properties
     * in declaration order and each use case below is built from them.
     */
    private val userSessionApi: UserSessionApiService = useCasesWrapper.userSessionApiService
    private val cacheContext: CacheManager = useCasesWrapper.cacheContext

    private val communicationPreferencesUseCase: CommunicationPreferencesUseCase =
        CommunicationPreferencesUseCase(userSessionApi, cacheContext)

    private val checkFileSecureUseCase: CheckFileSecureUseCase =
        CheckFileSecureUseCase(userSessionApi, cacheContext)

    private val isCacheExpiredUseCase: IsCacheExpiredUseCase =
        IsCacheExpiredUseCase(userSessionApi, cacheContext)

    private val nominatedPharmacyUseCase: NominatedPharmacyUseCase =
        NominatedPharmacyUseCase(userSessionApi, cacheContext)

    private val cachedSessionLoader: CachedSessionLoader =
        CachedSessionLoader(userSessionApi, cacheContext)

    private val prescriptionRequestNavigationMapper: PrescriptionRequestNavigationMapper =
        PrescriptionRequestNavigationMapper()

    private val defaultSettingsUseCase: DefaultSettingsUseCase =
        DefaultSettingsUseCase(useCasesWrapper, globalSettingsAndRegexRepo)

    /**
     * The filter drops a true isFileSecure result, so a secured file ends the chain with nothing
     * emitted and the view untouched. Only a false result reaches flatMap, which then asks whether
     * the prescription cache has expired. Only a true expiry result makes the view reload its
     * summary.
     */
    private fun checkPrescriptionAccess() {
        disposables.add(
            checkFileSecureUseCase.isFileSecure(RecordKind.Prescription)
                .filter(NegatedBooleanPredicate)
                .flatMap {
                    isCacheExpiredUseCase.checkCacheExpired(RecordKind.Prescription).toMaybe()
                }
                .subscribe({
                    if (it) {
                        view.loadSummary()
                    }
                }, {
                    handleError(it)
                })
        )
    }

    /**
     * Runs the settings lookup on the shared schedulers. The access check starts only when the
     * config's referral flag is on; with the flag off, nothing further happens.
     */
    override fun loadSummary() {
        disposables.add(
            defaultSettingsUseCase.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    { entity: RemoteConfig ->
                        if (entity.nhsReferralEnabled)
                            checkPrescriptionAccess()
                    },
                    { throwable: Throwable ->
                        handleError(throwable)
                    }
                ))
    }

    /**
     * combineLatest emits only after all three sources have emitted at least once, and again each
     * time any of them emits, so each emission replaces what the view shows. The navigation entity
     * is mapped to a view model inside the combiner.
     */
    override fun refreshSummary() {
        view.showLoading()
        disposables.add(
            Observable.combineLatest(
                communicationPreferencesUseCase.getUserAccount(null),
                nominatedPharmacyUseCase.execute(null),
                cachedSessionLoader.loadCachedEntity(null),
                { userEntity: UserAccount,
                  pharmacyEntity: PharmacyEntity,
                  navigationEntity: PrescriptionRequestNavigationEntity ->
                    Triple(userEntity, pharmacyEntity, prescriptionRequestNavigationMapper.map(navigationEntity))
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    { triple: Triple<UserAccount, PharmacyEntity, PrescriptionRequestNavigationModel> ->
                        view.hideLoading()
                        // Passes whether the account has an appointment, whether the pharmacy is
                        // open, the pharmacy name and the mapped navigation model.
                        view.showSummary(triple.first.appointment != null, triple.second.isOpen, triple.second.name, triple.third)
                        // An account with reminders enabled hides the summary; otherwise the empty
                        // state is shown.
                        if (triple.first.isReminderEnabled) view.hideSummary() else view.showEmptySummary()
                    },
                    {
                        // A failure from any of the three sources still leaves the view with a
                        // summary: no appointment, a closed pharmacy, an empty name and a
                        // navigation model built from null and false.
                        handleError(it)
                        view.hideLoading()
                        view.showSummary(false, false, "", PrescriptionRequestNavigationModel(null, false))
                    }
                )
        )
    }

    // Lets only a false value through.
    private object NegatedBooleanPredicate : Predicate<Boolean> {

        fun isFalse(value: Boolean): Boolean = !value

        override fun test(value: Boolean) = this.isFalse(value)
    }
}
