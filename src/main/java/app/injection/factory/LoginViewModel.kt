/*
 * Drives the SSO login flow for a screen and publishes its progress through LiveData. loadSession
 * reads the stored auth state, performTokenExchange refreshes its tokens, startAuthorization
 * encrypts and stores the refreshed state and loads user info, exchangeToken saves the SSO session
 * and logs in, and loadUserData loads the profile and options into patientInfo. Each step starts
 * the next only on success. Any failure stops loading, passes the error to handleError and sets
 * errorState to false, while a full success sets it to true. Every subscription is added to
 * disposables.
 */
package app.injection.factory

import androidx.lifecycle.MutableLiveData
import app.articles.UseCasesWrapper
import app.security.EncryptSecureDataTask
import app.authorization.LoginUseCase
import app.authorization.SaveSsoSessionUseCase
import app.authorization.SsoAuthorizationService
import app.authorization.UserInfoUseCase
import app.authorization.UserSessionLoader
import app.config.AuthStateHolder
import app.environment.Environment2
import app.model6.NavigationTargets
import app.model6.PatientInfo
import app.settings2.CommunicationPreferencesUseCase
import app.settings2.DefaultSettingsUseCase
import app.repo.CacheManager
import app.repo.PreferenceKeys
import app.resource.BaseViewModel2
import app.rx.RxSchedulers
import app.security.KeyStoreKeyProvider
import app.session.SessionInitializer
import app.ui3.CookieUtils
import com.rennevo.RenneVo
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import javax.crypto.SecretKey
import net.openid.appauth.AuthState
import registration.ClearAuthorizationCacheUseCase
import registration.GetStoredFlagUseCase
import registration.RepositoryWrapper

/**
 * Both wrappers are read only during construction to build the use cases below; keyProvider is
 * kept so the encryption key can be fetched each time it is needed.
 */
