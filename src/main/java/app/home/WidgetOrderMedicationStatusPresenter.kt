/*
 * Drives a home-screen widget that shows repeat-medication order status by chaining Rx calls from
 * a public entry point to either a view update or a WidgetErrorType. showMedicationWidget checks a
 * stored flag and the widget preference, runs a secure query and clear, checks that biometrics are
 * enabled, decrypts a saved AuthState and refreshes its token over the network. The refreshed
 * state is re-encrypted, saved for the environment's SSO client and used to log in.
 * refreshBiometricCredentials then initializes the session, rechecks biometrics and loads account,
 * pharmacy and prescription data into OrderStatusData. Every subscription is added to
 * disposables(), results reach view() only when one is attached, and failures are reported to
 * AnalyticsTracker before being mapped to an error type.
 */
package app.home

import analytics2.AnalyticsTracker
import android.content.Context
import app.articles.StringUtils
import app.articles.UseCasesWrapper
import app.authorization.LoginUseCase
import app.authorization.SaveSsoSessionUseCase
import app.authorization.SsoAuthorizationService
import app.settings2.CommunicationPreferencesUseCase
import app.config.UserAccount
import app.environment.Environment2
import app.http2.ApiException
import app.mapping.OrderSummaryGroupMapper
import app.mapping3.SettingsMapper
import app.pharmacy.model.PharmacyEntity
import app.pharmacy.model.Prescription
import app.prescriptions.NominatedPharmacyUseCase
import app.prescriptions.PrescriptionsLoader
import app.presenter.WidgetPresenter
import app.repo.CacheManager
import app.repo.PreferenceKeys
import app.rx.RxSchedulers
import app.security.CheckSecureDataTask
import app.security.ClearSecureDataTask
import app.security.DecryptSecureDataTask
import app.security.EncryptSecureDataTask
import app.security.KeyStoreKeyProvider
import app.session.SessionInitializer
import app.ui3.CookieUtils
import app.usertracking.UserTrackingCombiner
import app.util.AndroidUtils
import app.widget.FileSystemSecureClear
import app.widget.FileSystemSecureQuery
import app.widget.WidgetPrefs
import com.rennevo.RenneVo
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import com.rennevo.widgets.widgetprovider.WidgetErrorType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.crypto.SecretKey
import messages.model.OrderStatusData
import messages.model.PrescriptionSummary
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse

/**
 * Holds no mutable state of its own: every field is a val built once here, from the wrapper or
 * from the wrapper's session service, authorization service and cache, so all calls share the same
 * use case instances.
 */
