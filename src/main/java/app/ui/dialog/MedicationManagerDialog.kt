/*
 * Asks the user for a true/false choice in a bottom sheet and sends it to UserTrackingViewModel
 * through updateMedicationAssistanceTracking. A caller builds the sheet with newInstance and must
 * call setValueCallback before the view is created. After that, medicationAssistantState emissions
 * drive onSelectionChanged, which hides the progress bar, reports through the callback or
 * handleResult, and decides whether to dismiss. The sheet can't be cancelled and is held expanded;
 * its scrolling message has a privacy-policy link and dividers that follow the scroll position.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.appointments.UserTrackingViewModel
import app.config.SupportLink
import app.databinding.ScrollableFormBinding2 as ScrollableFormBinding
import app.navigation.args.WebViewArguments
import app.payment.ErrorBottomSheetFragment
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SpanUtils
import app.util.CustomTabsLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

/**
 * When closeOnDeselect is true, a false result ends in dismiss() just as a true one does.
 */
class MedicationManagerDialog(
    private val closeOnDeselect: Boolean = false
): ErrorBottomSheetFragment() {

    lateinit var viewModel: UserTrackingViewModel

    /**
     * Stays null until setValueCallback is called. A dialog rebuilt by the system has none and
     * closes (onViewCreated).
     */
    private var valueCallback: ValueConsumer<Boolean?>? = null

    /**
     * Assigned in onCreateView; onStart, the click handlers and onScrollChanged read it, so they
     * rely on the view existing.
     */
    lateinit var binding: ScrollableFormBinding
    private val observer = Observer<Resource<Boolean>> { result ->
        onSelectionChanged(result)
    }

    /**
     * Must run before the view is created, since onViewCreated dismisses the dialog when no
     * callback is set.
     */
    fun setValueCallback(valueCallback: ValueConsumer<Boolean?>) {
        this.valueCallback = valueCallback
    }

    /**
     * Consumes every key event so the dialog can't be closed with a key such as back
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { _, _, _ -> true }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated as the generic ViewDataBinding and cast below, so the layout must generate
        // ScrollableFormBinding2 or the cast throws ClassCastException.
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_medication_manager_dialog_bottom_sheet,
            container,
            false
        )
        binding = dataBinding as ScrollableFormBinding

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UserTrackingViewModel::class.java)
        // With the fragment as lifecycle owner, values arrive only while it is at least started,
        // including the latest one set before observing.
        viewModel.medicationAssistantState.observe(this, observer)

        // Blocks cancelling by touching outside or pressing back.
        isCancelable = false

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the spans, click handlers and scroll listener are set again each
        // time.
        setupPrivacyText()

        // iconView sends false without showing progress; closeButton sends true and shows the bar
        // until a Success or Error state hides it.
        binding.iconView.setOnClickListener { onNoClicked(it) }
        binding.closeButton.setOnClickListener { onYesClicked(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system rebuilds a shown dialog after a rotation or a restored process through the
        // no-argument constructor; the callback cannot be saved, so that dialog comes back
        // without it and closes.
        if (valueCallback == null) return dismiss()
        dialog?.setOnShowListener {
            configureBottomSheet(it)
        }
    }

    private fun onYesClicked(view: View) {
        binding.progressBar.isVisible = true
        viewModel.updateMedicationAssistanceTracking(true)
    }

    private fun onNoClicked(view: View)  {
        viewModel.updateMedicationAssistanceTracking(false)
    }

    /**
     * Null data counts as false when passed to handleResult. Because && binds tighter than ||, dismiss()
     * runs for true data, or for false data when closeOnDeselect is set. Null data never reaches
     * that dismiss() call.
     */
    private fun onSelectionChanged(isSelected: Resource<Boolean>) {
        when (isSelected.state) {
            ResourceState.Error -> {
                binding.progressBar.isVisible = false
                handleResult(isSelected.data == true)

                // Example: with data true, handleResult shows the API-failure message and the
                // sheet is then dismissed here; with data false, handleResult reports false and
                // dismisses.
                if (isSelected.data == false && closeOnDeselect || isSelected.data == true) {
                    dismiss()
                }
            }
            ResourceState.Success -> {
                binding.progressBar.isVisible = false
                // Unlike the Error branch, the raw data is reported, so null reaches the callback
                // as null.
                valueCallback?.accept(isSelected.data)
                if (isSelected.data == false && closeOnDeselect || isSelected.data == true) {
                    dismiss()
                }
            }
            else -> {}
        }
    }

    /**
     * Called only from the Error branch: true shows the API-failure message through
     * showErrorMessage, false reports false to the callback and dismisses.
     */
    private fun handleResult(currentConfig: Boolean) {
        if (currentConfig) {
            showErrorMessage(getString(R.string.error_api_failure))
        } else {
            valueCallback?.accept(false)
            dismiss()
        }
    }

    /**
     * Builds the message: SpanUtils gets the full text and the privacy_policy_small phrase for a
     * bold span and a link_color click span that calls openPrivacyPolicy, then an icon span and "
     * ." follow.
     */
    private fun setupPrivacyText() {
        val fullText = getString(R.string.text_meds_management_msg)
        val spannableString = SpannableString(fullText)
        val mainTextSupport = getString(R.string.privacy_policy_small)
        SpanUtils.applyBoldSpan(spannableString, fullText, mainTextSupport)
        SpanUtils.applyClickSpan(spannableString, fullText, mainTextSupport, ContextCompat.getColor(requireContext(), R.color.link_color)) {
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

        // contentDescription gives screen readers a fixed string in place of the spanned text, and
        // LinkMovementMethod lets the click span receive taps.
        binding.leftText.apply {
            text = finalText
            contentDescription = getString(R.string.desc_meds_management_msg)
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.contentScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    /**
     * A new CustomTabsLauncher opens the PRIVACY_POLICY link in the current task; requireContext
     * throws if the fragment is detached when the link is tapped.
     */
    private fun openPrivacyPolicy() {
        val launcher = CustomTabsLauncher()
        launcher.openUrlInSameTask(
            requireContext(),
            WebViewArguments(SupportLink.PRIVACY_POLICY.value)
        )
    }

    /**
     * The cast requires the dialog to be a BottomSheetDialog; if the sheet container isn't found,
     * nothing is configured.
     */
    private fun configureBottomSheet(bottomSheetDialog: DialogInterface) {
        val bottomSheet = (bottomSheetDialog as BottomSheetDialog)
            .findViewById<View>(com.dorsalin.sdk.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    // Don't let the sheet be dragged out of the expanded state
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
                override fun onSlide(view: View, slideOffset: Float) {}
            })
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Example: a 1200 px child in an 800 px view reaches the bottom at scrollY 400, which shows
     * only the footer divider; scrollY 0 shows only the header divider; anything between shows
     * both.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onScrollChanged(
        myScrollingView: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (scrollY == 0) {
            binding.footerDivider.visibility = View.GONE
            binding.headerDivider.visibility = View.VISIBLE
        } else {
            // A null view gives heights of 0, so the bottom test becomes scrollY == 0, which the
            // first branch already took, and both dividers show.
            val contentHeight = myScrollingView?.getChildAt(0)?.measuredHeight ?: 0
            val visibleHeight = myScrollingView?.measuredHeight ?: 0
            if (scrollY == contentHeight - visibleHeight) {
                binding.headerDivider.visibility = View.GONE
                binding.footerDivider.visibility = View.VISIBLE
            } else {
                binding.headerDivider.visibility = View.VISIBLE
                binding.footerDivider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * newInstance only forwards closeOnDeselect to the constructor; the flag is not stored in
     * arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(closeOnDeselect: Boolean = false): MedicationManagerDialog {
            return MedicationManagerDialog(
                closeOnDeselect
            )
        }
    }
}
