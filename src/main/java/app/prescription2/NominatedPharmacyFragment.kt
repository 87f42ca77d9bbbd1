/*
 * Shows a non-cancellable bottom sheet that either displays the nominated pharmacy passed in
 * through newInstance or, when none is usable, switches to an empty state that offers to find one.
 * newInstance stores the model in the arguments bundle. onCreateView inflates the binding,
 * onViewCreated locks the sheet and wires the buttons, and onStart reads the model back and picks
 * which layout to show. Button taps report to selectionCallback, log analytics or navigate through
 * router, and every button path ends by dismissing the sheet.
 */
package app.prescription2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import analytics2.AnalyticsTracker
import app.databinding.DetailScreenBinding
import app.payment.ErrorBottomSheetFragment
import app.ui3.DebouncedClickListener
import app.util.ScreenTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import messages.model.NotificationMessage
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

/**
 * Bottom sheet fragment displaying a call to action for nominating a pharmacy.
 */
class NominatedPharmacyFragment : ErrorBottomSheetFragment() {

    /**
     * Whoever shows the sheet must assign this before a find-pharmacy or not-now button is tapped;
     * nothing in this class sets it, and an unset value throws on the first navigation.
     */
    lateinit var router: ScreenTracker
    lateinit var binding: DetailScreenBinding
    /**
     * Optional; when it is null, the confirm button only dismisses the sheet.
     */
    var selectionCallback: ValueConsumer<Boolean>? = null

    private fun bindClickListeners() {
        binding.button1.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                if (selectionCallback != null) {
                    selectionCallback!!.accept(true)
                }
                dismiss()
            }
        })
        binding.button2.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                router.navigateTo("FIND_PHARMACY_SCREEN")
                dismiss()
            }
        })
        binding.button3.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW, AnalyticsTracker.EventName.NOMINATE_PHARMACY)
                router.navigateTo("FIND_PHARMACY_SCREEN")
                dismiss()
            }
        })
        binding.closeIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                dismiss()
            }
        })
    }

    /**
     * Reads back the value newInstance stored under the same key; a missing bundle and a stored
     * null both give null.
     */
    private fun getPharmacyModel(): NotificationMessage? {
        return arguments?.getSerializable("PharmacyModel") as NotificationMessage?
    }

    private fun showPharmacy(model: NotificationMessage?) {
        // A DefaultNotificationMessage is treated the same as no model, so both lead to the empty
        // state.
        if (model != null && model !is NotificationMessage.DefaultNotificationMessage) {
            binding.layout.visibility = View.VISIBLE
            binding.setModel(model)
        }
        else {
            showEmptyState()
        }
    }

    private fun setupBottomSheet() {
        setCancelable(false)

        // With hiding disabled and cancelable set to false, the sheet cannot be swiped or tapped
        // away; only the buttons and the close icon dismiss it.
        behavior?.setHideable(false)

        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            // Keeps the sheet expanded whenever it would collapse
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

                }
            }
        })
    }

    /**
     * Runs from onStart, so it repeats each time the fragment restarts without a usable model. It
     * hides the pharmacy card and the confirm and find buttons, and shows the nominate and not-now
     * buttons instead.
     */
    private fun showEmptyState() {
        binding.button4.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW, AnalyticsTracker.EventName.NOMINATE_PHARMACY_NOT_NOW)
                router.navigateTo("CONFIRMATION_SCREEN")
                dismiss()
            }
        })
        binding.textView1.setText(R.string.text_prescription_nominated_pharmacy_empty_title)
        binding.textView2.setText(R.string.text_prescription_nominated_pharmacy_empty_message)
        binding.titleView.setText(R.string.text_prescription_nominated_pharmacy_empty_description)
        binding.card.visibility = View.GONE
        binding.button2.visibility = View.GONE
        binding.button1.visibility = View.GONE
        binding.button3.visibility = View.VISIBLE
        binding.button4.visibility = View.VISIBLE
    }
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_request_nominated_pharmacy, group, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onCreateView has set binding, so the shown layout always
        // follows the current arguments.
        showPharmacy(getPharmacyModel())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupBottomSheet()
        bindClickListeners()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object FACTORY {
        @JvmStatic
        fun newInstance(model: NotificationMessage?): Fragment {
            val bundle = Bundle()
            // A null model is stored as it is and later produces the empty state.
            bundle.putSerializable("PharmacyModel", model)
            val fragment: Fragment = NominatedPharmacyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
