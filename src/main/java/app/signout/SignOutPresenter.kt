/*
 * Drives sign-out for an SSO logout view. It decrypts the stored auth state and either hands it to
 * the view or signs out, checks secure data, and runs the full logout. Every operation is an Rx
 * chain added to the inherited disposables. Every terminal path reads the current view and skips
 * the call when it is null. The use case fields share one pair of API services and one cache, all
 * taken from the wrapper at construction.
 */
package app.signout

import app.articles.StringUtils
import app.articles.UseCasesWrapper
import app.auth.session.SignOutReason
import app.authorization.AuthorizationRepoWrapper
import app.authorization.ClearAuthorizationUseCase
import app.authorization.DecryptCachedSecretUseCase
import app.authorization.StoreSessionFlag
import app.authorization.UserInfoUseCase
import app.config.EnabledFlag
import app.settings2.PromptFlagReader
import app.repo.CacheManager
import app.repo.PreferenceKeys
import app.rx.RxSchedulers
import app.security.CheckSecureDataTask
import app.security.ClearLegacySecureDataTask
import app.security.ClearSecureDataTask
import app.security.DecryptSecureDataTask
import app.security.KeyStoreKeyProvider
import app.sso.SsoLogoutPresenter
import app.sso.SsoLogoutView
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import javax.crypto.SecretKey
import net.openid.appauth.AuthState

