/*
 * Runs the SSO sign-out step and then hands off to the login screen. An intent from createIntent
 * carries the sign-out settings as extras. onCreate attaches the presenter and then picks between
 * two paths. It either skips the browser end-session step or asks the presenter for authorization,
 * which comes back through handleAuthState. From there the browser result, or any failure, leads
 * to onAuthorizationComplete. The presenter is then expected to call setRetrieveAccessTokenFailed,
 * logSignOut and openLoginScreen, which read the same intent extras back.
 */
package com.rennevo.authorization

import app.signout.SignOutArgs
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.articles.StringUtils
import app.schedule.dialog.BaseView
import analytics2.AnalyticsTracker
import net.openid.appauth.AuthState
import app.util.Notifications
import app.util.ScreenTracker
import app.authorization.SsoAuthorizationService
import app.sso.SsoLogoutPresenter
import app.sso.SsoLogoutView
import dagger.android.AndroidInjection
import app.auth.session.SignOutReason
import java.util.HashMap
import javax.inject.Inject

class SSOLogoutActivity : AppCompatActivity(), SsoLogoutView {

    private lateinit var customAuthorizationService: SsoAuthorizationService
    private var isRetrieveAccessTokenFailed = false

    companion object {
        @JvmStatic
        fun createIntent(context: Context, args: SignOutArguments): Intent {
            return Intent(context, SSOLogoutActivity::class.java).apply {
                // Clearing the task drops every activity under this one, so the user cannot go
                // back into screens from the signed-in session.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                // These extra keys must match the getters below. A key read back without a value
                // falls to that getter's default.
                putExtra("IsSignOut", args.signOutType)
                putExtra("IsAccessToken", args.isRetrieveAccessTokenFailed)
                putExtra("IS_APP_LINKING", args.isAppLinking)
                putExtra("SAVED_USER_NAME", args.savedUserName)
                putExtra("IS_EMAIL_VERIFIED", args.isEmailVerified)
            }
        }
    }

    @Inject
    lateinit var viewPresenter: ScreenTracker

    @Inject
    lateinit var ssoLogoutPresenter: SsoLogoutPresenter

    /**
     * The launcher is registered as a property, so it exists before the activity starts. Any
     * result code moves sign-out on, so a closed browser step still completes sign-out.
     */
    private val authorizationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            ssoLogoutPresenter.onAuthorizationComplete()
        } else {
            ssoLogoutPresenter.onAuthorizationComplete()
        }
    }


    /**
     * Injection has to happen before super.onCreate and before attach, because the presenter field
     * is only set by injection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        ssoLogoutPresenter.attach(this)
        customAuthorizationService = SsoAuthorizationService(this)
        // With a failed access token or app linking, the browser end-session request is skipped
        // and sign-out goes straight on.
        if (isAccessToken() || isAppLinking()) {     // w.f accessToken fail
            ssoLogoutPresenter.onAuthorizationComplete()
        } else {
            ssoLogoutPresenter.requestAuthorization()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ssoLogoutPresenter.detach()
        // The check avoids touching the lateinit service if onCreate never got as far as creating
        // it.
        if (::customAuthorizationService.isInitialized) {
            customAuthorizationService.dispose()
        }
    }

    override fun onError(message: String?) {
    }

    override fun onNotificationEvent(error: BaseView.ErrorModel?) {
    }


    /**
     * A failure at any step, whether building the request, building the intent or launching it, is
     * recorded as SSO_BROWSER_SUPPORT_FAILED. Sign-out still completes, so the user is not left on
     * this screen.
     */
    override fun handleAuthState(authState: AuthState) {
        try {
            val endSessionRequest = customAuthorizationService.buildEndSessionRequest(authState)
            val intent = customAuthorizationService.getEndSessionRequestIntent(endSessionRequest)
            customAuthorizationService.logBrowserSupport(AnalyticsTracker.EventParameter.SSO_END_SESSION.value)
            authorizationLauncher.launch(intent)
        } catch (e: Exception) {
            if (::customAuthorizationService.isInitialized) {
                val map = HashMap<AnalyticsTracker.EventParameter, String>()
                map[AnalyticsTracker.EventParameter.ERROR] = e::class.java.simpleName
                // When the exception has no message, toString on the null gives the text "null".
                map[AnalyticsTracker.EventParameter.ERROR_DESCRIPTION] = e.message.toString()
                map[AnalyticsTracker.EventParameter.SSO_PAGE] = AnalyticsTracker.EventParameter.SSO_END_SESSION.value

                AnalyticsTracker.trackEventWithParams(
                    AnalyticsTracker.EventCategory.SSO_BROWSER_EVENT,
                    AnalyticsTracker.EventName.SSO_BROWSER_SUPPORT_FAILED,
                    map
                )
            }
            ssoLogoutPresenter.onAuthorizationComplete()
        }
    }

    /**
     * The flag is stored and then passed on straight away, together with the sign-out type and
     * email-verified extras.
     */
    override fun setRetrieveAccessTokenFailed(accessTokenFailed: Boolean) {
        isRetrieveAccessTokenFailed = accessTokenFailed
        ssoLogoutPresenter.signOut(
            SignOutArgs(
                getSignOutType(),
                isRetrieveAccessTokenFailed,
                isEmailVerified()
            )
        )
    }

    override fun logSignOut(action: String?) {
        // Only a manual sign-out is reported to Notifications. A null action is sent as an empty
        // string.
        if (getSignOutType() == SignOutReason.MANUAL_SIGN_OUT.type) {
            Notifications.identifyCustomer("", action ?: "")
        }
    }

    override fun openLoginScreen() {
        val signInArguments = SSOLoginActivity.SignInArguments(
            isAppLinking(),
            getSavedUserName(),
            isAccessTokenOrAppLinking(),
            getSignOutType()
        )
        // The new task replaces this one, and finish also ends this activity.
        SSOLoginActivity.createSignInIntent(this, signInArguments).run {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
            finish()
        }
    }

    private fun isAccessTokenOrAppLinking() = isAccessToken() || isAppLinking()

    /**
     * A missing extra counts as NO_SIGN_OUT.
     */
    private fun getSignOutType() = intent.getStringExtra("IsSignOut") ?: SignOutReason.NO_SIGN_OUT.type

    private fun isAccessToken() = intent.getBooleanExtra("IsAccessToken", false)

    private fun isAppLinking(): Boolean {
        return intent.getBooleanExtra("IS_APP_LINKING", false)
    }

    private fun isEmailVerified() = intent.getBooleanExtra("IS_EMAIL_VERIFIED", false)

    /**
     * A missing or empty saved name gives an empty string.
     */
    private fun getSavedUserName(): String {
        return if (StringUtils.isNotEmpty(intent.getStringExtra("SAVED_USER_NAME")))
            intent.getStringExtra("SAVED_USER_NAME").orEmpty()
        else ""
    }

    /**
     * Only isRetrieveAccessTokenFailed has no default, so callers must always supply it.
     */
    data class SignOutArguments(
        val signOutType: String = SignOutReason.NO_SIGN_OUT.type,
        val isRetrieveAccessTokenFailed: Boolean,
        val isAppLinking: Boolean = false,
        val savedUserName: String = "",
        val isEmailVerified: Boolean = false,
    )
}
