/*
 * Shows a non-cancelable sheet whose wording starts from the argument and widens when the view
 * model's loadingState turns true. Confirm asks the view model to update the consents, and
 * resultState then drives the progress bar, a success report followed by dismissal, or an error
 * message. The close icon reports a ConsentState carrying only isPrivacyPolicy and dismisses.
 * Outcomes reach the host only through the callback set with setResultCallback.
 */
package app.ui.dialog

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.appointments.AlvoNiaActivationViewModel
import app.databinding.ScrollProgressBinding
import app.payment.ErrorBottomSheetFragment
import app.pharmacy2.ConsentState
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SpanUtils
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

/**
 * The home screen's prompt to activate the online pharmacy: consent to share the NHS number (and,
 * where the account allows it, the medical record) with the nominated online pharmacy. The host
 * gets the outcome as a ConsentState; isAccepted is true only when the consent was saved.
 */
class PharmacyConsentBottomSheet : ErrorBottomSheetFragment() {

    /**
     * Assigned in onViewCreated; the observers and click handlers read it only after that.
     */
    lateinit var viewModel: AlvoNiaActivationViewModel
    lateinit var binding: ScrollProgressBinding
    /**
     * Held by this instance only, not in the arguments; while it is null, report drops every
     * outcome.
     */
    private var resultCallback: ValueConsumer<ConsentState>? = null

    /**
     * Whether to word the prompt for medical record access as well; the account check may widen it.
     */
    private val medicalRecordWording: Boolean
        get() = arguments?.getBoolean(ARG_MEDICAL_RECORD) ?: false

    fun setResultCallback(callback: ValueConsumer<ConsentState>) {
        resultCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activate_smart_pharmacy, container, false)
        // Back presses and outside taps cannot close the sheet, so it closes only through the
        // close icon or a successful save.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AlvoNiaActivationViewModel::class.java)
        // Draws the argument's wording straight away, before the view model has emitted anything.
        showDescription(medicalRecordWording)
        // A true value widens the wording, and null or false falls back to the argument. For
        // example, with the argument false, an emitted true gives the medical-record text and a
        // later false brings back the basic text.
        viewModel.loadingState.observe(viewLifecycleOwner) { showDescription(it == true || medicalRecordWording) }
        viewModel.resultState.observe(viewLifecycleOwner) { onActivationResult(it) }
        // The observers are registered above this call, so they receive the updates it triggers.
        viewModel.checkConsentState()
        binding.mTitle.setText(R.string.text_pharmacy_consent_title)
        // Progress and the outcome come back through resultState, not from this call.
        binding.mConfirmButton.setOnClickListener { viewModel.updateConsents(true) }
        binding.mIcon.setOnClickListener {
            // Uses the current loadingState value, or false when it has none.
            report(ConsentState(isPrivacyPolicy = viewModel.loadingState.value ?: false))
            dismiss()
        }
    }

    private fun showDescription(withMedicalRecord: Boolean) {
        val pharmacy = getString(R.string.text_pharmacy_consent_your_pharmacy)
        val description = if (withMedicalRecord)
            getString(R.string.activate_your_smart_pharmacy_medical_record_description, pharmacy)
        else
            getString(R.string.activate_your_smart_pharmacy_description, pharmacy)
        val text = SpannableString(description)
        // The pharmacy phrase is passed in its own right so that it can be bolded inside the full
        // description.
        SpanUtils.applyBoldSpan(text, description, pharmacy)
        binding.mMessage.text = text
    }

    private fun onActivationResult(result: Resource<Boolean>) {
        when (result.state) {
            ResourceState.Loading -> binding.mProgress.visibility = View.VISIBLE
            ResourceState.Success -> {
                binding.mProgress.visibility = View.GONE
                // The flag feeds three fields. With loadingState true, medicalRecords,
                // canShowMedicalConsent and isPrivacyPolicy are all true; with null or false they
                // are all false. nhsConsent and isAccepted are true in both cases.
                val medicalRecords = viewModel.loadingState.value ?: false
                report(ConsentState(
                    nhsConsent = true,
                    medicalRecords = medicalRecords,
                    canShowMedicalConsent = medicalRecords,
                    isPrivacyPolicy = medicalRecords,
                    isAccepted = true
                ))
                dismiss()
            }
            ResourceState.Error -> {
                binding.mProgress.visibility = View.GONE
                // The sheet stays open on failure, so the user can press confirm again.
                showErrorMessage(getString(R.string.activate_your_smart_pharmacy_error_message))
            }
        }
    }

    private fun report(state: ConsentState) {
        resultCallback?.accept(state)
    }

    companion object {
        private const val ARG_MEDICAL_RECORD = "MEDICAL_RECORD_WORDING"

        @JvmStatic
        fun newInstance(medicalRecordWording: Boolean): PharmacyConsentBottomSheet {
            val sheet = PharmacyConsentBottomSheet()
            // Kept in the arguments bundle, which medicalRecordWording reads each time it is
            // asked.
            sheet.arguments = Bundle().apply { putBoolean(ARG_MEDICAL_RECORD, medicalRecordWording) }
            return sheet
        }
    }
}
