/*
 * Parses a raw deep-link URL into a NavigationTarget and sends it to the matching screen or
 * outcome on the view. For a non-empty URL, showMessage waits for runAfterSessionCheck. It then
 * either routes the target emitted by the save use case itself or hands it to DeepLinkRouter.
 * Routes that need a signed-in user go through runIfLoggedIn, which decrypts the stored auth state
 * before running the action. Every subscription is added to disposables.
 */
package deeplink2

import android.net.Uri
import android.text.TextUtils
import app.articles.StringUtils
import app.authorization.UserIdRepository
import app.config.UserAccount
import app.dates.DateUtils2
import app.di2.ClearCachedAppointmentUseCase
import app.di2.SaveAppointmentUseCase
import app.di2.WidgetDeepLinkParams
import app.repo.CacheManager
import app.repo.PreferenceKeys
import app.security.DecryptSecureDataTask
import app.security.KeyStoreKeyProvider
import app.session2.NavigationTarget
import app.session2.Route
import app.ui.ActionCallback
import app.util.AndroidUtils
import app.view.MessagePresenter
import app.view.MessageView
import analytics2.AnalyticsTracker
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import javax.crypto.SecretKey
import io.reactivex.rxjava3.functions.Consumer
import net.openid.appauth.AuthState
import app.rx.RxSchedulers

