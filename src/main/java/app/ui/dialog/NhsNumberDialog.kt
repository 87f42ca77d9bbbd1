/*
 * Asks for NHS number consent in a bottom sheet, sends the user's choice to UserTrackingViewModel
 * and reports a ConsentState to the ValueConsumer set through setValueCallback. newInstance stores
 * the link-to-GP flag in arguments and keeps the new dialog in the companion's instance.
 * onCreateView calls showPrompt and observes nhsNumberState and medicalRecordConsentState;
 * onViewCreated observes canShowConsentMessage, which picks between two sets of wording, then
 * requests a refresh of it. Each report carries the current canShowConsentMessage, or false when
 * it has no value, and is followed by a dismiss.
 */
package app.ui.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.appointments.UserTrackingViewModel
import app.config.SupportLink
import app.databinding.ActionCardBinding
import app.navigation.args.WebViewArguments
import app.payment.ErrorBottomSheetFragment
import app.pharmacy2.ConsentState
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SpanUtils
import app.util.CustomTabsLauncher
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class NhsNumberDialog: ErrorBottomSheetFragment() {

    lateinit var viewModel: UserTrackingViewModel

    /**
     * Cast from the inflated binding, so fragment_use_nhs_dialog_bottom_sheet must generate
     * ActionCardBinding.
     */
    lateinit var binding: ActionCardBinding

    /**
     * Null until setValueCallback runs; reports use ?.accept, so with no callback they are dropped
     * while the dismiss calls still close the sheet.
     */
    private var valueCallback: ValueConsumer<ConsentState>? = null

    private val stateObserver = Observer<Resource<Boolean>> { result ->
        onViewStateChanged(result)
    }

    fun setValueCallback(valueCallback: ValueConsumer<ConsentState>) {
        this.valueCallback = valueCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_use_nhs_dialog_bottom_sheet,
            container,
            false
        )
        binding = dataBinding as ActionCardBinding

        // Blocks cancelling by touching outside or pressing back.
        isCancelable = false

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UserTrackingViewModel::class.java)
        viewModel.showPrompt()
        // With the fragment as lifecycle owner, values arrive only while it is at least started,
        // including the latest one set before observing.
        viewModel.nhsNumberState.observe(this, stateObserver)
        // Any emission, whatever its state or data, goes to onFlowCompleted, which reports and
        // dismisses.
        viewModel.medicalRecordConsentState.observe(this) { state ->
            onFlowCompleted(state)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value rewrites the title and both descriptions, so the wording follows the flag
        // while the sheet is open.
        viewModel.canShowConsentMessage.observe(this) { useNhsFlow ->
            onNhsNumberChanged(useNhsFlow)
        }
        // Requested after the observer is attached, so the refreshed value reaches updateTexts.
        viewModel.refreshCanShowConsentMessage()
        // closeButton runs onConfirmClicked and useMyNhsNumberButton sends
        // updateNhsNumberConsent(true).
        binding.closeButton.setOnClickListener { onConfirmClicked(it) }
        binding.useMyNhsNumberButton.setOnClickListener { onDeclineClicked(it) }
    }

    private fun onFlowCompleted(state: Resource<Boolean>) {
        valueCallback?.accept(ConsentState(
            canShowConsentMessage = viewModel.canShowConsentMessage.value ?: false
        ))
        // dialog?.dismiss() does nothing when the fragment has no dialog.
        dialog?.dismiss()
    }

    private fun onNhsNumberChanged(useNhsFlow: Boolean) {
        updateTexts(useNhsFlow)
    }

    /**
     * With the link-to-GP flag set, no request is made: the callback gets the current flag and the
     * sheet closes. Otherwise updateUserTracking(false) is sent and nothing here closes the sheet.
     */
    private fun onConfirmClicked(view: View) {
        if (hasLinkToGpFlow()) {
            valueCallback?.accept(ConsentState(
                canShowConsentMessage = viewModel.canShowConsentMessage.value ?: false
            ))
            dialog?.dismiss()
        } else {
            viewModel.updateUserTracking(false)
        }
    }

    private fun onDeclineClicked(view: View) {
        viewModel.updateNhsNumberConsent(true)
    }

    /**
     * true picks the medical-record strings for the title and both descriptions, false the plain
     * ones. The second description also gets SpanUtils bold and click spans for the
     * privacy_policy_small phrase, plus a trailing icon span.
     */
    private fun updateTexts(useNhsFlow: Boolean) {
        binding.apply {
            title.text = if (useNhsFlow)
                getString(R.string.use_your_nhs_number_medical_record)
            else
                getString(R.string.use_your_nhs_number)

            descriptionOne.text = if (useNhsFlow)
                getString(R.string.use_my_nhs_medical_record_description1)
            else
                getString(R.string.use_my_nhs_description1)

            val mainText = if (useNhsFlow)
                getString(R.string.use_my_nhs_medical_record_description2)
            else
                getString(R.string.use_my_nhs_description2)

            val spannableString = SpannableString(mainText)
            val mainTextSupport = getString(R.string.privacy_policy_small)
            SpanUtils.applyBoldSpan(spannableString, mainText, mainTextSupport)
            SpanUtils.applyClickSpan(spannableString, mainText, mainTextSupport, requireContext().getColor(R.color.link_color)) {
                openPrivacyPolicy()
            }

            val finalText = SpannableStringBuilder().apply {
                append(spannableString)
                append(SpanUtils.createIconSpan(
                    requireContext(),
                    getString(R.string.text_spannable_icon_end, ""),
                    R.drawable.ic_nhs_referral_link))
                append(" .")
            }

            // contentDescription gives screen readers a fixed label in place of the spanned text;
            // LinkMovementMethod lets the click span receive taps.
            descriptionTwo.apply {
                text = finalText
                contentDescription = getString(R.string.use_my_nhs_desc_label)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * A new CustomTabsLauncher opens the PRIVACY_POLICY link in the current task.
     */
    private fun openPrivacyPolicy() {
        val launcher = CustomTabsLauncher()
        launcher.openUrlInSameTask(
            requireContext(),
            WebViewArguments(SupportLink.PRIVACY_POLICY.value)
        )
    }

    private fun onViewStateChanged(result: Resource<Boolean>) {
        when (result.state) {
            // Loading shows the bar. Success hides it and handles the data.
            ResourceState.Success -> {
                binding.progressBar.isVisible = false
                // Null data counts as false, so the callback fires and the dialog closes.
                handleResult(result.data == true)
            }
            ResourceState.Loading -> {
                binding.progressBar.isVisible = true
            }
            ResourceState.Error -> {
                binding.progressBar.isVisible = false
                // An error is reported with isError set and isLoading cleared.
                valueCallback?.accept(
                    ConsentState(
                    isLoading = false,
                    isError = true,
                    canShowConsentMessage = viewModel.canShowConsentMessage.value ?: false
                ))
                dismiss()
            }
        }
    }

    /**
     * Example: Success with data true shows the retry message and leaves the sheet open; Success
     * with data false reports a ConsentState and dismisses.
     */
    private fun handleResult(currentConfig: Boolean) {
        if (currentConfig) {
            showErrorMessage(getString(R.string.description_retry_update_my_nhs_number))
        } else {
            valueCallback?.accept(
                ConsentState(
                canShowConsentMessage = viewModel.canShowConsentMessage.value ?: false
            ))
            dismiss()
        }
    }

  /**
   * The key must match the one newInstance writes; with no arguments or no key the result is
   * false. Arguments are kept when the fragment is recreated, unlike valueCallback.
   */
  private fun hasLinkToGpFlow() = arguments?.getBoolean("Link to GP flow") ?: false

    companion object {

        /**
         * Most recently created instance of the dialog
         */
        lateinit var instance: NhsNumberDialog

        /**
         * Class name of the dialog
         */
        private val TAG: String = NhsNumberDialog::class.java.name

        /**
         * Create the instance of the dialog
         * @param isLinkToGpFlow is used to configure the behavior of the primary button
         * in the screen. If it is true then the button would skip the api call to update tracking
         * consent and simply dismiss the dialog
         * @return NhsNumberDialog instance
         */
        @JvmStatic
        fun newInstance(isLinkToGpFlow: Boolean): NhsNumberDialog {
            // Each call creates a new dialog, with no valueCallback set yet.
            NhsNumberDialog.instance = NhsNumberDialog()

            // Same key string that hasLinkToGpFlow reads.
            val bundle = Bundle().apply {
                putBoolean("Link to GP flow", isLinkToGpFlow)
            }
            // The flag is stored in the arguments of the new instance.
            instance.arguments = bundle

            return instance
        }
    }
}
