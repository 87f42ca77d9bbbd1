/*
 * Shows a bottom sheet asking the user to turn on medication reminders, with a message that
 * contains a clickable privacy policy link. The close icon and the action button call
 * updateMedicationReminderTracking with false or true; the view model reports back through
 * medicationReminderState, and resultObserver hides the progress bar, passes the outcome to the
 * callback set through setValueCallback and decides whether to dismiss. The callback has to be set
 * before the sheet is shown, because onViewCreated dismisses a sheet that has none. Back key
 * events, outside taps and dragging are all blocked, so the sheet closes only through these result
 * paths.
 */
package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.appointments.UserTrackingViewModel
import app.config.SupportLink
import app.databinding.ScrollableDetailBinding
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
 * initialSelected is passed to the view model on every start. dismissOnFalse decides whether a
 * false result leads to dismiss().
 */
class ReminderBottomSheetDialog(private val initialSelected: Boolean = false, private val dismissOnFalse: Boolean = false): ErrorBottomSheetFragment() {

    /**
     * Set through setValueCallback before the view is created; while it is null, onViewCreated
     * dismisses the sheet.
     */
    private var resultCallback: ValueConsumer<Boolean>? = null

    lateinit var binding: ScrollableDetailBinding
    lateinit var viewModel: UserTrackingViewModel

    fun setValueCallback(valueCallback: ValueConsumer<Boolean>) {
        resultCallback = valueCallback
    }

    /**
     * The key listener returns true for every key, so back presses never reach the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Swallow every key event so the sheet cannot be closed with back
        dialog.setOnKeyListener { _, _: Int, _ -> true }

        return dialog
    }

    companion object {
        /**
         * Uses the same defaults as the constructor: false for the initial selection and no
         * dismissal on a false result.
         */
        fun create(selected: Boolean = false, dismissOnFalse: Boolean = false): ReminderBottomSheetDialog {
            return ReminderBottomSheetDialog(selected, dismissOnFalse)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reminder_dialog_bottom_sheet,
                container,
                false)

        // The view model is scoped to this fragment and observed with the fragment as lifecycle
        // owner, so results arrive only while the fragment is started.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[UserTrackingViewModel::class.java]
        viewModel.medicationReminderState.observe(this, resultObserver)

        // Turning off cancellation also stops taps outside the sheet from closing it.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system rebuilds a shown sheet after a rotation or a restored process through the
        // no-argument constructor; the callback cannot be saved, so that sheet comes back without
        // it and closes.
        if (resultCallback == null) return dismiss()
        val dialog = this.dialog
        if (dialog != null) {
            // The bottom sheet view and its behavior are looked up only once the dialog is shown.
            dialog.setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                // If the container view is not found, no callback is added and the sheet keeps its
                // default dragging.
                val bottomSheetInternal: View? = bottomSheetDialog.findViewById(com.dorsalin.sdk.R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheetInternal)

                    bottomSheetBehavior.setBottomSheetCallback(ReminderSheetCallback(bottomSheetBehavior))
                    // The sheet opens fully expanded, and the callback keeps it expanded from then
                    // on.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

                }
            }
        }
    }

    // Snaps the sheet back to expanded whenever the user starts dragging it
    class ReminderSheetCallback(private val behavior: BottomSheetBehavior<View>): BottomSheetBehavior.BottomSheetCallback(){
        override fun onSlide(bottomShaet: View, slideOffset: Float) {
        }

        /**
         * Any drag is immediately reset to expanded; together with isCancelable false, the sheet
         * cannot be swiped away. Other states are left unchanged.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when(newState){
                BottomSheetBehavior.STATE_DRAGGING ->
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            }
        }
    }
    override fun onStart() {
        super.onStart()
        setupMessage()

        // Reassigned on every onStart, so a stop and restart resets the preference to the
        // constructor value.
        viewModel.communicationPreferences = initialSelected

        // The close icon sends false without showing the progress bar, while the action button
        // below shows it before sending true.
        binding.iconView.setOnClickListener {
            viewModel.updateMedicationReminderTracking(false)
        }

        binding.actionButton.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.updateMedicationReminderTracking(true)
        }

    }

    /**
     * Bolds the privacy policy substring in the message and makes it clickable to open the policy
     * URL, then appends an icon span and the trailing text.
     */
    private fun setupMessage() {
        val message = getString(R.string.text_meds_reminder_msg)
        val spannableMessage = SpannableString(message)
        val boldText = getString(R.string.privacy_policy_small)

        SpanUtils.applyBoldSpan(spannableMessage, message, boldText)
        SpanUtils.applyClickSpan(spannableMessage, message, boldText, ContextCompat.getColor(requireContext(),
                R.color.link_color)) {
            CustomTabsLauncher().openUrlInSameTask(requireContext(), WebViewArguments(SupportLink.PRIVACY_POLICY.value))
        }


        val ssb = SpannableStringBuilder()
        ssb.append(spannableMessage)
        ssb.append(SpanUtils.createIconSpan(requireContext(),
                getString(R.string.text_spannable_icon_end, ""),
                R.drawable.ic_nhs_referral_link))
        ssb.append(getString(R.string.horizontal_text_space_with_end_dot))

        binding.titleText.text = ssb

        // The plain message is used as the content description, so screen readers skip the icon
        // and the trailing text.
        binding.titleText.contentDescription = getString(R.string.text_meds_reminder_msg)
        // LinkMovementMethod is needed for the click span to receive taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->

            when {
                scrollY == 0 -> {
                    binding.footerDivider.visibility = View.GONE
                    binding.headerView.visibility = View.VISIBLE
                }
                // Bottom of the scroll range: with 1500 px of content in a 1000 px view, scrollY
                // reaches 1500 - 1000 = 500 here. If the content fits the view, the top check
                // above wins at scrollY 0.
                scrollY == ((v?.getChildAt(0)?.measuredHeight ?: 0) - (v?.measuredHeight ?: 0)) -> {
                    binding.headerView.visibility = View.GONE
                    binding.footerDivider.visibility = View.VISIBLE
                }
                else -> {
                    binding.headerView.visibility = View.VISIBLE
                    binding.footerDivider.visibility = View.VISIBLE
                }
            }

        }

    }

    /**
     * A null resource, or a state other than Success or Error, falls through to the empty else
     * branch.
     */
    private val resultObserver = Observer<Resource<Boolean>> { data ->
        when (data?.state) {
            ResourceState.Success -> {
                binding.progressBar.visibility = View.GONE
                resultCallback?.accept(data.data)

                // && binds before ||, so true always reaches dismiss(), false reaches it only with
                // dismissOnFalse, and null never does.
                if(data.data == false && dismissOnFalse || data.data == true) {
                    dismiss()
                }
            }

            ResourceState.Error -> {
                // The progress bar is hidden before either outcome so the buttons can be used
                // again.
                binding.progressBar.visibility = View.GONE

                // true shows the API error message and keeps the sheet open. false reports false
                // to the callback and calls dismiss() inside handleResult.
                handleResult(data.data == true)
            }
            else -> {}
        }
    }

    /**
     * true keeps the sheet open with an error message so the user can press a button again; false
     * always dismisses, whatever dismissOnFalse is set to.
     */
    private fun handleResult(result: Boolean) {
        if (result) {
            showErrorMessage(getString(R.string.error_api_failure))
        } else {
            resultCallback?.accept(false)
            dismiss()
        }
    }

}