class DeepLinkingPresenter(
    private val apiService: AuthorizationApiService,
    private val userApiService: UserSessionApiService,
    val cacheContext: CacheManager,
    private val keyProvider: KeyStoreKeyProvider
) : MessagePresenter() {

    /**
     * Both routing paths first pass the parsed target to this use case's execute call, and
     * subscribers act when it emits.
     */
    private val serviceDescriptionRepository: SaveAppointmentUseCase =
        SaveAppointmentUseCase(apiService, cacheContext)
    private val tokenRepository: DecryptSecureDataTask =
        DecryptSecureDataTask(apiService, cacheContext)
    private val userIdRepository: UserIdRepository =
        UserIdRepository(apiService, cacheContext)
    private val userSessionRepository: ClearCachedAppointmentUseCase =
        ClearCachedAppointmentUseCase(userApiService, cacheContext)
    private val logTag: String = "DeepLinkingPresenter"

    /**
     * The router is built with deepLinkEntity here and switches on that target's route. Failures
     * are reported and printed but leave the view unchanged.
     */
    private fun saveDeepLinkDetailsAndNavigate(deepLinkEntity: NavigationTarget?) {
        disposables.add(
            this.serviceDescriptionRepository.execute(deepLinkEntity).compose(RxSchedulers.applySchedulers())
                .subscribe(DeepLinkRouter(deepLinkEntity, this), { throwable ->
                    AnalyticsTracker.reportError(
                        throwable, logTag, "saveDeepLinkDetailsAndNavigateToScreens"
                    )
                    throwable.printStackTrace()
                })
        )
    }

    /**
     * A non-empty result shows the welcome screen; otherwise an error code, if present, is shown;
     * with neither, the default screen. Each branch runs only once runIfLoggedIn passes. The
     * welcome and error screens also wait for a second session check.
     */
    private fun processNhsLinkageOutcome(deepLinkEntity: NavigationTarget?) {
        val map = deepLinkEntity?.queryParams
        if (map.isNullOrEmpty()) return
        val result = map["result"].orEmpty()
        // These are presence checks: a key with any value, even an empty one, makes them true.
        val navigateToWelcome = map["navigateToWelcomeScreen"] != null
        val changePractice = map["changePractice"] != null
        if (result.isNotEmpty()) {
            runIfLoggedIn { showWelcomeScreenDeferred(navigateToWelcome, changePractice) }
        } else {
            val errorCode = map["errorCode"]
            val lowerCaseErrorCode = map["errorcode"]
            when {
                StringUtils.hasContent(lowerCaseErrorCode) || StringUtils.hasContent(errorCode) -> {
                    // The lowercase key wins when both are set, so errorcode=E1 with errorCode=E2
                    // reports and shows E1.
                    val errCode = if (StringUtils.hasContent(lowerCaseErrorCode)) lowerCaseErrorCode else errorCode
                    AnalyticsTracker.reportError(Exception(errCode), logTag, "processNHSLinkageOutcome")
                    val msg = errCode
                    runIfLoggedIn { showErrorDeferred(msg, changePractice, navigateToWelcome) }
                }
                else -> runIfLoggedIn { navigateToDefaultScreen() }
            }
        }
    }

    private fun showWelcomeScreenDeferred(navigateToWelcome: Boolean, changePractice: Boolean) = runAfterSessionCheck {
        showWelcomeScreen(navigateToWelcome, changePractice)
    }

    private fun showWelcomeScreen(navigateToWelcome: Boolean, changePractice: Boolean) {
        view().setButtonsEnabled(navigateToWelcome, changePractice)
    }

    private fun showErrorDeferred(errorCode: String?, changePractice: Boolean, navigateToWelcome: Boolean) = runAfterSessionCheck {
        showError(errorCode, changePractice, navigateToWelcome)
    }

    private fun showError(errorCode: String?, changePractice: Boolean, navigateToWelcome: Boolean) {
        view().showDetails(null, errorCode, changePractice, navigateToWelcome)
    }

    private fun navigateToDefaultScreen() {
        view().showLoading()
    }

    /**
     * Routes whose links carry a read id as the last path segment; parseDeepLink tests this set
     * only after its explicit cases.
     */
    private fun readViewTypes(): Array<Route> {
        return arrayOf(Route.READ_ARTICLE_VIEW, Route.READ_CATEGORY_VIEW, Route.READ_HUB_VIEW)
    }

    /**
     * Clears the cached appointment on the io schedulers and then runs the action whether clearing
     * succeeded or failed, so a failure is only reported and never blocks navigation.
     */
    private fun runAfterSessionCheck(action: ActionCallback) {
        disposables.add(userSessionRepository.clearAppointment(null).compose(RxSchedulers.io())
            .subscribe({ runAction(action) }, { throwable ->
                AnalyticsTracker.reportError(throwable, logTag, "runAfterSessionCheck")
                runAction(action)
            }))
    }

    private fun runAction(action: ActionCallback) = action.call()

    /**
     * Unlike the save path, this switches on the target emitted by the use case. Routes without
     * their own case need the login check before the loading state shows; errors are only printed.
     */
    private fun routeDeepLinkResult(deepLinkEntity: NavigationTarget?) {
        disposables.add(serviceDescriptionRepository.execute(deepLinkEntity)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(Consumer<NavigationTarget> {
                when (it.route) {
                    Route.VERIFY_EMAIL, Route.FORGOT_PASSWORD_EMAIL -> view()?.showDate(it.title)
                    Route.LOGIN -> storeUserId(it)
                    Route.HOME -> view().showLoading()
                    Route.NHS_LINKAGE -> processNhsLinkageOutcome(it)
                    else -> checkLoginThen { view().showLoading() }
                }
            }, ErrorPrintingConsumer.instance)
        )
    }

    /**
     * Saves the link's id query parameter under the username key, then reads it again to pick the
     * screen. A save error is only reported, and the view gets no update.
     */
    private fun storeUserId(deepLinkEntity: NavigationTarget) {
        disposables.add(
            userIdRepository.save(UserIdRepository.Params(PreferenceKeys.USERNAME_KEY, getDeepLinkId(deepLinkEntity)))
                .compose(RxSchedulers.io())
                .subscribe({ navigateWithStoredUserId(deepLinkEntity) }, { it ->
                    AnalyticsTracker.reportError(
                        it, logTag, "saveUserId"
                    )
                })
        )
    }

    private fun navigateWithStoredUserId(deepLinkEntity: NavigationTarget) {
        val id = getDeepLinkId(deepLinkEntity)
        if (StringUtils.hasContent(id)) {
            view()?.showTitle(id!!)
        } else {
            view()?.showRetry()
        }
    }

    /**
     * Decrypts the stored SSO auth state with the key store key. An empty result, an expired
     * access token, or a cached UserAccount without pendingEmail content shows retry instead of
     * running the action. Decryption errors are reported and hide the loading state.
     */
    private fun runIfLoggedIn(action: ActionCallback) {
        disposables.add(
            tokenRepository.execute(
                DecryptSecureDataTask.DecryptParams(
                    loadSecretKey(), PreferenceKeys.ENCRYPTED_SSO_KEY, PreferenceKeys.IV_SSO_KEY
                )
            )
                .compose(RxSchedulers.mainThread()).subscribe(Consumer<String> { authState ->
                    when (authState.isEmpty()) {
                        true -> view().showRetry()
                        // The comparison is strict, so a token whose expiry equals the current
                        // time counts as expired.
                        false -> when (AuthState.jsonDeserialize(authState).accessTokenExpirationTime!! > DateUtils2.nowUtc().time) {
                            true -> {
                                val account = cacheContext.get(UserAccount::class.java)
                                if (account != null && StringUtils.hasContent(account.pendingEmail)) {
                                    action.call()
                                } else {
                                    view().showRetry()
                                }
                            }
                            false -> view().showRetry()
                        }
                    }
                }, { throwable ->
                    AnalyticsTracker.reportError(
                        throwable, logTag, "checkIfUserLoggedInAlready"
                    )
                    view().hideLoading()
                })
        )
    }

    /**
     * The raw URL becomes the title, the query string the subtitle, and the path picks the route.
     * Some routes then copy a value from the path into queryParams, which happens only when
     * queryParams is non-null.
     */
    private fun parseDeepLink(rawUrl: String, uri: Uri?): NavigationTarget? {
        if (uri == null) return null
        val target = NavigationTarget(uri)
        target.title = rawUrl
        target.subtitle = uri.query
        target.queryParams = AndroidUtils.parseQueryParams(uri)
        target.route = Route.fromPath(uri.path ?: "")
        when (target.route) {
            Route.SERVICE_DESCRIPTION, Route.PROVIDER -> uri.path?.split("/")
                ?.filter { it.isNotEmpty() }?.also {
                    // For /a/b/svc42/description the segments are a, b, svc42, description, so
                    // serviceId becomes svc42; fewer than four segments store nothing.
                    if (it.size >= 4 && (it.last() == "description" || it.last() == "providers")) {
                        target.queryParams?.put("serviceId", it[2])
                    }
                }
            // Any exception while reading the widget parameters falls back to the home route.
            Route.CDS -> try {
                val builtUri = Uri.parse(rawUrl).buildUpon().build()
                val widgetUrl = builtUri.getQueryParameter(WidgetDeepLinkParams.widgetUrl).orEmpty()
                val widgetType = builtUri.getQueryParameter(WidgetDeepLinkParams.widgetType).orEmpty()
                if (widgetUrl.isNotEmpty()) {
                    // Replaces the whole parameter map, so only the widget url, widget type and
                    // the two utm values remain, each missing one stored as an empty string.
                    target.queryParams = hashMapOf<String, String>().apply {
                        put(WidgetDeepLinkParams.widgetUrl, widgetUrl)
                        put(WidgetDeepLinkParams.widgetType, widgetType)
                        put(WidgetDeepLinkParams.utmMedium, builtUri.getQueryParameter(
                            WidgetDeepLinkParams.utmMedium).orEmpty())
                        put(WidgetDeepLinkParams.utmCampaign, builtUri.getQueryParameter(WidgetDeepLinkParams.utmCampaign).orEmpty())
                    }
                } else {
                    target.route = Route.HOME
                }
            } catch (e: Exception) {
                target.route = Route.HOME
            }
            in readViewTypes() -> uri.path?.split("/")?.filter { it.isNotEmpty() }
                ?.also {
                    // Empty pieces are filtered first, so a trailing slash does not change which
                    // segment becomes readId.
                    target.queryParams?.put("readId", it[it.size - 1])
                }
            // This split keeps the empty piece before the leading slash, so /123 already gives two
            // pieces and stores 123.
            Route.PRESCRIPTION_DETAILS -> uri.path?.split("/")
                ?.takeIf { it.isNotEmpty() && it.size > 1 }?.also {
                    target.queryParams?.put("KEY_PRESCRIPTION_REQUEST_ID", uri.lastPathSegment)
                }
            Route.MEDICATION_ORDER_STATUS_WIDGET_DETAILS -> uri.path?.split("/")
                ?.takeIf { it.isNotEmpty() && it.size > 1 }?.also {
                    target.queryParams?.put("KEY_PRESCRIPTION_REQUEST_ID", uri.lastPathSegment)
                }
            Route.MEDICATION_ORDER_STATUS_WIDGET -> uri.path?.split("/")
                ?.takeIf { it.isNotEmpty() && it.size > 1 }?.also {
                    target.queryParams?.put("DEEPLINK_ORDER_STATUS_WIDGET_SCREEN", uri.lastPathSegment)
                }
            // Empty pieces are filtered here first, so two real segments are needed: /study/7
            // stores 7, while /7 stores nothing.
            Route.CLINICAL_STUDY -> uri.path?.split("/")?.filter { it.isNotEmpty() }
                ?.takeIf { it.isNotEmpty() && it.size > 1 }?.also {
                    target.queryParams?.put("studyId", uri.lastPathSegment)
                }
            else -> {}
        }
        return target
    }

    /**
     * The meds reminder prefix is checked first, so those links are routed without saving even
     * when saveDetails is true.
     */
    override fun showMessage(rawUrl: String, saveDetails: Boolean) {
        if (TextUtils.isEmpty(rawUrl))
            return
        val uri = Uri.parse(rawUrl)
        val target = parseDeepLink(rawUrl, uri)
        when {
            rawUrl.startsWith(Route.MEDS_REMINDER.value) -> routeDeepLinkAfterSession(target)
            saveDetails -> saveDeepLinkAfterSession(target)
            else -> routeDeepLinkAfterSession(target)
        }
    }

    private fun routeDeepLinkAfterSession(deepLinkEntity: NavigationTarget?) = runAfterSessionCheck {
        routeDeepLinkResult(deepLinkEntity)
    }

    private fun saveDeepLinkAfterSession(deepLinkEntity: NavigationTarget?) = runAfterSessionCheck {
        saveDeepLinkDetailsAndNavigate(deepLinkEntity)
    }

    fun checkLoginThen(action: ActionCallback) = runIfLoggedIn(action)

    // Lets DeepLinkRouter reach the presenter's view.
    fun currentView(): MessageView = view()

    /**
     * If the key store throws, the error is printed and null is passed on as the decryption key.
     */
    private fun loadSecretKey(): SecretKey? = try {
        keyProvider.getOrCreateKey()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Returns null when there is no parameter map or no id key.
     */
    private fun getDeepLinkId(target: NavigationTarget): String? {
        val map = target.queryParams
        return when {
            null != map -> map["id"]
            else -> null
        }
    }
}
