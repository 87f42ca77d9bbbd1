/*
 * Acts as a trampoline for incoming deep links. onCreate injects the presenter, attaches this
 * activity as its view, and hands over the link URL. The URL comes from the intent data, or else
 * from an extra set by createIntent. The presenter then calls back exactly one of the view
 * methods, and each of them starts a target activity and finishes this one. Method names do not
 * describe the destinations; read each body to see where it goes.
 */
package com.rennevo.deeplink.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.appointment.AppointmentFlowArgs
import app.articles.StringUtils
import app.auth.session.SignInMethod
import app.auth.session.SignOutReason
import app.navigation.args.WebViewArguments
import app.schedule.dialog.BaseView
import app.util.CustomTabsLauncher
import app.view.MessagePresenter
import app.view.MessageView
import dagger.android.AndroidInjection
import com.dorsalin.sdk.Dorsalin
import com.rennevo.RenneVo
import com.rennevo.authorization.SSOLogoutActivity
import com.rennevo.renriza.activity.RenriZaActivity
import com.rennevo.registration.activity.LinkedRegistrationActivity
import com.rennevo.alvonia.activity.AlvoNiaActivity
import com.rennevo.startup.StartupActivity
import com.rennevo.triage.activity.TriageActivity
import com.rennevo.usersession.UserSessionActivity
import javax.inject.Inject

class DeepLinkingActivity : AppCompatActivity(), MessageView {