class SignOutPresenter constructor(
        useCasesWrapper: UseCasesWrapper,
        authorizationRepoWrapper: AuthorizationRepoWrapper,
        keyProvider: KeyStoreKeyProvider) : SsoLogoutPresenter() {
    private val useCases: UseCasesWrapper = useCasesWrapper

    private val authorizationRepo: AuthorizationRepoWrapper = authorizationRepoWrapper

    private val keyProvider: KeyStoreKeyProvider = keyProvider

    /**
     * The two services and the cache are read from the wrapper once and passed to each use case
     * below.
     */
    private val sessionApi: UserSessionApiService = useCasesWrapper.userSessionApiService

    private val authorizationApi: AuthorizationApiService = useCasesWrapper.authorizationUseCase

    private val cacheContext: CacheManager = useCasesWrapper.cacheContext

    private val authStateRepo: DecryptSecureDataTask = DecryptSecureDataTask(authorizationApi, cacheContext)

    private val tokenRepo: ClearLegacySecureDataTask = ClearLegacySecureDataTask(authorizationApi, cacheContext)

    private val sessionEndRepo: UserInfoUseCase = UserInfoUseCase(sessionApi, cacheContext)

    private val authCheckRepo: CheckSecureDataTask = CheckSecureDataTask(authorizationApi, cacheContext)

    private val logoutRepo: DecryptCachedSecretUseCase = DecryptCachedSecretUseCase(sessionApi, cacheContext)

    private val signOutSessionRepo: StoreSessionFlag = StoreSessionFlag(sessionApi, cacheContext)

    private val userInfoRepo: PromptFlagReader = PromptFlagReader(sessionApi, cacheContext)

    private val tokenRevokeRepo: ClearSecureDataTask = ClearSecureDataTask(authorizationApi, cacheContext)

    /**
     * Unlike the other use cases, this one is built from both wrappers rather than from a service
     * and the cache.
     */
    private val signOutGateway: ClearAuthorizationUseCase = ClearAuthorizationUseCase(
            useCasesWrapper,
            authorizationRepoWrapper)

    /**
     * Decrypts the stored auth state using the keystore key and the two SSO preference keys. If
     * text is present and isSignOutRequired is true, or if no text comes back, it starts
     * performSignOut. If text is present and sign-out is not required, the text is parsed with
     * AuthState.jsonDeserialize and passed to the view. A decrypt error only finishes the view,
     * without signing out.
     */
    override fun loadAuthState(args: SignOutArgs) {
        val self = this
        // The key may be null here when the provider failed; it is passed on unchanged.
        val decryptParams = DecryptSecureDataTask.DecryptParams(loadSecretKey(), PreferenceKeys.ENCRYPTED_SSO_KEY,
                PreferenceKeys.IV_SSO_KEY)
        getDisposables().add(authStateRepo.execute(decryptParams).compose(RxSchedulers.singleSchedulers()).subscribe({ authState: String ->
            if (StringUtils.hasText(authState)) {
                if (needsSignOut(self, args)) {
                    signOutNow(self)
                } else {
                    val view = viewOf(self)
                    if (view != null) {
                        val authStateValue = AuthState.jsonDeserialize(authState)
                        view.onAuthStateLoaded(authStateValue)
                    }
                }
            } else {
                signOutNow(self)
            }
        }, { throwable: Throwable ->
            val view = viewOf(self)
            view?.onSignOutFinished()
        }))
    }

    /**
     * Reports the check result to the view; an error is reported as false.
     */
    override fun checkSecureData() {
        val self = this
        getDisposables().add(authCheckRepo.execute(null).compose(RxSchedulers.singleSchedulers()).subscribe({ isAuthenticated: Boolean ->
            val view = viewOf(self)
            view?.onSecureDataChecked(isAuthenticated)
        }, { throwable: Throwable ->
            val view = viewOf(self)
            view?.onSecureDataChecked(false)
        }))
    }

    /**
     * Zips the decrypted identifier with the prompt flag into one SignOutResult, then merges four
     * more sources. RxJava subscribes merged sources together, so their order is not fixed. Each
     * emitted result finishes the view, first passing the identifier only when the flag is
     * enabled. An error from any merged source also finishes the view.
     */
    override fun logout() {
        val self = this
        getDisposables().add(logoutRepo.run(loadSecretKey()).zipWith(userInfoRepo.execute(null), { iamGuid: String, signOutEntity: EnabledFlag ->
            createSignOutResult(iamGuid, signOutEntity)
        }).mergeWith(sessionEndRepo.execute(null)).mergeWith(tokenRevokeRepo.execute(null)).mergeWith(tokenRepo.execute(null)).mergeWith
        (signOutGateway.run(null)).compose(
                RxSchedulers.observableSchedulers<SignOutResult>()).subscribe({ result: SignOutResult ->
            if (result.signOutEntity.isEnabled()) {
                val view = viewOf(self)
                view?.onIamGuidLoaded(result.iamGuid)
            }
            val closeView = viewOf(self)
            closeView?.onSignOutFinished()
        }, { error: Throwable ->
            val closeView = viewOf(self)
            closeView?.onSignOutFinished()
        }))
    }

    private fun performSignOut() {
        val self = this
        // startWith runs sessionEndRepo first, then signOutSessionRepo with true, then
        // signOutGateway, each only after the previous one completes. Both completion and an error
        // end in onSignOutFinished.
        getDisposables().add(signOutSessionRepo.run(true).andThen(signOutGateway.run(null)).startWith(sessionEndRepo.execute(null)).compose(RxSchedulers.completableSchedulers()).subscribe(
                { closeView(self) },
                { throwable: Throwable ->
                    val view = viewOf(self)
                    view?.onSignOutFinished()
                }
        ))
    }

    // Returns null when the key cannot be obtained.
    private fun loadSecretKey(): SecretKey? {
        var secretKey: SecretKey? = null
        try {
            // Any exception from the provider is swallowed, so callers get null instead of a
            // failure.
            secretKey = keyProvider.getOrCreateKey()
        } catch (ignored: Exception) {
        }

        return secretKey
    }

    // Lock-screen and inactivity sign-outs are forced unless they were dismissed.
    private fun isSignOutRequired(args: SignOutArgs): Boolean {
        // A LOCK_SCREEN type that is required and not dismissed gives true. The same args with
        // isDismissed true, or any other type, give false.
        return (args.isRequired &&
                (args.signOutType == SignOutReason.LOCK_SCREEN_SIGN_OUT.getType() || args.signOutType == SignOutReason.USER_IN_ACTIVE_SIGN_OUT.getType()) &&
                !args.isDismissed)
    }

    /**
     * Calls getView on every read, so each callback sees the view as it is when the callback runs.
     */
    private val currentView: SsoLogoutView?
        get() = getView()

    /**
     * Thin forwarders that the lambdas call with the captured presenter to reach its private
     * members.
     */
    companion object {
        private fun signOutNow(self: SignOutPresenter) {
            self.performSignOut()
        }

        private fun viewOf(self: SignOutPresenter): SsoLogoutView? {
            return self.currentView
        }

        private fun needsSignOut(self: SignOutPresenter, args: SignOutArgs): Boolean {
            return self.isSignOutRequired(args)
        }

        private fun closeView(self: SignOutPresenter) {
            val closeView = viewOf(self)
            closeView?.onSignOutFinished()
        }

        private fun createSignOutResult(iamGuid: String, signOutEntity: EnabledFlag): SignOutResult {
            return SignOutResult(iamGuid, signOutEntity)
        }
    }
}
