/*
 * Runs the account deletion confirmation bottom sheet. onViewCreated asks PreferencesViewModel for
 * the current user access, and confirmObserver uses the Boolean it receives to fill three message
 * texts and decide what the first delete button does. When that flag is true, the button posts
 * DeleteAccountRequest on mRxBus and closes the sheet; when it is false, it reveals a password
 * panel whose own delete button sends the typed password to loadContentPage. resultObserver,
 * attached in onStart to conflictLiveData, handles that outcome: on success it navigates and
 * closes; on error it shows a dialog, restarts into SSO login or shows a snackbar. mRouter and
 * mRxBus must be assigned from outside before these paths run.
 */
package app.linkage

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.DeleteAccountRequest
import app.appointments.PreferencesViewModel
import app.articles.RxBus
import app.config.AuthResult
import app.config.SupportLink
import app.contact.LinkageState
import app.databinding.CoordinatorLayoutBinding
import app.databinding.IncludedToolbarBinding
import app.navigation.args.WebViewArguments
import app.payment.ErrorBottomSheetFragment
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SpanUtils
import app.ui3.SnackbarHelper
import app.util.CustomTabsLauncher
import app.util.DialogHelper
import app.util.ScreenTracker
import com.rennevo.authorization.SSOLoginActivity
import com.rennevo.validation.widget.ValidatedEditTextView
import uk.co.patient.rennevo.R

class AccountDeletionPromptFragment : ErrorBottomSheetFragment() {

