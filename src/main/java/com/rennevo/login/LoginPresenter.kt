/*
 * Runs a sign-in chain for a presenter whose view shows progress and navigates onward. authorize
 * loads the stored session holder, refreshes its AuthState through a token request, and passes the
 * refreshed state, serialized to JSON, through a fixed sequence: store it via the encrypt task,
 * fetch user info, save the SSO session, log in, record analytics ids, initialize the session,
 * request a token, then finish. Each asynchronous stage is added to disposables, and its error
 * handler hides progress before reporting the error. The preventLogin flag is carried through
 * every stage, named isPasswordReset in some, and at the end decides whether account data is
 * fetched before navigating.
 */
package com.rennevo.login

import app.authorization.LoginUseCase
import app.authorization.LoginUseCase.LoginArgs
import app.authorization.LoginUseCase.LoginMethod
import app.authorization.SaveSsoSessionUseCase
import app.authorization.SaveSsoSessionUseCase.SsoSaveParams
import app.authorization.SsoAuthorizationService
import app.authorization.UserInfoUseCase
import app.authorization.UserSessionLoader
import app.booking.BookedAppointmentsFetcher
import app.config.AuthStateHolder
import config.PostSignInEntity
import app.config.UserAccount
import app.environment.Environment2
import app.http2.ApiException
import app.presenter2.MvpPresenter
import app.repo.CacheManager
import app.repo.PreferenceKeys
import app.security.EncryptSecureDataTask
import app.security.EncryptSecureDataTask.EncryptParams
import app.security.KeyStoreKeyProvider
import analytics2.AnalyticsTracker
import app.session.SessionInitializer
import com.rennevo.RenneVo
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import javax.crypto.SecretKey
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse
import registration.OsuReleaseRequest
import registration.UpdateContactCardUseCase
import registration.UserRegistrationRequest.UserRegistrationParams
import registration.UserRegistrationRequest.UserRegistrationParams.UserRegistrationParamsBuilder
import app.rx.RxSchedulers
import json.JsonParser

