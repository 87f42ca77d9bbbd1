/*
 * Shows a dialog that offers to lock the app, sign out, or cancel. The lock flag given to create
 * is stored in the arguments and pushed into the binding each time the dialog starts. Tapping lock
 * or sign out records the choice in biometricEnabled, logs the matching analytics event and calls
 * presenter.onDismiss. When the presenter calls showInfo, the dialog navigates to the
 * authorization screen with a reason based on that stored choice. The presenter is attached in
 * onStart and detached in onDestroyView.
 */
package app.linkage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import appointment.mvp.InfoPresenter
import appointment.mvp.InfoView
import app.auth.session.SignOutReason
import app.databinding.SimpleTextBinding
import app.payment.BaseDialogFragment
import app.schedule.dialog.BaseView
import app.ui3.SnackbarHelper
import app.util.ScreenTracker
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import analytics2.AnalyticsTracker.ScreenName
import javax.inject.Inject
import uk.co.patient.rennevo.R
import java.util.HashMap

class SignOutDialogFragment : BaseDialogFragment(), InfoView {

    private lateinit var binding: SimpleTextBinding

    @Inject
    lateinit var presenter: InfoPresenter

    @Inject
    lateinit var router: ScreenTracker

    /**
     * Holds the last choice: true for lock and false for sign out, with false as the default. Both
     * logSignOutEvent and showInfo read it, so it must be set before either one runs.
     */
    private var biometricEnabled = false

    /**
     * Needs binding, so it can only run after the bind call in onCreateView.
     */
    private fun bindClickListeners() {
        binding.textView4.setOnClickListener { onSignOutClicked() }
        binding.titleView.setOnClickListener { onLockClicked() }
        binding.textView2.setOnClickListener { onCancelClicked() }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_signout_dialog, container, false)
        // bind returns a nullable binding, and the !! throws if the inflated layout is not a data
        // binding layout.
        binding = DataBindingUtil.bind(view)!!
        bindClickListeners()
        return view
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        // When the arguments or the key are missing, the binding gets false.
        binding.setEnabled(readBiometricArgument())
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    private fun onLockClicked() {
        confirmSelection(biometricEnabled = true)
    }

    private fun onSignOutClicked() {
        confirmSelection(biometricEnabled = false)
    }

    private fun onCancelClicked() {
        dismiss()
    }

    /**
     * Returns true only when arguments exist and the key holds true; an absent key reads as false.
     */
    private fun readBiometricArgument(): Boolean {
        return arguments != null && arguments?.getBoolean("KEY_BIOMETRIC_STATE") == true
    }

    /**
     * Both events send the same single parameter, the account settings page name. Only the
     * category and the event name change with biometricEnabled.
     */
    private fun logSignOutEvent() {
        val parameters = HashMap<EventParameter, String>()

        parameters.put(EventParameter.PAGE_NAME, ScreenName.ACCOUNT_SETTINGS.value)

        if (biometricEnabled) {
            AnalyticsTracker.trackEventWithParams(
                    EventCategory.SELECT_LOCK,
                    EventName.SELECT_LOCK_DIALOG,
                    parameters)
        } else {
            AnalyticsTracker.trackEventWithParams(
                    EventCategory.SELECT_SIGN_OUT,
                    EventName.SELECT_SIGN_OUT_DIALOG,
                    parameters)
        }
    }

    /**
     * The field is assigned before logging, so the event and the later showInfo both see this
     * tap's choice.
     */
    private fun confirmSelection(biometricEnabled: Boolean) {
        this.biometricEnabled = biometricEnabled
        logSignOutEvent()
        presenter.onDismiss()
    }

    override fun showErrorState(errorModel: BaseView.ErrorModel) = Unit

    /**
     * A lock tap sends the lock-screen sign-out type; any other choice sends the manual sign-out
     * type.
     */
    override fun showInfo() {
        router.navigateTo("AUTHORIZATION_SCREEN", if (biometricEnabled) SignOutReason.LOCK_SCREEN_SIGN_OUT.getType() else SignOutReason.MANUAL_SIGN_OUT.getType())
    }

    override fun showError(error: String?) {
        SnackbarHelper.showError(view, error).show()
    }

    companion object {
        @JvmStatic
        fun create(isBiometricAppLockEnable: Boolean): SignOutDialogFragment {
            val bundle = Bundle()
            val instance = SignOutDialogFragment()
            // Uses the same key that readBiometricArgument reads, so both must change together.
            bundle.putBoolean("KEY_BIOMETRIC_STATE", isBiometricAppLockEnable)
            instance.arguments = bundle
            return instance
        }
    }
}