class LoginViewModel(
    useCasesWrapper: UseCasesWrapper,
    repoWrapper: RepositoryWrapper,
    private val keyProvider: KeyStoreKeyProvider
) : BaseViewModel2() {

    private val userSessionApi: UserSessionApiService = useCasesWrapper.userSessionApiService
    private val repository: CacheManager = useCasesWrapper.cacheContext
    private val authorizationApi: AuthorizationApiService = useCasesWrapper.authorizationUseCase

    /**
     * All use cases below share one CacheManager instance and one of the two API services.
     */
    private val passwordLoginUseCase = LoginUseCase(userSessionApi, repository)
    private val sessionUseCase = UserSessionLoader(userSessionApi, repository)
    private val tokenExchangeUseCase = SaveSsoSessionUseCase(userSessionApi, repository)
    private val authorizationUseCase = EncryptSecureDataTask(authorizationApi, repository)
    private val userInfoUseCase = UserInfoUseCase(userSessionApi, repository)
    private val profileUseCase = SessionInitializer(userSessionApi, repository)
    private val optionsUseCase = CommunicationPreferencesUseCase(userSessionApi, repository)
    private val consentUseCase = GetStoredFlagUseCase(userSessionApi, repository)
    private val logoutUseCase = ClearAuthorizationCacheUseCase(authorizationApi, repository)
    private val settingsUseCase = DefaultSettingsUseCase(useCasesWrapper, repoWrapper.settingsRepo)

    /**
     * Each step switches this on at its start and off on its result. A step that chains into the
     * next switches it on again, so it stays true across the whole login.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * False after any failure in the login chain, and true only after loadUserData finishes.
     * refreshPatientInfo and loadDetails never set it.
     */
    val errorState = MutableLiveData<Boolean>()
    /**
     * Starts true; loadUserData overwrites it with whether the account's search filter is present
     * and enabled.
     */
    private var initialized = true
    fun setInitialized(value: Boolean) {
        initialized = value
    }

    var authStateKey: String = NavigationTargets.Defaults.defaultKey()
    /**
     * Set by loadConsentStatus through postValue; it is false on an error or a null result.
     */
    val consentState = MutableLiveData<Boolean>()
    /**
     * Holds the landing-page setting loaded by loadDetails.
     */
    val detailState = MutableLiveData<Boolean>()
    /**
     * Returns null instead of throwing when the key store fails. The null is passed on unchanged
     * to the encrypt and login steps.
     */
    private fun getSecretKey(): SecretKey? {
        var key: SecretKey? = null
        try {
            key = keyProvider.getOrCreateKey()
        } catch (ignored: Exception) {
        }
        return key
    }

    private fun startLoading() {
        loadingState.value = true
    }

    private fun stopLoading() {
        loadingState.value = false
    }

    // Refreshes the stored SSO auth state and continues the login with the updated state.
    private fun performTokenExchange(authStateHolder: AuthStateHolder?) {
        startLoading()
        try {
            val authState = authStateHolder?.authState
            // With no holder or no auth state, the flow stops loading and publishes a failure.
            if (authState != null) {
                val context = RenneVo.getAppContext()
                val authService = SsoAuthorizationService(context)
                // The refresh request runs asynchronously, and the callback receives either a
                // token response or an exception. On success the auth state is updated in place,
                // serialized, and the login continues, always with LoginMethod.PASSWORD.
                authService.performTokenRequest(authService.buildRefreshTokenRequest(authState)) { response, exception ->
                    if (exception != null) {
                        stopLoading()
                        handleError(exception)
                        errorState.value = false
                        exception.printStackTrace()
                    } else if (response != null) {
                        authState.update(response, exception)
                        val serializedState = authState.jsonSerializeString()
                        startAuthorization(serializedState, LoginUseCase.LoginMethod.PASSWORD)
                    }
                }
            } else {
                stopLoading()
                errorState.value = false
            }
        } catch (e: Exception) {
            stopLoading()
            handleError(e)
            errorState.value = false
        }
    }

    /**
     * Last step of the login: it initializes the session profile, then loads the communication
     * options and copies the account's contact fields into patientInfo. Only this method sets
     * errorState to true.
     */
    private fun loadUserData() {
        startLoading()
        disposables.add(
            profileUseCase.initialize(null)
                .andThen(optionsUseCase.execute(null))
                .compose(RxSchedulers.transformer())
                .subscribe({ account ->
                    stopLoading()
                    // The practice of the reloaded account, which the change-GP completion screen shows.
                    patientInfo.setGpName(account.accessLevel.firstName)
                    patientInfo.setPracticeName(account.accessLevel.address)
                    patientInfo.setPhoneNumber(account.accessLevel.mobile)
                    // A null searchFilter gives false, a present but disabled one gives false, and
                    // a present and enabled one gives true.
                    setInitialized(account.searchFilter != null && account.searchFilter.isEnabled)
                    errorState.value = true
                }, { e ->
                    stopLoading()
                    handleError(e)
                    errorState.value = false
                })
        )
    }

    /**
     * Error handler for performLogout that discards every error. Passing it keeps a logout failure
     * from reaching RxJava's global error handler, which is where an error with no handler goes.
     */
    private object ErrorIgnorer : Consumer<Throwable> {
        @Throws(Exception::class)

        override fun accept(t: Throwable) {
        }
    }

    /**
     * Takes the auth state as a JSON string so it can be encrypted under the ENCRYPTED_SSO_KEY and
     * IV_SSO_KEY preference keys. User info is loaded next. Only after both succeed is the same
     * string parsed back into an AuthState for the session save.
     */
    private fun startAuthorization(
        authState: String,
        loginMethod: LoginUseCase.LoginMethod
    ) {
        startLoading()
        val secretKey = getSecretKey()
        disposables.add(
            authorizationUseCase.execute(
                EncryptSecureDataTask.EncryptParams(
                    secretKey, PreferenceKeys.ENCRYPTED_SSO_KEY, PreferenceKeys.IV_SSO_KEY, authState
                )
            )
                .andThen(userInfoUseCase.execute(null))
                // exchangeToken sets the loading state, which only the main thread may do.
                .observeOn(RxSchedulers.mainScheduler())
                .subscribe({
                    val restoredState = AuthState.jsonDeserialize(authState)
                    exchangeToken(restoredState, loginMethod)
                }, { e ->
                    stopLoading()
                    handleError(e)
                    errorState.value = false
                })
        )
    }

    /**
     * Saves the SSO session for the client of the configured environment and then logs in. On
     * success it clears cookies and moves on to loadUserData.
     */
    private fun exchangeToken(
        authState: AuthState,
        loginMethod: LoginUseCase.LoginMethod
    ) {
        startLoading()
        val ssoClient = Environment2.ssoClientFor(PreferenceKeys.ENVIRONMENT)
        disposables.add(
            tokenExchangeUseCase.buildCompletable(SaveSsoSessionUseCase.SsoSaveParams(authState, ssoClient))
                .andThen(Observable.defer {
                    passwordLoginUseCase.login(
                        LoginUseCase.LoginArgs(
                            loginMethod, getSecretKey()
                        )
                    )
                })
                .compose(RxSchedulers.transformer())
                .subscribe({
                    CookieUtils.clearCookies()
                    loadUserData()
                }, { e ->
                    stopLoading()
                    handleError(e)
                    errorState.value = false
                })
        )
    }

    /**
     * Does not touch loadingState or errorState. A null result or any error publishes false.
     */
    fun loadConsentStatus() {
        disposables.add(
            consentUseCase.execute(null)
                .compose(RxSchedulers.transformer())
                .subscribe({
                    consentState.postValue(it != null && it.getVisible())
                }, {
                    consentState.postValue(false)
                })
        )
    }

    /**
     * Updates only the first name in patientInfo. An error just stops loading and is not reported.
     */
    fun refreshPatientInfo() {
        startLoading()
        disposables.add(
            optionsUseCase.execute(null)
                .compose(RxSchedulers.transformer())
                .subscribe({
                    stopLoading()
                    patientInfo.updateFirstName(it.accessLevel.firstName)
                }, {
                    stopLoading()
                })
        )
    }

    /**
     * Entry point of the login flow: loads the stored auth state holder and hands it to
     * performTokenExchange, which keeps loading switched on.
     */
    fun loadSession() {
        startLoading()
        disposables.add(
            sessionUseCase.execute(null)
                .compose(RxSchedulers.transformer())
                .subscribe({
                    performTokenExchange(it)
                }, { e ->
                    stopLoading()
                    handleError(e)
                    errorState.value = false
                })
        )
    }

    /**
     * An error only stops loading and leaves detailState unchanged.
     */
    fun loadDetails() {
        startLoading()
        disposables.add(
            settingsUseCase.execute(null)
                .compose(RxSchedulers.transformer())
                .subscribe({
                    stopLoading()
                    detailState.value = it.isLandingPageEnabled
                }, {
                    stopLoading()
                })
        )
    }

    /**
     * The result is ignored and ErrorIgnorer drops errors. Neither the loading state nor the error
     * state changes.
     */
    fun performLogout() {
        disposables.add(logoutUseCase.execute(null)
            .observeOn(RxSchedulers.io())
            .subscribe({}, ErrorIgnorer))
    }

    /**
     * Filled in by loadUserData and refreshPatientInfo. It is a var, so if the instance is
     * replaced, later steps write to the new one.
     */
    var patientInfo = PatientInfo()
}