abstract class LoginPresenter<T : LoginView>(
    userSessionApiService: UserSessionApiService,
    apiService: AuthorizationApiService,
    cacheContext: CacheManager,
    private val keyProvider: KeyStoreKeyProvider
) : MvpPresenter<T>() {
    private val sessionInitializer: SessionInitializer
    private val authorizationTokenUseCase: OsuReleaseRequest
    private val accountDataFetcher: UpdateContactCardUseCase
    private val userSessionLoader: UserSessionLoader
    private val encryptDataTask: EncryptSecureDataTask
    private val ssoSaveUseCase: SaveSsoSessionUseCase
    private val loginUseCase: LoginUseCase
    private val userInfoFetcher: UserInfoUseCase
    val tracker = JsonParser()
    private val userAppointmentsFetcher: BookedAppointmentsFetcher

    /**
     * Every collaborator shares the same cacheContext; only OsuReleaseRequest and
     * EncryptSecureDataTask get the AuthorizationApiService, and the rest use the
     * UserSessionApiService.
     */
    init {
        this.sessionInitializer = SessionInitializer(userSessionApiService, cacheContext)
        authorizationTokenUseCase = OsuReleaseRequest(apiService, cacheContext)
        accountDataFetcher = UpdateContactCardUseCase(userSessionApiService, cacheContext)
        userSessionLoader = UserSessionLoader(userSessionApiService, cacheContext)
        encryptDataTask = EncryptSecureDataTask(apiService, cacheContext)
        ssoSaveUseCase = SaveSsoSessionUseCase(userSessionApiService, cacheContext)
        loginUseCase = LoginUseCase(userSessionApiService, cacheContext)
        userInfoFetcher = UserInfoUseCase(userSessionApiService, cacheContext)
        userAppointmentsFetcher = BookedAppointmentsFetcher(userSessionApiService, cacheContext)
    }

    /**
     * Ends each successful path; refreshAndFinish also ends here when its account fetch fails.
     */
    private fun finishLoginFlow() {
        view.hideProgress()
        view.navigateToNext()
    }

    /**
     * Runs after login succeeds and before refreshSession, so the analytics session ids are set
     * before the session is initialized.
     */
    private fun saveSessionData(entity: PostSignInEntity) {
        AnalyticsTracker.setUserSession(
            entity.userId(),
            entity.sessionId(),
            entity.iamGuid(),
            entity.clientSessionId()
        )
    }

    /**
     * encryptedToken holds the JSON from AuthState.jsonSerializeString; it is stored through
     * EncryptParams under ENCRYPTED_SSO_KEY with IV_SSO_KEY, and the user-info fetch is subscribed
     * only after that store completes. The same string is then deserialized as it came in, not
     * read back from storage.
     */
    private fun signInWithMethod(
        encryptedToken: String?,
        method: LoginMethod,
        isPasswordReset: Boolean
    ) {
        // getSecretKey is called while the chain is assembled; if it fails, a null key goes into
        // EncryptParams.
        disposables.add(
            encryptDataTask.execute(
                EncryptParams(
                    getSecretKey(), PreferenceKeys.ENCRYPTED_SSO_KEY,
                    PreferenceKeys.IV_SSO_KEY, encryptedToken
                )
            )
                .andThen(userInfoFetcher.execute(null))
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                    { parseAuthResponse(encryptedToken, method, isPasswordReset) },
                    { error: Throwable? ->
                        run {
                            view.hideProgress()
                            // super.handleError skips this class's override, so an ApiException
                            // here is not shown as a network error.
                            super.handleError(error)
                        }
                    })
        )
    }

    private fun parseAuthResponse(
        encryptedToken: String?,
        method: LoginMethod,
        isPasswordReset: Boolean
    ) {
        // The !! requires a non-null string; the only caller passes the serialized AuthState, so
        // this rebuilds the state that was just refreshed.
        val authState: AuthState = AuthState.jsonDeserialize(encryptedToken!!)
        signInWithAuthState(authState, method, isPasswordReset)
    }

    private fun signInWithAuthState(
        authState: AuthState,
        method: LoginMethod,
        isPasswordReset: Boolean
    ) {
        // The SSO save must complete before login starts; Observable.defer builds the login
        // request, including a fresh getSecretKey call, only when andThen subscribes to it after
        // that completion.
        disposables.add(
            ssoSaveUseCase
                .buildCompletable(
                    SsoSaveParams(
                        authState,
                        Environment2.ssoClientFor(PreferenceKeys.KEY_BUILD_VARIANT)
                    )
                )
                .andThen(
                    Observable.defer { createLoginRequest(method) })
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                    { entity ->
                        saveSessionData(entity)
                        // The flag that arrived as isPasswordReset is passed on here as
                        // preventLogin.
                        refreshSession(isPasswordReset)
                    },
                    { error: Throwable? ->
                        run {
                            view.hideProgress()
                            super.handleError(error)
                        }
                    })
        )
    }

    /**
     * Creates the login Observable with the chosen method and the keystore key, which is null if
     * getSecretKey failed.
     */
    private fun createLoginRequest(method: LoginMethod) =
        loginUseCase.login(LoginArgs(method, getSecretKey()))

    /**
     * Fetches account data and finishes either way: success and failure both call finishLoginFlow,
     * so an error here is neither shown nor blocks navigation.
     */
    private fun refreshAndFinish() {
        disposables.add(
            accountDataFetcher.execute(null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                    { this.finishLoginFlow() },
                    { _: Throwable? -> this.finishLoginFlow() })
        )
    }

    /**
     * Returns the key from keyProvider.getOrCreateKey; any exception is printed and turned into a
     * null return, so callers never see the failure itself.
     */
    private fun getSecretKey(): SecretKey? {
        try {
            return keyProvider.getOrCreateKey()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * With no holder or no stored AuthState, no token request is made and only the progress is
     * hidden.
     */
    private fun authorizeWithSession(authStateContainer: AuthStateHolder?, preventLogin: Boolean) {
        try {
            val authState = authStateContainer?.getAuthState()
            if (authState != null) {
                val context = RenneVo.getAppContext()
                val authorizationService = SsoAuthorizationService(context)
                // Builds a refresh-token request from the stored AuthState and sends it; the
                // result arrives later in the callback, which forwards it with the original state
                // to handleTokenResponse. The catch below covers only exceptions thrown while
                // building or sending, not errors delivered to the callback.
                authorizationService.performTokenRequest(authorizationService
                    .buildRefreshTokenRequest(authState)
                ) { response: TokenResponse?, error: AuthorizationException? ->
                    handleTokenResponse(
                        authState,
                        preventLogin,
                        response,
                        error
                    )
                }
            } else {
                view.hideProgress()
            }
        } catch (e: Exception) {
            view.hideProgress()
            handleError(e)
        }
    }

    private fun handleTokenResponse(
        authState: AuthState,
        preventLogin: Boolean,
        response: TokenResponse?,
        error: AuthorizationException?
    ) {
        // An error takes precedence over any response; the chain continues only when there is no
        // error and a response is present.
        if (error != null) {
            view.hideProgress()
            super.handleError(error)
            error.printStackTrace()
        } else if (response != null) {
            // AuthState.update folds the new tokens into the state; error is null on this branch,
            // so the state records a successful refresh before it is serialized and sent on with
            // LoginMethod.PASSWORD.
            authState.update(response, error)
            signInWithMethod(
                authState.jsonSerializeString(),
                LoginMethod.PASSWORD,
                preventLogin
            )
        }
    }

    /**
     * Initializes the session with true, then runs the OsuReleaseRequest call; routing happens
     * only after both complete.
     */
    private fun refreshSession(preventLogin: Boolean) {
        disposables.add(
            sessionInitializer.initialize(true)
                .andThen(authorizationTokenUseCase.execute(null))
                .compose(RxSchedulers.ioToMain())
                .subscribe({
                    this.routeAfterCheck(
                        preventLogin
                    )
                }, { error: Throwable? ->
                    view.hideProgress()
                    super.handleError(error)
                })
        )
    }

    /**
     * Example: authorize(true) ends in refreshAndFinish, fetching account data before navigating;
     * authorize(false) navigates straight away.
     */
    private fun routeAfterCheck(preventLogin: Boolean) {
        if (preventLogin) {
            refreshAndFinish()
        } else {
            finishLoginFlow()
        }
    }

    /**
     * Reached only from authorizeWithSession's catch block; the subscribe error handlers call
     * super.handleError directly and skip this branch.
     */
    override fun handleError(throwable: Throwable) {
        if (throwable is ApiException) {
            view.showNetworkError()
        } else {
            super.handleError(throwable)
        }
    }

    /**
     * Entry point of the sign-in chain; progress shown here is hidden by later stages on failure
     * or by finishLoginFlow.
     */
    fun authorize(preventLogin: Boolean) {
        view.showProgress()
        disposables.add(
            userSessionLoader.fetchSession(null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                    { authStateContainer: AuthStateHolder? ->
                        authorizeWithSession(
                            authStateContainer,
                            preventLogin
                        )
                    },
                    { error: Throwable? ->
                        view.hideProgress()
                        super.handleError(error)
                    })
        )
    }

    /**
     * Independent of the sign-in chain; loads the UserAccount through userAppointmentsFetcher and
     * passes name, date of birth and an SSO flag to the view.
     */
    fun loadUserDetails() {
        view.showProgress()
        disposables.add(
            userAppointmentsFetcher.execute(null)
                .compose(RxSchedulers.ioToMain())
                .subscribe({ userEntity: UserAccount ->
                    view.hideProgress()
                    // isSSO is true only when searchFilter is present and isEnabled() returns
                    // true; a null searchFilter or a false or null result gives false.
                    val isSSO =
                        java.lang.Boolean.TRUE == userEntity.searchFilter?.isEnabled()
                    view.showUserDetails(
                        userEntity.accessLevel.forename(),
                        userEntity.accessLevel.surname(),
                        userEntity.accessLevel.dateOfBirth(),
                        isSSO
                    )
                }, {
                    // On failure the view still gets a call, with three empty strings and isSSO
                    // true.
                    view.hideProgress()
                    view.showUserDetails("", "", "", true)
                })
        )
    }

    /**
     * Maps UserAccount fields into registration params: username from appointment.practiceCode(),
     * date of birth from registeredOn, and rememberMe from isPasswordReset. Not called within this
     * class.
     */
    fun buildSignInRequest(
        userEntity: UserAccount, password: String,
        isPasswordReset: Boolean
    ): UserRegistrationParams {
        return UserRegistrationParamsBuilder()
            .enabled(true)
            .username(userEntity.appointment.practiceCode())
            .firstName(userEntity.session.firstName())
            .lastName(userEntity.session.lastName())
            .dateOfBirth(userEntity.registeredOn)
            .password(password)
            .rememberMe(isPasswordReset)
            .build()
    }
}
