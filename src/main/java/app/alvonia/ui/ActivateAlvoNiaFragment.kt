/*
 * Shows a non-cancelable bottom sheet that asks the user to activate a pharmacy service and
 * reports the outcome through a callback. onViewCreated gets the view model, then observeViewModel
 * subscribes to loadingState to pick the description text, starts checkConsentState, and wires
 * scrolling, clicks and the resultState observer. The confirm button calls updateConsents(true),
 * and each resultState event toggles the progress view and is passed to the callback as a
 * ConsentState. setValueCallback must be called before the user acts, because events are dropped
 * when no callback is set.
 */
package app.alvonia.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.appointments.AlvoNiaActivationViewModel
import app.config.SupportLink
import app.databinding.ScrollProgressBinding
import app.navigation.args.WebViewArguments
import app.payment.ErrorBottomSheetFragment
import app.pharmacy2.ConsentState
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SpanUtils
import app.util.CustomTabsLauncher
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class ActivateAlvoNiaFragment : ErrorBottomSheetFragment() {

    lateinit var viewModel: AlvoNiaActivationViewModel
    lateinit var binding: ScrollProgressBinding
    private var valueCallback: ValueConsumer<ConsentState>? = null

    /**
     * Falls back to an empty string when there are no arguments or the key is absent. newInstance
     * is where the key is written.
     */
    private val pharmacyName: String
        get() = arguments?.getString("PHARMACY_NAME") ?: ""


    private fun observeViewModel() {
        viewModel.loadingState.observe(this@ActivateAlvoNiaFragment) {
            onDescriptionFlagChanged(it)
        }
        // The loadingState observer is registered before the check starts.
        viewModel.checkConsentState()
        binding.mScroll.setOnScrollChangeListener { nestedScrollView: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            onScrollChanged(nestedScrollView, scrollY)
        }
        bindClickListeners()
    }

    private fun onDescriptionFlagChanged(flag: Boolean) {
        showDescription(flag)
    }

    // Hides the top separator at the top of the content and the bottom overlay once scrolled to the end
    private fun onScrollChanged(nestedScrollView: NestedScrollView?, scrollY: Int) {
        if (scrollY == 0) {
            binding.mSeparator.visibility = View.GONE
            binding.mOverlay.visibility = View.VISIBLE
        } else if (scrollY == ((nestedScrollView?.getChildAt(0)?.measuredHeight
                ?: 0) - (nestedScrollView?.measuredHeight ?: 0))
        ) {
            binding.mOverlay.visibility = View.GONE
            binding.mSeparator.visibility = View.VISIBLE
        } else {
            binding.mOverlay.visibility = View.VISIBLE
            binding.mSeparator.visibility = View.VISIBLE
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun showDescription(hasMedicalRecord: Boolean) {
        val description = if (hasMedicalRecord)
            getString(
                R.string.activate_your_smart_pharmacy_medical_record_description,
                pharmacyName
            )
        else
            getString(
                R.string.activate_your_smart_pharmacy_description,
                pharmacyName
            )
        val spannableString = SpannableString(description)
        SpanUtils.applyBoldSpan(spannableString, description, pharmacyName)
        SpanUtils.applyBoldSpan(
            spannableString,
            description,
            getString(R.string.privacy_policy)
        )
        // The click span opens the privacy policy page through openPrivacyPolicy.
        SpanUtils.applyClickSpan(spannableString,
            description,
            getString(R.string.nhs_consent_privacy_policy_word),
            context!!.getColor(R.color.link_color),
            ::openPrivacyPolicy)
        SpanUtils.applyBoldSpan(
            spannableString,
            description,
            getString(R.string.nhs_consent_privacy_policy_word)
        )

        val builder = SpannableStringBuilder()
        builder.append(spannableString)
        builder.append(
            SpanUtils.createIconSpan(
                context!!,
                getString(R.string.text_spannable_icon_end_with_a_space, ""),
                R.drawable.ic_nhs_referral_link
            )
        )
        builder.append("${getString(R.string.horizontal_text_space)}.")
        binding.mMessage.text = builder
        // Without LinkMovementMethod, the TextView does not pass taps to the click span.
        binding.mMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openPrivacyPolicy() {
        CustomTabsLauncher().openUrlInSameTask(
            context = context!!,
            browserArgument = WebViewArguments(
                externalLink = SupportLink.PRIVACY_POLICY.value
            )
        )
    }

    private fun bindClickListeners() {
        // mIcon reports the current state and closes without updating consents. Only
        // mConfirmButton starts activation.
        binding.mConfirmButton.setOnClickListener(::onActivateClicked)
        binding.mIcon.setOnClickListener(::onCancelClicked)
        viewModel.resultState.observe(this@ActivateAlvoNiaFragment) {
            onActivationEvent(it)
        }
    }

    private fun onCancelClicked(v: View) {
        // isPrivacyPolicy mirrors loadingState and is false if no value has been loaded yet.
        valueCallback?.accept(
            ConsentState(
                isPrivacyPolicy = viewModel.loadingState.value ?: false
            )
        )
        dismissSheet()
    }

    private fun onActivateClicked(v: View) {
        viewModel.updateConsents(true)
    }

    private fun onActivationEvent(resultEvent: Resource<Boolean>) {
        when (resultEvent.state) {
            ResourceState.Loading -> {
                binding.mProgress.visibility = View.VISIBLE
            }
            ResourceState.Success -> {
                // The callback is told about the result before the sheet decides whether to close.
                valueCallback?.accept(
                    ConsentState(
                        isPrivacyPolicy = viewModel.loadingState.value ?: false
                    )
                )
                binding.mProgress.visibility = View.GONE
                // A data value of true is handled as a failure: the error message is shown and the
                // sheet stays open. False or null data dismisses the sheet.
                if (resultEvent.data == true) {
                    showErrorMessage(getString(R.string.activate_your_smart_pharmacy_error_message))
                } else {
                    dismissSheet()
                }
            }
            ResourceState.Error -> {
                binding.mProgress.visibility = View.GONE
                // On error, the callback is asked to show consent with isSmartConsent set, and
                // then the sheet closes.
                valueCallback?.accept(
                    ConsentState(
                        showConsent = true,
                        isSmartConsent = true,
                        isPrivacyPolicy = viewModel.loadingState.value ?: false
                    )
                )
                dismissSheet()
            }
        }
    }

    /**
     * Stored in a plain field, so the callback only reaches this instance.
     */
    fun setValueCallback(valueCallback: ValueConsumer<ConsentState>) {
        this.valueCallback = valueCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_activate_smart_pharmacy, container, false)
        // Back presses and outside taps do not close the sheet. It closes only through
        // dismissSheet, which is called on cancel, on success with non-true data, and on error.
        setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AlvoNiaActivationViewModel::class.java)
        // The binding must already be inflated in onCreateView, because observeViewModel uses it
        // right away.
        observeViewModel()
    }

    companion object {
        @JvmStatic
        fun newInstance(pharmacyName: String): ActivateAlvoNiaFragment {
            val fragment = ActivateAlvoNiaFragment()
            val arguments = Bundle()
            // Written under the same key that pharmacyName reads.
            arguments.putString("PHARMACY_NAME", pharmacyName)
            fragment.arguments = arguments
            return fragment
        }
    }

}
