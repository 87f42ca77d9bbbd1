/*
 * Shows the single-sign-on entry screen and turns taps into presenter calls. The presenter calls
 * back through the SsoLoginView methods to pick a layout, supply the user name and start the
 * browser or biometric sign-in. Intent extras written by the companion factories (session ended,
 * sign-out type, saved user name, error type) steer the screen on each start. The presenter is
 * attached in onStart and detached in onStop, while the authorization service lives from onCreate
 * to onDestroy. Browser sign-in hands the authorization service a pending StartupActivity intent,
 * while biometric success starts StartupActivity directly and finishes this screen.
 */
package com.rennevo.authorization

import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import app.articles.StringUtils
import app.auth.contract.SsoLoginView
import app.auth.session.LoginOptions
import app.auth.session.SignInMethod
import app.auth.session.SignOutReason
import app.authorization.SsoAuthorizationService
import app.config.SupportLink
import app.databinding.ServicesPanelBinding
import app.navigation.args.DialogArguments
import app.navigation.args.WebViewArguments
import app.payment.CustomDialogFragment
import app.repo.PreferenceKeys
import app.security.BiometricPromptHandler
import app.signout.SsoLoginPresenter
import app.ui.SecureScreenActivity
import app.util.BiometricChecker
import app.util.CustomTabsLauncher
import app.util.DialogHelper
import app.util.Notifications
import app.util.ScreenTracker
import app.widget.WidgetPrefs
import auth.biometric.BiometricAuthenticator
import com.rennevo.startup.StartupActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import uk.co.patient.rennevo.R

class SSOLoginActivity : SecureScreenActivity(), SsoLoginView, BiometricPromptHandler {

    /**
     * Created in onCreate and disposed in onDestroy; launchBrowserSignIn depends on it, so sign-in
     * must not run before onCreate.
     */
    private lateinit var authorizationService: SsoAuthorizationService

    @Inject
    lateinit var presenter: SsoLoginPresenter

    @Inject
    lateinit var browserUtil: CustomTabsLauncher

    @Inject
    lateinit var navigator: ScreenTracker

    /**
     * Reset on each onStart to the SAVED_USER_NAME extra or empty. It is replaced only by a
     * non-empty name from onUserNameLoaded and is sent with every browser sign-in request.
     */
    private var savedUserName: String = ""
    lateinit var binding: ServicesPanelBinding

    /**
     * Values that createSignInIntent copies into intent extras; three of them are read back by
     * isSessionEnded, getSignOutType and loadSavedUserName.
     */
    data class SignInArguments(
        val isAppLinking: Boolean,
        val savedUserName: String,
        val isSessionEnded: Boolean,
        val signOutType: String
    )

    /**
     * Shows the plain sign-in and register buttons with the close icon and hides the password,
     * biometric and greeting views. It then checks for the inactivity dialog without starting
     * biometric login.
     */
    private fun showLoginForm() {
        WidgetPrefs.sendWidgetRefresh(this)
        binding.run {
            cancelButton.visibility = View.VISIBLE
            confirmButton.visibility = View.VISIBLE
            closeIcon.visibility = View.VISIBLE
            actionLayout.visibility = View.GONE
            messageText.visibility = View.GONE
            footerLayout.visibility = View.GONE
            titleText.visibility = View.GONE
        }
        handleAutoSignOut(false)
    }

    /**
     * Shows the locked-account dialog whenever the intent still carries a LockedAccountError; both
     * dialog callbacks remove the extra, so later onStart calls do not show it again.
     */
    private fun checkLockedAccountError() {
        val errorType: ErrorType? = intent.getParcelableExtra("ERROR_TYPE")
        if (errorType is ErrorType.LockedAccountError) {
            showAccountLockedDialog()
        }
    }

    /**
     * Opposite of showLoginForm: hides the sign-in and register buttons and the close icon, shows
     * the password and biometric entry points, and asks the presenter to load the stored
     * first-name preference.
     */
    private fun showAlternateLayout() {
        binding.run {
            cancelButton.visibility = View.GONE
            confirmButton.visibility = View.GONE
            closeIcon.visibility = View.GONE
            actionLayout.visibility = View.VISIBLE
            footerLayout.visibility = View.VISIBLE
            titleText.visibility = View.VISIBLE
        }
        presenter.loadPreference(PreferenceKeys.USER_FIRST_NAME_KEY)
    }

