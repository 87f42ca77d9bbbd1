/*
 * Prompts the user to set up multi-factor sign-in, based on a BookingDeadline passed as a
 * parcelable argument. The description names a deadline only when the argument is active and its
 * deadline has not passed. Deadlines today or tomorrow get a fixed phrase, later ones a formatted
 * date. Continuing calls acknowledge on a fragment-scoped StatusViewModel, and its
 * acknowledgedLiveData routes to one of two screens by isConfirmed. Editing opens an SSO
 * account-edit URL in a web view, and the info link shows a one-button dialog. An
 * SsoAuthorizationService is created with the view and disposed on continue or on destroy.
 */
package app.linkage

import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.appointments.StatusViewModel
import app.authorization.SsoAuthorizationService
import app.contact.MfaAction
import app.databinding.SummaryCardBinding
import app.dates.DateUtils2
import app.environment.Environment2
import app.navigation.args.DialogArguments
import app.payment.BaseScreenFragment
import app.payment.CustomDialogFragment
import app.repo.PreferenceKeys
import app.util.ScreenTracker
import com.rennevo.appointments.model.BookingDeadline
import javax.inject.Inject
import uk.co.patient.rennevo.R

class MfaPromptFragment : BaseScreenFragment() {

    @Inject
    lateinit var router: ScreenTracker

    /**
     * Created in onCreateView. This is why onDestroy checks initialization before disposing it.
     */
    private lateinit var authorizationService: SsoAuthorizationService

    lateinit var viewModel: StatusViewModel
    lateinit var binding: SummaryCardBinding
    /**
     * The literal matches ARG_MFA_INFO. The value is null when no arguments were set.
     */
    private val mfaInfoArgument: BookingDeadline?
        get() = arguments?.getParcelable("ARG_MFA_INFO")

    companion object {

        private const val ARG_MFA_INFO = "ARG_MFA_INFO"

        @JvmStatic
        fun create(params: BookingDeadline): MfaPromptFragment {
            val fragment = MfaPromptFragment()
            Bundle().let {
                it.putParcelable(ARG_MFA_INFO, params)
                fragment.arguments = it
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<app.databinding.SummaryCardBinding>(
                inflater,
                R.layout.fragment_setup_mem_word_prompt,
                container,
                false
            )
        // Scoped to this fragment, so the model and its acknowledged state are not shared with
        // other screens.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StatusViewModel::class.java)
        authorizationService = SsoAuthorizationService(activity!!)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without onCreateView ever having run, and touching the lateinit then
        // would throw.
        if (::authorizationService.isInitialized) {
            authorizationService.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = buildPromptText()
        // The continue link appears only when the argument is present and isActive is true.
        binding.leftText.visibility = if (mfaInfoArgument?.isActive ?: false) View.VISIBLE else View.GONE
        binding.leftText.setOnClickListener(::onContinueClicked)
        binding.actionButton.setOnClickListener(::onEditAccountClicked)
        binding.detailText.setOnClickListener(::onInfoClicked)

        // viewLifecycleOwner removes the observer when the view is destroyed, so a recreated view
        // does not stack a second observer.
        viewModel.acknowledgedLiveData.observe(viewLifecycleOwner) { this.onViewModelResult(it) }
    }
    private fun buildPromptText(): String {
        // Both conditions must hold. For example, an active argument whose deadline is tomorrow
        // yields the description with the set-by-date sentence inserted. Inactive, missing or past
        // cases format the placeholder with "", dropping the sentence.
        if (mfaInfoArgument?.isActive ?: false &&
            !DateUtils2.isBeforeNow(mfaInfoArgument?.deadline ?: "")
        ) {
            return String.format(
                getString(R.string.mem_word_prompt_description),
                String.format(
                    getString(R.string.mem_word_set_by_date),
                    buildMandateText(mfaInfoArgument?.deadline ?: "")
                )
            )
        }
        return String.format(getString(R.string.mem_word_prompt_description), "")
    }

    private fun buildMandateText(deadline: String): String {
        // A deadline today or tomorrow both get the tomorrow text. Only later dates are formatted
        // through formatIsoDate.
        return if (isTomorrowOrToday(deadline)) {
            getString(R.string.mfa_mandate_tomorrow_text)
        } else {
            String.format(
                getString(R.string.mfa_mandate_future_date_text),
                DateUtils2.formatIsoDate(deadline)
            )
        }
    }

    private fun onContinueClicked(view: View) {
        // Navigation does not happen here. It follows when acknowledgedLiveData emits to
        // onViewModelResult.
        viewModel.acknowledge()
        authorizationService.dispose()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEditAccountClicked(view: View) {
        // Any exception while building the URL or opening the web view is printed and swallowed,
        // including the throw from context!! when detached.
        try {
            val action = MfaAction.SET.value.toString()
            val url = buildEditAccountUrl(action, mfaInfoArgument?.guId)

            url?.let { navigator.openWebView(context!!, it, "") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Builds the SSO account edit URL for the given action and user.
    fun buildEditAccountUrl(action: String?, userId: String?): String {
        // The domain and client id both come from the environment stored under
        // PreferenceKeys.ENVIRONMENT. The result has the form
        // domain/account/edit?client_Id=…&action=…&prompt=login&userId=…&returnUrl=%2Fhome.
        // appendQueryParameter percent-encodes each value, which is why "/" becomes %2F.
        val environment = Environment2.Companion
        val uri = Uri.parse(environment.ssoDomainFor(PreferenceKeys.ENVIRONMENT)).buildUpon()
            .appendPath("account")
            .appendPath("edit")
            .appendQueryParameter("client_Id", environment.ssoClientFor(PreferenceKeys.ENVIRONMENT))
            .appendQueryParameter("action", action)
            .appendQueryParameter("prompt", "login")
            .appendQueryParameter("userId", userId)
            .appendQueryParameter("returnUrl", "/home")
            .build()
        return uri.toString()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onInfoClicked(view: View) {
        val dialogFragment = CustomDialogFragment()
        DialogArguments().let {
            it.setTitle(getString(R.string.text_mfa_info_title))
            it.setMessage(SpannableString(getString(R.string.text_mfa_info_description)))
            it.setButtonText(getString(R.string.ok_button))
            // Only the positive callback is supplied, and it dismisses the dialog. The null means
            // no second action is wired.
            dialogFragment.setDialogData(
                it,
                { dialogFragment.dismiss() },
                null
            )
            // fragmentManager!! throws if the fragment is not attached.
            dialogFragment.show(fragmentManager!!, CustomDialogFragment::class.java.getName())
        }
    }

    /**
     * The emitted Boolean is ignored. Only the argument's isConfirmed decides, and a missing
     * argument routes to "USER_SESSION_SCREEN".
     */
    private fun onViewModelResult(result: Boolean) {
        if (mfaInfoArgument?.isConfirmed ?: false) {
            router.navigateTo("VERIFY_EMAIL_WARNING_SCREEN")
        } else {
            router.navigateTo("USER_SESSION_SCREEN")
        }
    }

    /**
     * Tomorrow is checked before today, and a match on either day returns true.
     */
    private fun isTomorrowOrToday(mandateDate: String): Boolean =
        (DateUtils2.isOnDay(mandateDate, DateUtils2.DayOffset.TOMMOROW) ||
            DateUtils2.isOnDay(mandateDate, DateUtils2.DayOffset.TODAY))
}
