/*
 * Drives the account details screen: init starts four independent Rx streams, and their results
 * land in LiveData fields that the screen reads through the getters and state properties. The
 * services stream is the main path. Once servicesUseCase completes, loadUserDetails combines the
 * user account with global settings, and handleOnBoarding then posts either an onboarding status
 * or an account summary. loading is set true by init and set false only on a services failure or
 * inside handleOnBoarding, so it clears only when that chain ends. Every subscription goes into
 * the inherited disposables container, and most failures are reported to AnalyticsTracker under
 * tag.
 */
package accountdetails

import analytics2.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.articles.StringUtils
import app.articles.UseCasesWrapper
import app.authorization.AuthorizationRepoWrapper
import app.authorization.GetUserFirstNameUseCase
import app.repo.PreferenceKeys
import com.microsoft.appcenter.analytics.Analytics
import com.rennevo.appointments.model.BookingDeadline
import app.config.UserAccount
import app.flags.ViewState
import app.contact.MfaAction
import app.dates.DateUtils2
import app.dictionary.GeneralDictionaryRepository
import app.imagerow.ScreenState as AccountDetails
import app.imagerow.SlotSummary
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.onboarding.GetOnboardingFeatures
import app.settings2.CommunicationPreferencesUseCase
import app.settings2.DefaultSettingsUseCase
import app.mapper2.ProfileMapper
import app.resource.BaseViewModel2
import app.resource.Resource
import app.rx.RxSchedulers
import app.security.SaveBooleanFlagTask
import app.session.SessionInitializer
import app.config2.RemoteConfig
import app.common.Pair2 as Pair
import app.usertracking.UserTrackingCombiner