class WidgetOrderMedicationStatusPresenter(
    useCasesWrapper: UseCasesWrapper,
    private val keyProvider: KeyStoreKeyProvider
) : WidgetPresenter() {

    /**
     * These three values from the wrapper feed the constructors of most use cases below. Kotlin
     * runs property initializers top to bottom, so they must stay above the fields that use them.
     */
    private val userSessionService: UserSessionApiService = useCasesWrapper.userSessionApiService
    private val appConfig: CacheManager = useCasesWrapper.cacheContext
    private val authorizationService: AuthorizationApiService = useCasesWrapper.authorizationUseCase
    /**
     * Supplies the Prescription that loadPrescription turns into a PrescriptionSummary through
     * toPrescriptionData.
     */
    private val sessionRepository: PrescriptionsLoader = PrescriptionsLoader(userSessionService, appConfig)
    /**
     * Used only by toPrescriptionData to map a Prescription to a PrescriptionSummary.
     */
    private val fingerprintHelper = OrderSummaryGroupMapper()
    /**
     * Its stream provides the loading flag, the opt-in state and the selection flag that
     * loadPrescription reads.
     */
    private val nhsPromptUseCase: UserTrackingCombiner = UserTrackingCombiner(useCasesWrapper)
    /**
     * Emits the UserAccount read by loadMedicationData, loadPrescription and the name and initials
     * builders.
     */
    private val userUseCase: CommunicationPreferencesUseCase = CommunicationPreferencesUseCase(userSessionService, appConfig)
    /**
     * Emits the PharmacyEntity. It is subscribed twice per refresh, once in loadMedicationData and
     * again in loadPrescription.
     */
    private val pharmacyUseCase: NominatedPharmacyUseCase =
        NominatedPharmacyUseCase(userSessionService, appConfig)
    /**
     * Its initialize Completable gates refreshBiometricCredentials: completion leads on to the
     * data load, and an error restarts the widget flow.
     */
    private val medicationCredentialsUseCase: SessionInitializer =
        SessionInitializer(userSessionService, appConfig)
    /**
     * Returns a Boolean. showMedicationWidget reads it as isMedicationDeleted, and
     * checkMedicationPermission runs it a second time before medicationRepository.
     */
    private val widgetPermissionUseCase: FileSystemSecureQuery = FileSystemSecureQuery(useCasesWrapper)
    /**
     * A Completable run after the second query in checkMedicationPermission; its outcome is
     * replaced by a constant false.
     */
    private val medicationRepository: FileSystemSecureClear = FileSystemSecureClear(useCasesWrapper)
    /**
     * Compared with error.response?.code() in saveTokenInTempFile. These two codes are the only
     * HTTP codes handled separately anywhere in this class.
     */
    private val unauthorizedCode: Int = 401
    private val serviceUnavailableCode: Int = 503

    /**
     * Emits whether biometrics are enabled. It is shared by the first-launch check and the refresh
     * check, which differ only in what they do on true.
     */
    private val biometricUseCase: CheckSecureDataTask = CheckSecureDataTask(authorizationService, appConfig)
    /**
     * Decrypts the saved AuthState string stored under ENCRYPTED_SSO_KEY with IV_SSO_KEY.
     */
    private val authStateUseCase: DecryptSecureDataTask = DecryptSecureDataTask(authorizationService, appConfig)

    /**
     * Encrypts the refreshed AuthState under the same two preference keys that authStateUseCase
     * reads, so the next decrypt finds the new state.
     */
    private val tokenUseCase: EncryptSecureDataTask = EncryptSecureDataTask(authorizationService, appConfig)
    /**
     * ssoUseCase and ssoSaveUseCase are two separate instances of the same task. saveSsoCredential
     * runs them one after the other, before the encrypt step.
     */
    private val ssoUseCase: ClearSecureDataTask = ClearSecureDataTask(authorizationService, appConfig)
    private val ssoSaveUseCase: ClearSecureDataTask = ClearSecureDataTask(authorizationService, appConfig)
    /**
     * Saves the AuthState together with the environment's SSO client before the login runs.
     */
    private val loginTokenUseCase: SaveSsoSessionUseCase = SaveSsoSessionUseCase(userSessionService, appConfig)
    /**
     * Performs the login that follows the save. Each of its emissions clears cookies and starts
     * the data refresh.
     */
    private val authRequestUseCase: LoginUseCase = LoginUseCase(userSessionService, appConfig)

    /**
     * Passed to AnalyticsTracker.reportError together with a per-call label. Some labels differ
     * from the method names, for example "loadData" for loadMedicationData.
     */
    private val tag = "WidgetOrderMedicationStatusPresenter"

    /**
     * Turns a decrypted AuthState into a refresh-token request. With no network it shows
     * NETWORK_ERROR at once, and with a null state it does nothing. The try catches only
     * exceptions thrown while building and sending the request; failures passed to the callback go
     * to onSsoSessionResult.
     */
    private fun handleSsoCredentials(authState: AuthState?, context: Context) {
        if (AndroidUtils.isNetworkConnected(context)) {
            authState?.let {
                try {
                    // The service is built from the application context that RenneVo returns, not
                    // from the passed context. The callback calls dispose() once the reply
                    // arrives, before the result is handled.
                    with(SsoAuthorizationService(RenneVo.getAppContext())) {
                        performTokenRequest(
                            buildRefreshTokenRequest(
                                it
                            )
                        ) { response, authException ->
                            dispose()
                            // it is the original AuthState, which onSsoSessionResult updates in
                            // place with the token response.
                            onSsoSessionResult(it, context, response, authException)
                        }
                    }
                } catch (ex: Exception) {
                    view()?.showError(WidgetErrorType.API_ERROR.value, context)
                }
            }
        } else {
            view()?.showError(
                WidgetErrorType.NETWORK_ERROR.value,
                context
            )
        }
    }

    /**
     * A non-null response wins even when an exception is also passed: the state is updated and
     * saved with FINGER_PRINT as the login method. Only a null response together with an exception
     * shows SESSION_EXPIRED. If both are null, nothing is shown and the flow ends.
     */
    private fun onSsoSessionResult(
        authState: AuthState, context: Context,
        response: TokenResponse?, authException: AuthorizationException?
    ) {
        if (response != null) {
            authState.update(response, authException)
            // Serializing after update means the stored JSON carries the new tokens.
            saveSsoCredential(
                authState.jsonSerializeString(),
                LoginUseCase.LoginMethod.FINGER_PRINT, context
            )
        } else if (authException != null) {
            view()?.showError(
                WidgetErrorType.SESSION_EXPIRED.value,
                context
            )
        }
    }

    /**
     * First-launch biometric gate, reached from checkMedicationPermission: true continues to
     * updateSsoCredentials and false shows BIOMETRIC_NOT_ENABLED. The error handler follows the
     * pattern used across this class: report with a label, then map ApiException to NETWORK_ERROR
     * and any other error to API_ERROR.
     */
    private fun checkBiometricVerified(context: Context) {
        disposables().add(
            biometricUseCase
                .execute(null)
                .compose(RxSchedulers.singleSchedulers())
                .subscribe(
                    { verified ->
                        when {
                            verified -> {
                                updateSsoCredentials(context)
                            }
                            else -> {
                                view()?.showError(
                                    WidgetErrorType.BIOMETRIC_NOT_ENABLED.value,
                                    context
                                )
                            }
                        }
                    },
                    { error ->
                        AnalyticsTracker.reportError(
                            error,
                            tag,
                            "isBiometricVerified"
                        )
                        when (error) {
                            is ApiException -> {
                                view()?.showError(
                                    WidgetErrorType.NETWORK_ERROR.value,
                                    context
                                )
                            }
                            else -> {
                                view()?.showError(
                                    WidgetErrorType.API_ERROR.value,
                                    context
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Same check as checkBiometricVerified, but true goes straight to loadMedicationData and skips
     * the token refresh. It is reached only after session initialization completes.
     */
    private fun checkBiometricVerifiedAtRefresh(context: Context) {
        disposables().add(
            biometricUseCase
                .execute(null)
                .compose(RxSchedulers.singleSchedulers())
                .subscribe(
                    { verified ->
                        when {
                            verified -> {
                                loadMedicationData(context)
                            }
                            else -> {
                                view()?.showError(
                                    WidgetErrorType.BIOMETRIC_NOT_ENABLED.value,
                                    context
                                )
                            }
                        }
                    },
                    { error ->
                        AnalyticsTracker.reportError(
                            error,
                            tag,
                            "isBiometricVerifiedAtRefresh"
                        )
                        when (error) {
                            is ApiException -> {
                                view()?.showError(
                                    WidgetErrorType.NETWORK_ERROR.value,
                                    context
                                )
                            }
                            else -> {
                                view()?.showError(
                                    WidgetErrorType.API_ERROR.value,
                                    context
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Only forwards to checkBiometricVerifiedAtRefresh; refreshBiometricCredentials calls it when
     * initialization completes.
     */
    private fun retryBiometricRefresh(context: Context) {
        checkBiometricVerifiedAtRefresh(context)
    }

    /**
     * Pairs account and pharmacy emissions in order with zipWith, so nothing happens until both
     * have emitted, and each pair is routed through the when below. Only one branch leads on to
     * loadPrescription; every other outcome shows an error type.
     */
    private fun loadMedicationData(context: Context) {
        disposables().add(userUseCase.execute(null)
            .zipWith(pharmacyUseCase.execute(null)) { userResult: UserAccount, pharmacyResult: PharmacyEntity ->
                Pair(userResult, pharmacyResult)
            }
            .compose(RxSchedulers.observableSchedulers())
            .subscribe({
                // Branches are checked top to bottom and the first match wins, and the later
                // conditions depend on that order.
                when {
                    // An account with no appointment shows an error.
                    it.first.appointment == null -> {
                        view()?.showError(
                            WidgetErrorType.API_ERROR.value,
                            context
                        )
                    }
                    (!it.first.hasProxyAccess()) && (it.second.isNominatedPharmacy() || it.first.verificationCode != "PFS") -> {
                        loadPrescription(context)
                    }
                    // With a non-empty postcode, proxy access shows GP_UN_AVAILABLE whatever the
                    // pharmacy or the code.
                    it.first.postcode.isNullOrEmpty().not() && it.first.hasProxyAccess() -> {
                        view()?.showError(
                            WidgetErrorType.GP_UN_AVAILABLE.value,
                            context
                        )
                    }
                    // Past the branches above, a non-empty postcode implies no proxy access, a
                    // pharmacy that is not nominated and code PFS. A restricted appointment then
                    // takes priority over the pharmacy error.
                    it.first.postcode.isNullOrEmpty().not() && it.first.appointment.isRestricted() -> {
                        view()?.showError(
                            WidgetErrorType.RESTRICTED_USER.value,
                            context
                        )
                    }
                    // By this point any non-empty postcode lands here. Example: no proxy access,
                    // code PFS, pharmacy not nominated and an unrestricted appointment give
                    // PHARMACY_UN_AVAILABLE.
                    it.first.postcode.isNullOrEmpty().not() && !it.second.isNominatedPharmacy() -> {
                        view()?.showError(
                            WidgetErrorType.PHARMACY_UN_AVAILABLE.value,
                            context
                        )
                    }
                    else -> {
                        // Reached only with a null or empty postcode after the prescription branch
                        // failed, for example proxy access with no postcode.
                        view()?.showError(
                            WidgetErrorType.BIOMETRIC_NOT_ENABLED.value,
                            context
                        )
                    }
                }
            },
                { error ->
                    AnalyticsTracker.reportError(
                        error,
                        tag,
                        "loadData"
                    )
                    when (error) {
                        is ApiException -> {
                            view()?.showError(
                                WidgetErrorType.NETWORK_ERROR.value,
                                context
                            )
                        }
                        else -> {
                            view()?.showError(
                                WidgetErrorType.API_ERROR.value,
                                context
                            )
                        }
                    }
                }
            )
        )
    }

    /**
     * Combines four streams with combineLatest. The first result waits until each source has
     * emitted once; after that, a new emission from any source rebuilds OrderStatusData with the
     * latest values of the others, so the view can be updated several times.
     */
    private fun loadPrescription(context: Context) {
        disposables().add(
            Observable.combineLatest(
                userUseCase.execute(null),
                sessionRepository.execute(null),
                nhsPromptUseCase.createStream(null),
                pharmacyUseCase.execute(null)
            ) { userResult, sessionResult, nhsNumberPromptEntity, pharmacyResult ->
                val prescriptionSummary = sessionResult.toPrescriptionData()
                // Null summary fields fall back to defaults: label to "", repeatable and archived
                // to false, and remainingCount to 0. The first medication becomes id only when the
                // list is non-empty. canViewRepeatPrescriptions needs completed exactly true and a
                // selected prompt entity. canOrderMedication needs a non-null appointment with
                // repeat ordering enabled and a non-null pharmacy with ordering available.
                OrderStatusData(
                    loading = nhsNumberPromptEntity.isLoading(),
                    optInOutState = SettingsMapper().toModel(
                        nhsNumberPromptEntity
                    ),
                    canViewRepeatPrescriptions = if (prescriptionSummary.completed == true && nhsNumberPromptEntity.isSelected()) {
                        true
                    } else {
                        false
                    },
                    id = if (prescriptionSummary.medications?.toList()?.isNotEmpty() == true) prescriptionSummary.medications?.get(0) else null,
                    status = prescriptionSummary.label ?: "",
                    statusId = prescriptionSummary.status,
                    repeat = prescriptionSummary.repeatable ?: false,
                    archived = prescriptionSummary.archived ?: false,
                    repeatsAvailable = prescriptionSummary.remainingCount ?: 0,
                    canOrderMedication = userResult.appointment != null &&
                            userResult.appointment.isRepeatOrderingEnabled()
                            && pharmacyResult != null && pharmacyResult.isOrderingAvailable(),
                    fullName = buildFullName(userResult),
                    userInitials = buildInitials(userResult)
                )
            }
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(
                    { data ->
                        if (data.repeatsAvailable == 0)
                            // repeatsAvailable is also 0 when remainingCount was null, so a
                            // summary with no count shows NO_REPEAT_MEDS instead of the status.
                            view()?.showError(
                                WidgetErrorType.NO_REPEAT_MEDS.value,
                                context
                            )
                        else
                            view()?.showOrderStatus(data, context)
                    },
                    { error ->
                        AnalyticsTracker.reportError(
                            error,
                            tag,
                            "loadPrescription"
                        )
                        when (error) {
                            is ApiException -> {
                                view()?.showError(
                                    WidgetErrorType.NETWORK_ERROR.value,
                                    context
                                )
                            }
                            else -> {
                                view()?.showError(
                                    WidgetErrorType.API_ERROR.value,
                                    context
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Joins two first characters into a String; the leading "" is needed because Kotlin defines no
     * Char plus Char. It uses town when hasContactDetails is true and county otherwise, then
     * surname: "Ab" and "Cd" give "AC". An empty surname gives "A" followed by the NUL character,
     * which is still two characters long.
     */
    private fun buildInitials(account: UserAccount): String =
        "" + firstCharOf(if (account.hasContactDetails()) account.town else account.county) +
                firstCharOf(account.surname)

    private fun firstCharOf(s: String): Char =
        if (StringUtils.hasText(s) && s.isNotEmpty()) s[0] else '\u0000'

    /**
     * Steps run strictly in order through andThen: ssoUseCase, then ssoSaveUseCase, then
     * encryption of the serialized state under ENCRYPTED_SSO_KEY and IV_SSO_KEY. A failure in any
     * step skips the rest and goes to the error handler. getEncryptionKey() is called when this
     * chain is assembled, before the first step runs.
     */
    private fun saveSsoCredential(
        authState: String,
        loginMethod: LoginUseCase.LoginMethod,
        context: Context
    ) {
        disposables().add(
            ssoUseCase
                .execute(null)
                .andThen(ssoSaveUseCase.execute(null))
                .andThen(
                    tokenUseCase.execute(
                        EncryptSecureDataTask.EncryptParams(
                            getEncryptionKey(),
                            PreferenceKeys.ENCRYPTED_SSO_KEY,
                            PreferenceKeys.IV_SSO_KEY,
                            authState
                        )
                    )
                )
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(
                    {
                        // Receives the same JSON string that was just encrypted, not a fresh read
                        // from storage.
                        parseAuthStateAndSave(
                            authState,
                            loginMethod,
                            context
                        )
                    },
                    { error ->
                        AnalyticsTracker.reportError(
                            error,
                            tag,
                            "saveSsoCredential"
                        )
                        when (error) {
                            is ApiException -> {
                                view()?.showError(
                                    WidgetErrorType.NETWORK_ERROR.value,
                                    context
                                )
                            }
                            else -> {
                                view()?.showError(
                                    WidgetErrorType.API_ERROR.value,
                                    context
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Rebuilds an AuthState object from the JSON string that saveSsoCredential just encrypted,
     * because the save use case takes an AuthState rather than a String.
     */
    private fun parseAuthStateAndSave(
        authState: String,
        loginMethod: LoginUseCase.LoginMethod,
        context: Context
    ) {
        saveTokenInTempFile(
            AuthState.jsonDeserialize(authState),
            loginMethod, context
        )
    }

    /**
     * Saves the session for the SSO client of the configured environment, then logs in.
     * Observable.defer delays building the login stream, and so the getEncryptionKey() call, until
     * the save completes. Each login emission clears cookies first and then starts the refresh.
     */
    private fun saveTokenInTempFile(
        authState: AuthState,
        loginMethod: LoginUseCase.LoginMethod,
        context: Context
    ) {

        disposables().add(
            loginTokenUseCase.buildCompletable(
                SaveSsoSessionUseCase.SsoSaveParams(
                    authState,
                    Environment2.ssoClientFor(PreferenceKeys.ENVIRONMENT)
                )
            )
                .andThen(
                    Observable.defer {
                        authRequestUseCase.login(
                            LoginUseCase.LoginArgs(
                                loginMethod,
                                getEncryptionKey()
                            )
                        )
                    }
                )
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(
                    {
                        CookieUtils.clearCookies()
                        // Hands off to the public refresh path. If its session initialization
                        // fails, showMedicationWidget runs, and a successful pass through that
                        // chain comes back here after another login.
                        refreshBiometricCredentials(context)
                    },
                    { error ->
                        AnalyticsTracker.reportError(
                            error,
                            tag,
                            "saveTokenInTempFile"
                        )
                        // A 503 shows a network error. A 401 or a missing response code ends the
                        // flow with nothing shown. Any other HTTP code shows an API error.
                        when (error) {
                            is ApiException -> {
                                when (error.response?.code()) {
                                    serviceUnavailableCode -> {
                                        view()?.showError(
                                            WidgetErrorType.NETWORK_ERROR.value,
                                            context
                                        )
                                    }
                                    null -> {}
                                    unauthorizedCode -> {}
                                    else -> {
                                        view()?.showError(
                                            WidgetErrorType.API_ERROR.value,
                                            context
                                        )
                                    }
                                }
                            }
                            else -> {
                                view()?.showError(
                                    WidgetErrorType.API_ERROR.value,
                                    context
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Runs the query again, then the clear Completable, and replaces the outcome with false. The
     * subscriber ignores that value, so any success moves on to checkBiometricVerified and only
     * errors stop the flow; these are logged under the label "showMedicationWidgetPermission".
     */
    private fun checkMedicationPermission(context: Context) {
        disposables().add(
            widgetPermissionUseCase.execute(null).flatMap {
                medicationRepository.execute(null)
                    .andThen(Single.just(false))
            }
                .compose(RxSchedulers.singleSchedulers())
                .subscribe(
                    { isMedicationSaved -> checkBiometricVerified(context) },
                    { error ->
                        AnalyticsTracker.reportError(
                            error,
                            tag,
                            "showMedicationWidgetPermission"
                        )
                        when (error) {
                            is ApiException -> {
                                view()?.showError(
                                    WidgetErrorType.NETWORK_ERROR.value,
                                    context
                                )
                            }
                            else -> {
                                view()?.showError(
                                    WidgetErrorType.API_ERROR.value,
                                    context
                                )
                            }
                        }
                    })
        )
    }

    /**
     * Any exception from the key provider becomes null. Callers put that null into the encrypt,
     * decrypt and login parameters unchanged.
     */
    private fun getEncryptionKey(): SecretKey? {
        return try {
            keyProvider.getOrCreateKey()
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Decrypts the stored AuthState with the same key and preference pair that saveSsoCredential
     * writes. Text that StringUtils.hasText rejects counts as no saved session and shows
     * SESSION_EXPIRED; other text is parsed and refreshed in handleSsoCredentials.
     */
    private fun updateSsoCredentials(context: Context) {
        disposables().add(
            authStateUseCase
                .execute(
                    DecryptSecureDataTask.DecryptParams(
                        getEncryptionKey(),
                        PreferenceKeys.ENCRYPTED_SSO_KEY,
                        PreferenceKeys.IV_SSO_KEY
                    )
                )
                .compose(RxSchedulers.singleSchedulers())
                .subscribe(
                    { authState ->
                        if (StringUtils.hasText(authState)) {
                            handleSsoCredentials(
                                AuthState.jsonDeserialize(authState),
                                context
                            )
                        } else view()?.showError(
                            WidgetErrorType.SESSION_EXPIRED.value,
                            context
                        )
                    },
                    { error ->
                        AnalyticsTracker.reportError(
                            error,
                            tag,
                            "updateSSOCredentials"
                        )
                        when (error) {
                            is ApiException -> {
                                view()?.showError(
                                    WidgetErrorType.NETWORK_ERROR.value,
                                    context
                                )
                            }
                            else -> {
                                view()?.showError(
                                    WidgetErrorType.API_ERROR.value,
                                    context
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Public re-entry point after login. Completion of the session initialization leads to the
     * biometric recheck and the data load. An error is not reported to AnalyticsTracker; instead
     * it restarts the full chain through showMedicationWidget.
     */
    fun refreshBiometricCredentials(context: Context) {
        disposables().add(medicationCredentialsUseCase.initialize(null)
            .compose(RxSchedulers.completableSchedulers())
            .subscribe({
                retryBiometricRefresh(context)
            }, {
                showMedicationWidget(context)
            })
        )
    }

    /**
     * Public starting point. The query result is read as isMedicationDeleted, and the flow
     * continues when the widget preference is enabled or the flag is false. For example, enabled
     * with true continues, while disabled with true shows MEDICATION_PERMISSION.
     */
    fun showMedicationWidget(context: Context) {
        disposables().add(
            widgetPermissionUseCase.execute(null)
                .compose(RxSchedulers.singleSchedulers())
                .subscribe(
                    { isMedicationDeleted ->
                        if (WidgetPrefs.isWidgetEnabled() || !isMedicationDeleted) {
                            checkMedicationPermission(context)
                        } else {
                            view()?.showError(
                                WidgetErrorType.MEDICATION_PERMISSION.value,
                                context
                            )
                        }
                    },
                    { error ->
                        AnalyticsTracker.reportError(
                            error,
                            tag,
                            "showMedicationWidget"
                        )
                        when (error) {
                            is ApiException -> {
                                view()?.showError(
                                    WidgetErrorType.NETWORK_ERROR.value,
                                    context
                                )
                            }
                            else -> {
                                view()?.showError(
                                    WidgetErrorType.API_ERROR.value,
                                    context
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * With contact details the name is the town alone, or "" when the town has no text. Otherwise
     * it is county and surname joined by one space, for example "Ab" and "Cd" give "Ab Cd".
     */
    private fun buildFullName(account: UserAccount): String =
        if (account.hasContactDetails()) {
            if (StringUtils.hasText(account.town)) account.town else ""
        } else {
            account.county + " " + account.surname
        }

    /**
     * Maps through fingerprintHelper. It is called on every combineLatest emission, so a new
     * summary is made each time any of the four sources emits.
     */
    private fun Prescription.toPrescriptionData(): PrescriptionSummary = fingerprintHelper.map(this)
}
