/*
 * Displays a bottom-sheet dialog that the user can close only through its two buttons, because
 * back presses, outside taps, hiding and collapsing are all blocked. The factory stores a
 * clinical-system string in the fragment arguments, and the registrationSystemType getter reads it
 * back on each use. After inflation, onViewCreated first locks the sheet behaviour and then wires
 * the views. When the system is Nhs, the consent sentence gets two clickable bold phrases that
 * open web pages in a custom tab. A scroll listener shows or hides the header and footer dividers
 * depending on whether the content is at the top, at the bottom or in between.
 */
package app.gp.ui

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import app.databinding.PatientDetailsBinding
import app.model6.ClinicalSystem
import app.navigation.args.WebViewArguments
import app.payment.ErrorBottomSheetFragment
import app.ui3.SpanUtils
import app.util.CustomTabsLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import uk.co.patient.rennevo.R

class MoreInfoDialogFragment : ErrorBottomSheetFragment() {
    private lateinit var binding: PatientDetailsBinding

    /**
     * Turning off isCancelable stops back presses and outside taps from cancelling the dialog, and
     * setCanceledOnTouchOutside(false) also disables outside taps on the returned dialog itself.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_more_info_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        setupViews()
    }

    private fun setupBottomSheet() {
        // A non-hideable sheet cannot be swiped away; if behavior is null, the ?. calls skip both
        // steps and the sheet keeps its default handling.
        behavior?.isHideable = false

        // Expand the bottom sheet again whenever it gets collapsed
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    private fun setupViews() {
        binding.setPatientName(registrationSystemType)
        binding.avatarImage.setOnClickListener { v: View -> onCloseClicked(v) }
        binding.saveButton.setOnClickListener { v: View -> onDismissClicked(v) }
        // The lambda only forwards to onScrollChanged, which decides divider visibility from the
        // new vertical offset alone.
        binding.contentScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(
                nestedScrollView,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
        // Only the Nhs value gets the linked terms sentence; any other value, including the
        // default used when no argument was set, leaves the label untouched here.
        if (registrationSystemType == ClinicalSystem.Nhs.value) {
            setupTermsText()
        }

    }

    private fun setupTermsText() {
        val termsText = getString(R.string.nhs_privacy_terms_condition)
        val spannable = SpannableString(termsText)
        val picker = getString(R.string.privacy_policy)
        val termsCondition = getString(R.string.terms_and_conditions_caps)
        // Each phrase receives a click span in the link colour and then a bold span on the same
        // spannable, using the phrase as it appears inside termsText.
        SpanUtils.applyClickSpan(
            spannable,
            termsText,
            picker,
            ContextCompat.getColor(requireContext(), R.color.link_color)) {openPrivacyPolicy()}
        SpanUtils.applyBoldSpan(spannable, termsText, picker)
        SpanUtils.applyClickSpan(
            spannable,
            termsText,
            termsCondition,
            ContextCompat.getColor(requireContext(), R.color.link_color)) {openTermsConditions()}
        SpanUtils.applyBoldSpan(spannable, termsText, termsCondition)
        // LinkMovementMethod makes the TextView pass touches to its click spans; without it the
        // phrases would be styled but would not respond to taps.
        binding.phoneLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.phoneLabel.text = spannable
    }

    private fun openPrivacyPolicy() {
        CustomTabsLauncher().openUrl(context!!, WebViewArguments(getString(R.string.registration_privacy_policy_uri)))
    }

    private fun openTermsConditions() {
        CustomTabsLauncher().openUrl(context!!, WebViewArguments(getString(R.string.nhs_terms_conditions_uri)))
    }

    private fun onCloseClicked(v: View) {
        dialog?.dismiss()
    }

    private fun onDismissClicked(view: View) {
        dialog?.dismiss()
    }

    private fun onScrollChanged(
        nestedScrollView: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Example: with a child measured at 1200 px and a scroll view of 400 px, the bottom is
        // reached at scrollY 800, which hides the header divider and shows the footer divider; 0
        // is the top, and any other offset shows both.
        if (scrollY == 0) {
            binding.footerDivider.visibility = View.GONE
            binding.headerDivider.visibility = View.VISIBLE
        } else if (scrollY == (nestedScrollView?.getChildAt(0)?.measuredHeight ?: 0) - (nestedScrollView?.measuredHeight ?: 0) ) {
            binding.headerDivider.visibility = View.GONE
            binding.footerDivider.visibility = View.VISIBLE
        } else {
            binding.headerDivider.visibility = View.VISIBLE
            binding.footerDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Read from the arguments on every access; a missing argument falls back to
     * ClinicalSystem.Default.value, so the Nhs branches stay off.
     */
    private val registrationSystemType: String
        get() = arguments?.getString(ARGUMENT_REGISTRATION_CLINICAL_SYSTEM_TYPE) ?: ClinicalSystem.Default.value

    companion object {

        private const val ARGUMENT_REGISTRATION_CLINICAL_SYSTEM_TYPE: String =
            "isNHSMoreInfo"

        /**
         * Putting the value in the arguments Bundle rather than a field lets it survive fragment
         * recreation by the framework.
         */
        fun create(registrationClinicalSystemType: String): MoreInfoDialogFragment {
            val bundle = Bundle()
            bundle.putString(
                ARGUMENT_REGISTRATION_CLINICAL_SYSTEM_TYPE,
                registrationClinicalSystemType
            )
            val fragment = MoreInfoDialogFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