    lateinit var mRouter: ScreenTracker
    lateinit var mRxBus: RxBus
    private lateinit var binding: app.databinding.CoordinatorLayoutBinding
    /**
     * Created on first access, scoped to this fragment and built with the viewModelFactory
     * inherited from the base class.
     */
    private val profileViewModel: PreferencesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PreferencesViewModel::class.java)
    }

    /**
     * Bolds the communication preferences phrase and makes it tappable so that it navigates to the
     * preferences screen; context!! throws if the fragment is detached.
     */
    private fun buildCommunicationPrefText(): SpannableString {
        val fullText = getString(R.string.text_account_deletion_msg1)
        val spannable = SpannableString(fullText)

        SpanUtils.applyBoldSpan(spannable, fullText, getString(R.string.text_communication_pref_hyperlink))

        SpanUtils.applyClickSpan(
            spannable,
            fullText,
            getString(R.string.text_communication_pref_hyperlink),
            ContextCompat.getColor(context!!, R.color.link_color)
        ) {
            mRouter.navigateTo("USER_COMMUNICATION_PREFERENCES")
        }

        return spannable
    }

    /**
     * The delete account phrase is bolded and recoloured but gets no click span, so this text has
     * no link even though its TextView is given LinkMovementMethod.
     */
    private fun buildDeleteAccountText(): SpannableString {
        val fullText = getString(R.string.text_account_deletion_msg2)
        val spannable = SpannableString(fullText)

        SpanUtils.applyBoldSpan(
            spannable, fullText,
            getString(R.string.text_delete_account)
        )

        SpanUtils.applyColorSpan(
            spannable, fullText,
            getString(R.string.text_delete_account),
            ContextCompat.getColor(context!!, R.color.text_title_color)
        )
        return spannable
    }

    /**
     * Produces, in order: the msg4 text with a bold privacy policy link, the icon, one space, and
     * the more-info text.
     */
    private fun buildNhsInfoText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        val spannedMessage = SpannableString(getString(R.string.text_account_deletion_msg4))
        val linkText = getString(R.string.privacy_policy_small)
        SpanUtils.applyBoldSpan(spannedMessage, spannedMessage.toString(), linkText)

        SpanUtils.applyClickSpan(
            spannedMessage,
            spannedMessage.toString(),
            linkText,
            ContextCompat.getColor(requireContext(), R.color.link_color)
        ) {
            CustomTabsLauncher().openUrlInSameTask(requireContext(), WebViewArguments(SupportLink.PRIVACY_POLICY.value))
        }

        builder.append(spannedMessage)

        builder.append(
            SpanUtils.createIconSpan(
                context,
                context?.getString(R.string.text_spannable_icon_end, ""),
                R.drawable.ic_nhs_referral_link_wrapper
            )
        )

        return builder.append(" ")
            .append(getString(R.string.text_account_deletion_msg4_more_info))
    }

    /**
     * Each emission rebuilds the message texts and rebinds every click listener, capturing the new
     * flag value.
     */
    private val confirmObserver = Observer<Boolean> { showDeleteError ->
        setupViews()
        bindClickListeners(showDeleteError)
    }

    private fun bindClickListeners(showDeleteError: Boolean) {
        binding.btnDeleteAccount.setOnClickListener {
            // The warning container is hidden on both branches, before either posting the request
            // or showing the password panel.
            binding.layoutDeleteScreenWarningContainer.visibility = View.GONE
            if (showDeleteError) {
                mRxBus.post(DeleteAccountRequest())
                dismiss()
            } else {
                (binding.confirmPwd as IncludedToolbarBinding).pwdContentContainer.visibility = View.VISIBLE
            }
        }
        (binding.confirmPwd as IncludedToolbarBinding).btnDeleteAccount.setOnClickListener {
            // The entered text is handed to the view model; the result comes back asynchronously
            // through conflictLiveData to resultObserver.
            profileViewModel.loadContentPage((binding.confirmPwd as IncludedToolbarBinding).etConfirmByPassword.text)
        }
        (binding.confirmPwd as IncludedToolbarBinding).closeButton.setOnClickListener {
            dismiss()
        }
        binding.imgClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * States other than Success and Error fall through to the empty branch and change nothing on
     * screen.
     */
    private val resultObserver = Observer<Resource<LinkageState>> { result ->
        when (result.state) {
            ResourceState.Success -> {
                mRouter.navigateTo("ACCOUNT_DELETION_SUCCESS_SCREEN")
                dismiss()
            }

            ResourceState.Error -> {
                val errorState = result.data?.errorState
                // This is null when result.data or its errorState is null, which sends control to
                // the else branch and shows the generic API error snackbar.
                when (errorState?.state) {
                    AuthResult.INVALID_CREDENTIALS -> {
                        // errorState is known to be non-null here because its state matched
                        // INVALID_CREDENTIALS. failed set to true shows the last-attempt dialog;
                        // false shows the mismatch alert.
                        if (errorState.failed) {
                            showLastAttemptDialog()
                        } else {
                            showPasswordMismatchDialog()
                        }
                    }

                    // A locked account leaves this sheet entirely and restarts the app task at SSO
                    // login.
                    AuthResult.ACCOUNT_LOCKED -> openSsoLogin()
                    else -> SnackbarHelper.showError(view, getString(R.string.error_api_fail))
                }
            }
            else -> {}
        }
    }

    private fun setupViews() {
        // Adds a watcher on every call, and setupViews runs on every confirmObserver emission.
        val input = (binding.confirmPwd as IncludedToolbarBinding).etConfirmByPassword
        addPasswordWatcher(input)
        binding.layoutDeleteScreenWarningContainer.visibility = View.VISIBLE
        binding.tvMessage1.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMessage1.text = buildCommunicationPrefText()
        binding.tvMessage2.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMessage2.text = buildDeleteAccountText()
        binding.tvMessage3.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMessage3.text = buildNhsInfoText()
    }

    /**
     * Keeps the panel's delete button in step with the field: typing one character enables it, and
     * clearing the field disables it again.
     */
    private fun addPasswordWatcher(input: ValidatedEditTextView) {
        input.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                (binding.confirmPwd as IncludedToolbarBinding).btnDeleteAccount.isEnabled = (binding.confirmPwd as IncludedToolbarBinding).etConfirmByPassword.text.isNotEmpty()
            }
        })
    }

    fun showLastAttemptDialog() {
        DialogHelper.showConfirm(
            context!!,
            getString(R.string.text_edit_account_details_last_password_attempt_title),
            getString(R.string.text_edit_account_details_last_password_attempt_description),
            getString(R.string.text_ok),
            null
        )
    }

    fun openSsoLogin() {
        with(
            SSOLoginActivity.createErrorIntent(
                context!!,
                SSOLoginActivity.ErrorType.LockedAccountError()
            )
        ) {
            // Assigning flags replaces any flags the intent already had. CLEAR_TASK together with
            // NEW_TASK removes the existing task, so pressing back cannot return to this screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
    }

    fun showPasswordMismatchDialog() {
        DialogHelper.showAlert(
            context!!,
            null,
            getString(R.string.error_delete_account_pwd_mismatch),
            getString(R.string.text_ok)
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): AccountDeletionPromptFragment {
            return AccountDeletionPromptFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val boundView = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_account_deletion_prompt,
            container,
            false
        ).also {
            // Throws ClassCastException if the layout's binding is not CoordinatorLayoutBinding.
            binding = it as CoordinatorLayoutBinding
        }

        return boundView.root
    }

    override fun onStart() {
        super.onStart()
        // Because the same observer and owner are passed every time, LiveData ignores the repeated
        // registration when onStart runs again.
        profileViewModel.conflictLiveData.observe(viewLifecycleOwner, resultObserver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before the load is requested, and it receives the value once
        // the view lifecycle is at least started.
        profileViewModel.userAccessLiveData.observe(viewLifecycleOwner, confirmObserver)
        profileViewModel.loadCurrentUserAccess()
    }
}