    /**
     * Opens the user session on its home screen; NEW_TASK with CLEAR_TASK makes it the root of a
     * fresh task, so back does not return here.
     */
    override fun showLoading() {
        val intent = UserSessionActivity.createIntent(this)
        intent.putExtra("START_SCREEN_KEY", "HOME_SCREEN")
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)
        finish()
    }

    /**
     * Opens the change-GP registration flow, forwarding the URL parameter and name; the second
     * launch flag is always false here.
     */
    override fun showDetails(
        urlParameter: String?,
        gpName: String?,
        isAppEnabled: Boolean,
        isComeFromReauthentication: Boolean
    ) {
        startActivity(
            LinkedRegistrationActivity.createChangeGpIntent(
                this,
                LinkedRegistrationActivity.RegistrationLaunchArgs(
                    isAppEnabled,
                    false,
                    isComeFromReauthentication,
                    urlParameter,
                    gpName
                )
            )
        )
        finish()
    }

    /**
     * Starts the SSO logout screen with the NO_SIGN_OUT reason and the given user name.
     */
    override fun showTitle(userName: String) {
        startActivity(
            SSOLogoutActivity.createIntent(
                this, SSOLogoutActivity.SignOutArguments(
                    SignOutReason.NO_SIGN_OUT.type, false,
                    true, userName
                )
            )
        )
        finish()
    }

    override fun showAppointments(deepLinkModel: AppointmentFlowArgs) {
        startActivity(
            RenriZaActivity.createDeepLinkIntent(
                this,
                RenriZaActivity.DeepLinkArguments(deepLinkModel)
            )
        )
        finish()
    }

    override fun showSubtitle(categoryId: String) {
        startActivity(
            RenriZaActivity.createIntent(
                this,
                RenriZaActivity.RenriZaArgs(categoryId = categoryId)
            )
        )
        finish()
    }

    override fun showDate(key: String?) {
        // The key is force-unwrapped, so a null key throws NullPointerException before the tab
        // opens; the application context is used, not this activity.
        CustomTabsLauncher().openUrlInSameTask(RenneVo.getAppContext(), WebViewArguments(key!!))
        finish()
    }

    /**
     * Same registration args type as showDetails, but isComeFromReauthentication goes in the first
     * slot and isAppEnabled in the third.
     */
    override fun setButtonsEnabled(isAppEnabled: Boolean, isComeFromReauthentication: Boolean) {
        startActivity(
            LinkedRegistrationActivity.createLinkageCompleteIntent(
                this,
                LinkedRegistrationActivity.RegistrationLaunchArgs(
                    isComeFromReauthentication,
                    false,
                    isAppEnabled,
                    null,
                    null
                )
            )
        )
        finish()
    }

    override fun showEmptyState() {
        val intent = UserSessionActivity.createHomeAppointmentIntent(this, "HOME_APPOINTMENT")
        // Assigning flags replaces any flags the factory set, unlike showLoading, which adds to
        // them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun hideEmptyState() {
        startActivity(TriageActivity.createIntent(this, null))
        finish()
    }

    override fun showWarning(serviceId: String) {
        // Passes the flu flag read from this activity's own launch extras.
        startActivity(RenriZaActivity.createIntent(this, RenriZaActivity.RenriZaArgs(serviceId, this.isFluExtra)))
        finish()
    }

    override fun showRetry() {
        startActivity(StartupActivity.createSsoIntent(this, SignInMethod.UNKNOWN))
        finish()
    }

    override fun hideLoading() {
        // Same logout launch as showTitle, but without a user name.
        startActivity(SSOLogoutActivity.createIntent(this, SSOLogoutActivity.SignOutArguments(SignOutReason.NO_SIGN_OUT.type, false, true)))
        finish()
    }

    override fun clearMessages() {
        startActivity(AlvoNiaActivity.createWidgetIntent(this, false))
        finish()
    }

    /**
     * onError and showErrorState ignore their input, so nothing is started or finished and this
     * activity stays open.
     */
    override fun onError(message: String?) = Unit

    override fun showErrorState(errorModel: BaseView.ErrorModel?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach because presenter is lateinit; attach must come before
        // handleDeepLink so the presenter's callback reaches this view.
        AndroidInjection.inject(this)
        presenter.attach(this)
        // Intent data takes priority; the extra is read only when there is no data URI.
        handleDeepLink(intent.data ?: this.deepLinkUri)
    }

    @Inject
    lateinit var presenter: MessagePresenter

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    private val deepLinkUri: Uri
        /**
         * When the extra is missing or empty, an empty string is parsed instead, so a Uri is
         * always produced.
         */
        private get() {
            val deepLinkUrl =
                if (hasExtra(EXTRA_DEEPLINK_URL) && StringUtils.isNotEmpty(intent.getStringExtra(EXTRA_DEEPLINK_URL))) intent.getStringExtra(
                    EXTRA_DEEPLINK_URL
                ) else ""
            return Uri.parse(deepLinkUrl)
        }

    private val isFluExtra: Boolean
        /**
         * A missing extra counts as false.
         */
        private get() = if (hasExtra(EXTRA_IS_FLU)) {
            intent.getBooleanExtra(EXTRA_IS_FLU, false)
        } else false

    /**
     * Only the presence of the extra matters, not its value; every intent built by createIntent
     * sets it.
     */
    private fun isInternalDeepLinkExtra() = hasExtra(EXTRA_INTERNAL_DEEPLINK)

    private fun handleDeepLink(uri: Uri) {
        val deepLinkUrl = uri.toString().replace("patientintent://", "https://")
        // Dorsalin gets the original intent, not the rewritten URL.
        Dorsalin.handleCampaignIntent(intent, applicationContext)

        presenter.showMessage(deepLinkUrl, isInternalDeepLinkExtra())
    }

    /**
     * Guards against a null intent before checking extras.
     */
    private fun hasExtra(extraName: String) = intent != null && intent.hasExtra(extraName)

    data class Arguments(val deepLinkUrl: String?, val isFluType: Boolean)

    companion object {
        private const val EXTRA_DEEPLINK_URL = "EXTRA_DEEPLINK_URL"
        private const val EXTRA_INTERNAL_DEEPLINK = "EXTRA_INTERNAL_DEEPLINK"
        private const val EXTRA_IS_FLU = "EXTRA_IS_FLU"

        fun createIntent(context: Context, args: Arguments): Intent {
            return Intent(context, DeepLinkingActivity::class.java)
                .putExtra(EXTRA_DEEPLINK_URL, args.deepLinkUrl ?: "")
                .putExtra(EXTRA_IS_FLU, args.isFluType)
                .putExtra(EXTRA_INTERNAL_DEEPLINK, true)
                .apply {
                    // CLEAR_TOP removes activities above an existing DeepLinkingActivity in the
                    // task instead of stacking another on top.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
        }
    }

}