    /**
     * Set by the register button and consumed by launchBrowserSignIn, which resets it whether the
     * request succeeds or throws.
     */
    private var isRegistering: Boolean = false

    /**
     * Shared by the subtitle and the end-session support link, so both open the help page.
     */
    private val helpClickListener = View.OnClickListener {
        onHelpClick(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sso)
        authorizationService = SsoAuthorizationService(this)
        init()
    }

    override fun onDestroy() {
        // The guard keeps onDestroy from touching the lateinit property if onCreate never reached
        // its assignment.
        if (this::authorizationService.isInitialized) {
            authorizationService.dispose()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Login options are refreshed on every resume unless the intent marks the session as
        // ended.
        if (!isSessionEnded())
            presenter.refreshLoginOptions()
    }

    private fun loadSavedUserName() {
        savedUserName = if (StringUtils.isNotEmpty(intent.getStringExtra("SAVED_USER_NAME"))) {
            intent.getStringExtra("SAVED_USER_NAME").orEmpty()
        } else {
            ""
        }
    }

    private fun getSignOutType(): String {
        return intent.getStringExtra("SIGN_OUT_TYPE")
            ?: SignOutReason.NO_SIGN_OUT.type
    }

    private fun init() {
        binding.apply {
            // The sign-in and register buttons both end in presenter.onSignInSelected; they differ
            // only in the isRegistering flag and the analytics category.
            cancelButton.setOnClickListener { onSignInPatientClick(it) }
            confirmButton.setOnClickListener { onRegisterClick(it) }
            subtitleText.setOnClickListener(helpClickListener)
            header.tvEndSessionSupport.setOnClickListener(helpClickListener)
            titleText.setOnClickListener { onPasswordLoginClick(it) }
            header.btnReAuthSignIn.setOnClickListener { onSecondaryPasswordClick(it) }
            footerLayout.setOnClickListener { onBiometricClick(it) }
        }
    }

    private fun onSignInPatientClick(view: View) {
        trackLabel(EventName.SIGN_IN_PATIENT)
        presenter.onSignInSelected()
    }

    private fun onRegisterClick(view: View) {
        trackLabel(EventName.REGISTER_PATIENT, true)
        // Must be set before onSignInSelected so that a following launchBrowserSignIn builds a
        // registration request.
        isRegistering = true
        presenter.onSignInSelected()
    }

    private fun onPasswordLoginClick(view: View) {
        trackLabel(EventName.PASSWORD_LOGIN)
        presenter.onPasswordLoginSelected()
    }

    /**
     * Makes the same presenter call as onPasswordLoginClick but records no analytics event.
     */
    private fun onSecondaryPasswordClick(view: View) {
        presenter.onPasswordLoginSelected()
    }

    private fun onBiometricClick(view: View) {
        startBiometricLogin()
    }

    private fun startBiometricLogin() {
        trackLabel(EventName.BIOMETRIC_LOGIN)
        presenter.onBiometricLoginSelected()
    }

    /**
     * Updated only through updateAppLinking and passed into LoginOptions on browser sign-in.
     */
    private var isAppLinking = false

    override fun launchBrowserSignIn() {
        try {
            val nextIntent = StartupActivity.createSsoIntent(this, SignInMethod.SIGN_IN_WITH_PASSWORD)
            val loginOptions = LoginOptions(isRegistering, savedUserName, isAppLinking)
            val request = authorizationService.buildAuthorizationRequest(loginOptions)
            // The request's hash code becomes the PendingIntent request code, so requests with
            // different hash codes do not share one pending intent. The wrapped intent opens
            // StartupActivity for password sign-in.
            val pendingIntent = PendingIntent.getActivity(this, request.hashCode(), nextIntent, PendingIntent.FLAG_MUTABLE)
            authorizationService.performAuthorizationRequest(request, pendingIntent)
            authorizationService.logBrowserSupport(EventParameter.SSO_SIGN_IN.value)
        } catch (e: Exception) {
            // Failures are not rethrown; the exception's simple class name and message are
            // reported to analytics under the SSO browser category instead.
            val params = HashMap<EventParameter, String>()
            params.put(EventParameter.ERROR, e.javaClass.getSimpleName())
            params.put(EventParameter.ERROR_DESCRIPTION, e.message.toString())
            params.put(EventParameter.SSO_PAGE, EventParameter.SSO_SIGN_IN.value)
            AnalyticsTracker.trackEventWithParams(
                EventCategory.SSO_BROWSER_EVENT,
                EventName.SSO_BROWSER_SUPPORT_FAILED, params
            )
        }
        isRegistering = false // reset registration flag after intent
    }

    /**
     * Shows the inactivity dialog only when the sign-out type is USER_IN_ACTIVE_SIGN_OUT and the
     * session has not ended. Example: that type, session not ended, true gives the dialog and
     * biometric login on OK. Type NO_SIGN_OUT with true starts biometric login at once. Any type
     * with false shows at most the dialog.
     */
    private fun handleAutoSignOut(trackAndSignIn: Boolean) {
        val autoSignOutRequired = getSignOutType() == SignOutReason.USER_IN_ACTIVE_SIGN_OUT.type && !isSessionEnded()
        if (autoSignOutRequired) {
            DialogHelper.showConfirm(
                this,
                getString(R.string.auto_sign_out_title),
                getString(R.string.auto_sign_out_message),
                getString(R.string.text_dialog_ok)
            ) {
                onAutoSignOutConfirmed(trackAndSignIn)
            }
        } else if (trackAndSignIn) {
            startBiometricLogin()
        }
    }

    private fun showAccountLockedDialog() {
        val args = DialogArguments()
        args.setTitle(getString(R.string.login_text_account_is_locked))
        args.setMessage(SpannableString(getString(R.string.login_error_locked_account)))
        args.setButtonText(getString(R.string.ok_button))
        args.setSecondaryButtonText(getString(R.string.contact_support))
        args.setDismissible(true)

        val dialog = CustomDialogFragment()
        // The first callback only clears the error extra; the second also opens the SSO support
        // link.
        dialog.setDialogData(
            args,
            { onLockedDialogDismiss() },
            { onSupportLinkClick() }
        )
        dialog.show(supportFragmentManager, CustomDialogFragment::class.simpleName)
    }

    private fun onSupportLinkClick() {
        intent.removeExtra("ERROR_TYPE")
        openSupportUrl(getString(R.string.sso_support_link))
    }


    private fun openSupportUrl(url: String) = browserUtil.openUrlInSameTask(this, WebViewArguments(url, ""))

    private fun onLockedDialogDismiss() {
        intent.removeExtra("ERROR_TYPE")
    }

    private fun onHelpClick(view: View) {
        val link = SupportLink.HELP.value
        browserUtil.openUrlInSameTask(applicationContext, WebViewArguments(link, ""))
    }

    private fun onAutoSignOutConfirmed(trackAndSignIn: Boolean) {
        if (trackAndSignIn) {
            startBiometricLogin()
        }
    }

    /**
     * Re-reads the saved user name and the error extra from the intent on each start, so a name
     * set through onUserNameLoaded goes back to the extra value after a stop and start.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        browserUtil.launchHelp(applicationContext)
        loadSavedUserName()
        checkLockedAccountError()
        binding.setEnabled(isSessionEnded())
    }

    /**
     * Pairs with onStart: the presenter is detached and the browser service unbound each time the
     * screen stops.
     */
    override fun onStop() {
        super.onStop()
        presenter.detachView()
        browserUtil.unbindBrowserService(applicationContext)
    }

    /**
     * Biometric success skips the browser flow: StartupActivity opens with the biometric sign-in
     * method and this screen closes.
     */
    override fun authenticate(result: BiometricPrompt.AuthenticationResult) {
        startActivity(StartupActivity.createSsoIntent(this, SignInMethod.SIGN_IN_WITH_BIOMETRIC))
        finish()
    }

    override fun onSignInRequested() {
        launchBrowserSignIn()
    }

    override fun showBiometricPrompt() {
        BiometricAuthenticator(this, this).authenticate()
    }

    /**
     * Biometrics available and allowed gives the alternate layout, plus the inactivity check with
     * biometric auto-start unless the sign-out type is LOCK_SCREEN_SIGN_OUT. Every other case
     * gives the plain form with the inactivity check but no biometric start.
     */
    override fun showLoginOptions(canUseFingerPrint: Boolean) {
        if (BiometricChecker.isBiometricAvailable(this)) {
            if (canUseFingerPrint) {
                if (getSignOutType() == SignOutReason.LOCK_SCREEN_SIGN_OUT.type) {
                    showAlternateLayout()
                } else {
                    showAlternateLayout()
                    handleAutoSignOut(true)
                }
            } else {
                showLoginForm()
            }
        } else {
            showLoginForm()
        }
    }

    /**
     * An empty name leaves the current value unchanged.
     */
    override fun onUserNameLoaded(userName: String) {
        if (StringUtils.isNotEmpty(userName)) {
            this.savedUserName = userName
        }
    }
    override fun saveIamGuid(iamGuid: String) {
        Notifications.identifyCustomer("", iamGuid)
    }

    /**
     * The greeting is the hello string followed by a comma, a space and the first name, or the
     * hello string alone when the name is empty.
     */
    override fun showFirstName(firstName: String) {
        binding.messageText.visibility = View.VISIBLE
        val message = if (StringUtils.isNotEmpty(firstName)) {
            "${getString(R.string.hello)}, $firstName"
        } else {
            getString(R.string.hello)
        }
        binding.messageText.text = message
    }

    override fun updateAppLinking(isLink: Boolean) {
        this.isAppLinking = isLink
    }

    override fun showAlert(message: String?) {

    }

    override fun show() {
    }

    override fun cancel() {

    }

    /**
     * Sends one event with the SSO page as PAGE_NAME, under the REGISTER category when isRegister
     * is true and LOGIN otherwise.
     */
    fun trackLabel(label: EventName, isRegister: Boolean = false) {
        val params = HashMap<EventParameter, String>()
        params.put(EventParameter.PAGE_NAME, EventParameter.SSO_PAGE.value)
        if (isRegister) {
            AnalyticsTracker.trackEventWithParams(EventCategory.REGISTER, label, params)
        } else {
            AnalyticsTracker.trackEventWithParams(EventCategory.LOGIN, label, params)
        }
    }

    /**
     * Defaults to false when the extra is absent, as for intents from createIntent or
     * createErrorIntent.
     */
    private fun isSessionEnded(): Boolean {
        return intent.getBooleanExtra("IS_SESSION_ENDED", false)
    }

    /**
     * Parcelable so it can travel as the ERROR_TYPE extra; checkLockedAccountError reacts only to
     * LockedAccountError.
     */
    sealed class ErrorType : Parcelable {
        open class LockedAccountError() : ErrorType() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Writes one int marker, which createFromParcel reads and discards, so the two
                // must stay in step.
                out.writeInt(1)
            }

            /**
             * The companion is named CREATOR because Android looks up a Parcelable's creator by
             * that field name.
             */
            companion object CREATOR : Parcelable.Creator<LockedAccountError> {
                override fun createFromParcel(parcel: Parcel): LockedAccountError {
                    parcel.readInt()
                    return LockedAccountError()
                }

                override fun newArray(size: Int): Array<LockedAccountError?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Each factory sets NEW_TASK and CLEAR_TASK, so the login screen starts a fresh task with
     * nothing beneath it.
     */
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, SSOLoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        @JvmStatic
        fun createErrorIntent(context: Context, errorType: ErrorType): Intent = Intent(context, SSOLoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("ERROR_TYPE", errorType)
        }

        fun createSignInIntent(context: Context, arg: SignInArguments): Intent = Intent(context, SSOLoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("IS_APP_LINK", arg.isAppLinking)
            putExtra("SAVED_USER_NAME", arg.savedUserName)
            putExtra("IS_SESSION_ENDED", arg.isSessionEnded)
            putExtra("SIGN_OUT_TYPE", arg.signOutType)
        }
    }
}