class AccountDetailsPresenter(
    useCasesWrapper: UseCasesWrapper,
    repoWrapper: AuthorizationRepoWrapper
) : BaseViewModel2() {

    /**
     * Most use cases below share these two APIs and the single cacheContext taken from the
     * wrapper.
     */
    private val userSessionApi = useCasesWrapper.userSessionApiService
    private val authorizationApi = useCasesWrapper.authorizationUseCase
    private val cacheContext = useCasesWrapper.cacheContext

    /**
     * Go by each field's type, not its name: releaseAppointmentUseCase is a GetOnboardingFeatures
     * and bookAppointmentUseCase is a GeneralDictionaryRepository.
     */
    private val servicesUseCase = SessionInitializer(userSessionApi, cacheContext)
    private val userEntityUseCase = CommunicationPreferencesUseCase(userSessionApi, cacheContext)
    private val releaseAppointmentUseCase = GetOnboardingFeatures(userSessionApi, cacheContext)
    private val onBoardingUseCase = UserTrackingCombiner(useCasesWrapper)
    private val bookAppointmentUseCase = GeneralDictionaryRepository(authorizationApi, cacheContext)
    private val globalSettingsUseCase = DefaultSettingsUseCase(useCasesWrapper, repoWrapper.globalSettingsRepo)
    private val biometricLoginUseCase = SaveBooleanFlagTask(userSessionApi, cacheContext)
    private val userFirstNameUseCase = GetUserFirstNameUseCase(authorizationApi, cacheContext)

    /**
     * Holds a date string and a time string, both derived from the mapped profile subtitle; the
     * type allows either element to be null.
     */
    private var accountServices =
        MutableLiveData<Resource<Pair<String?, String?>>>()
    private var onBoardingStatus =
        MutableLiveData<Resource<Pair<Boolean, Boolean>>>()
    private var loading = MutableLiveData<Boolean>()
    private var biometricEnabled = MutableLiveData<Boolean>()
    private var userFirstName = MutableLiveData<String>()
    private var servicesLoadState = MutableLiveData<Resource<String>>()
    private var accountDetails = MutableLiveData<Resource<SlotSummary>>()
    private var userEntity = MutableLiveData<AccountDetails>()
    /**
     * The same tag goes with every AnalyticsTracker.reportError call in this class.
     */
    private val tag = "AccountDetailsPresenter"

    /**
     * These properties and the getters below return the LiveData fields themselves, so observers
     * see exactly what the streams post.
     */
    val loadingState: MutableLiveData<Boolean>
        get() = loading

    val accountServicesState: MutableLiveData<Resource<Pair<String?, String?>>>
        get() = accountServices

    val userFirstNameState: MutableLiveData<String>
        get() = userFirstName

    /**
     * Each call adds four new subscriptions alongside any earlier ones. The four run concurrently
     * with no fixed completion order, and only the services stream leads on to loadUserDetails.
     */
    fun init() {
        // Posted first so the screen shows progress before any stream emits.
        loading.postValue(true)
        disposables.add(
            userEntityUseCase.execute(null)
                .map(UserEntityMapper)
                .compose(RxSchedulers.forObservable())
                .subscribe(
                    {
                        userEntity.postValue(it)
                        // accountServices is posted only for a non-blank subtitle; a blank one
                        // leaves its earlier value, or none. Both DateUtils2 calls read the same
                        // subtitle, one for the date part and one for the time part.
                        if (StringUtils.isNotBlank(it.getSubtitle())) {
                            postSuccess(
                                accountServices,
                                Pair(DateUtils2.toDayMonthYear(it.getSubtitle()), DateUtils2.toTimeOfDay(it.getSubtitle()))
                            )
                        }
                    },
                    { throwable ->
                        AnalyticsTracker.reportError(throwable, tag, "init userEntity")
                        // A profile failure marks only accountServices; userEntity keeps whatever
                        // it last held.
                        postError(accountServices)
                    }
                )
        )
        // Completion of initialize is the only path to loadUserDetails, so on error loading must
        // be cleared here; handleOnBoarding will not run to clear it.
        disposables.add(
            servicesUseCase.initialize(null)
                .compose(RxSchedulers.forCompletable())
                .subscribe(
                    { onServicesLoaded() },
                    { throwable ->
                        AnalyticsTracker.reportError(throwable, tag, "init loadAndSaveAccountServices")
                        loading.postValue(false)
                        handleError(throwable)
                        postError(servicesLoadState)
                    }
                )
        )
        // Values are dropped by IgnoreServicesConsumer, and only the error path affects the
        // screen. It shares servicesLoadState with the services stream, so either failure shows on
        // the same LiveData.
        disposables.add(
            onBoardingUseCase.createStream(null)
                .compose(RxSchedulers.forObservable())
                .subscribe(
                    IgnoreServicesConsumer,
                    { throwable ->
                        AnalyticsTracker.reportError(throwable, tag, "init askNhsConsent")
                        postError(servicesLoadState)
                    }
                )
        )
        // Dictionaries load only after settings emit, and each settings emission loads them again.
        // The map returns the settings so the stream stays RemoteConfig for
        // IgnoreSettingsConsumer. Errors are only reported, and no LiveData changes.
        disposables.add(
            globalSettingsUseCase.execute(null)
                .flatMap { globalSettingsEntity ->
                    bookAppointmentUseCase.loadGeneralDictionaries(false).map { globalSettingsEntity }
                }
                .compose(RxSchedulers.forObservable())
                .subscribe(
                    IgnoreSettingsConsumer,
                    { throwable ->
                        AnalyticsTracker.reportError(throwable, tag, "init loadGlobalSettings")
                    }
                )
        )
    }

    fun loadUserFirstName() {
        addUserFirstNameDisposable()
    }

    /**
     * userFirstName never receives null from this path: a null name and any error both become an
     * empty string.
     */
    private fun addUserFirstNameDisposable() {
        disposables.add(
            userFirstNameUseCase.execute(PreferenceKeys.USER_FIRST_NAME_KEY).compose(RxSchedulers.forSingle())
                .subscribe({ userName ->
                    userFirstName.postValue(if (userName == null) "" else userName)
                },
                    { throwable ->
                        userFirstName.postValue("")
                        AnalyticsTracker.reportError(throwable, tag, "getUserFirstName")

                    })
        )

    }

    /**
     * On success biometricEnabled receives the value of enabled. On failure it receives
     * false.
     */
    fun setBiometricLogin(enabled: Boolean) {
        // Success with enabled true goes through onBiometricSet. Success with false posts false
        // directly, the same value as the failure path, so observers cannot tell those two
        // outcomes apart.
        disposables.add(biometricLoginUseCase.execute(enabled)
            .compose(RxSchedulers.forCompletable())
            .subscribe(
                { if (enabled) onBiometricSet() else biometricEnabled.postValue(false) },
                { throwable ->
                    AnalyticsTracker.reportError(throwable, tag, "setBiometricLoginStatus")
                    biometricEnabled.postValue(false)
                }
            ))
    }

    fun getBiometricEnabled(): MutableLiveData<Boolean> {
        return biometricEnabled
    }

    fun getServicesLoadState(): MutableLiveData<Resource<String>> {
        return servicesLoadState
    }

    fun getOnBoardingStatus(): MutableLiveData<Resource<Pair<Boolean, Boolean>>> {
        return onBoardingStatus
    }

    fun getAccountDetails(): MutableLiveData<Resource<SlotSummary>> {
        return accountDetails
    }

    fun getUserEntity(): MutableLiveData<AccountDetails> {
        return userEntity
    }

    /**
     * combineLatest waits until both sources have emitted once, then emits the latest pair on
     * every later emission of either. That means handleOnBoarding can run, and subscribe again,
     * more than once. w goes unchanged to handleOnBoarding; onServicesLoaded, the only caller,
     * passes false.
     */
    private fun loadUserDetails(w: Boolean) {
        disposables.add(
                Observable.combineLatest(userEntityUseCase.execute(null),
                        globalSettingsUseCase.execute(null)) { userEntity, globalSettingsEntity ->
                    Pair(userEntity, globalSettingsEntity)
                }
                        .compose(RxSchedulers.forObservable())
                        .subscribe(
                                { pair ->
                                    val userEntity = pair.first
                                    val b = pair.second

                                    AnalyticsTracker.setExcludeUserId(userEntity.isGuardian())
                                    handleOnBoarding(w, userEntity)

                                    // The registration status value may be null when the account
                                    // has none, and it is still posted as success.
                                    postSuccess(servicesLoadState, userEntity.getRegistrationStatus()?.getValue())

                                    // Telemetry is enabled only when settings exist and allow it;
                                    // the error branch below always disables it.
                                    Analytics.setEnabled(b != null && b.isTelemetryTrackingEnabled)
                                },
                                { throwable ->
                                    handleError(throwable)
                                    Analytics.setEnabled(false)
                                    // Passing null still runs handleOnBoarding, which clears
                                    // loading and posts the empty summary, so the screen leaves
                                    // its loading state even when the user details fail.
                                    handleOnBoarding(w, null)
                                }
                        )
        )
    }

    /**
     * The onboarding items decide which LiveData gets the result. A null account gives an empty
     * summary, no items give the full summary, and any items post onBoardingStatus, leaving
     * accountDetails untouched. loading is cleared in every outcome.
     */
    private fun handleOnBoarding(x: Boolean, w: UserAccount?) {
        disposables.add(releaseAppointmentUseCase.execute(null).compose(RxSchedulers.forObservable())
            .subscribe(
                { onBoardingItemEntities ->
                    loading.postValue(false)

                    if (w == null) {
                        postSuccess(accountDetails, SlotSummary(false, null, false))
                    } else if (onBoardingItemEntities.isEmpty()) {
                        // no onboarding items left: show the account details
                        val hasValidLogin = w.getEmail() != null
                                && StringUtils.isNotBlank(w.getEmail())
                        // Example: a present, unverified session, a non-blank email and an
                        // unlocked account give true; the same account when locked, or with a
                        // blank email, gives false.
                        val showBookButton =
                            (w.getSession() != null && !w.getSession().isVerified()
                                    && hasValidLogin
                                    && !w.isLocked())
                        // True only for an active, MFA-enabled account whose remaining-MFA value
                        // does not map to MfaAction.SET; any other status gives true once the
                        // first two conditions hold.
                        val requestMFAChoice = (w.isActive()
                                && w.isMfaEnabled()
                                && MfaAction.getStatus(w.getMfaRemaining()) != MfaAction.SET)
                        // A null MFA token becomes an empty string, and showBookButton is carried
                        // both here and in the summary.
                        val bookingDeadline = BookingDeadline(
                            if (w.getMfaToken() == null) "" else w.getMfaToken(),
                            w.getIamGuid(),
                            w.isMfaSkippable(),
                            showBookButton
                        )
                        postSuccess(
                            accountDetails,
                            SlotSummary(
                                requestMFAChoice,
                                bookingDeadline,
                                showBookButton
                            )
                        )
                    } else {
                        // x becomes the first element; with onServicesLoaded as the only caller
                        // chain, it is false here.
                        postSuccess(onBoardingStatus, Pair(x, w.isNotLinkedToGp()))
                    }
                },
                {
                    loading.postValue(false)
                    // An onboarding failure is handled like a missing account: the empty summary
                    // is posted as success, not as an error.
                    postSuccess(accountDetails, SlotSummary(false, null, false))
                })
        )
    }

    private fun onServicesLoaded() {
        loadUserDetails(false)
    }

    private fun onBiometricSet() {
        biometricEnabled.postValue(true)
    }
}

/**
 * Success consumer for the onboarding stream in init: it drops every value, so the stream runs and
 * only its error handler touches LiveData.
 */
internal object IgnoreServicesConsumer : Consumer<ViewState> {
    override fun accept(t: ViewState) {
        // no need to set a value
    }
}

/**
 * Success consumer for the settings and dictionaries chain in init; emitted settings are dropped.
 */
internal object IgnoreSettingsConsumer : Consumer<RemoteConfig> {
    override fun accept(t: RemoteConfig) {
        // no need to set a value
    }
}

/**
 * Used by init to turn each emitted account into screen state: a new ProfileMapper is built from
 * the account's last login for every item and maps the account's search filter.
 */
internal object UserEntityMapper : Function<UserAccount, AccountDetails> {
    override fun apply(userEntity: UserAccount): AccountDetails {
        return ProfileMapper(userEntity.getLastLogin()).map(userEntity.getSearchFilter())
    }
}
