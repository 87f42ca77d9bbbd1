/*
 * A bottom sheet lets the user pick a day interval from the view model's daysOptions and stores
 * the choice in the shared form model. setupSpinner reads the form model once and shows the
 * options as labels on a number picker, whose value is the option's index. On confirm it writes
 * the chosen label back into the model and posts the model again.
 */
package lorberix.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.databinding.NumberPickerBinding2 as NumberPickerBinding
import app.di.ReminderViewModel
import app.payment.ErrorBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lorberix.SetReminderModel
import uk.co.patient.rennevo.R

class ReminderDaysSpinnerFragment : ErrorBottomSheetFragment() {
    // lazy instance of view model
    lateinit var medsRemindersViewModel: ReminderViewModel

    /**
     * Resolved lazily from the hosting activity, so this sheet shares form state with the
     * activity's other reminder sheets.
     */
    private fun requireViewModel(): ReminderViewModel {
        if (!this::medsRemindersViewModel.isInitialized) {
            medsRemindersViewModel =
                ViewModelProviders.of(activity!!, viewModelFactory)
                    .get(ReminderViewModel::class.java)
        }
        return medsRemindersViewModel
    }

    private lateinit var binding: NumberPickerBinding

    companion object {
        fun newInstance(): ReminderDaysSpinnerFragment {
            return ReminderDaysSpinnerFragment()
        }
    }

    private fun setupSpinner() {
        // A missing form model is replaced by a new SetReminderModel, which the confirm button
        // then posts. The click handler keeps using the instance captured here.
        val value = requireViewModel().formState.value as SetReminderModel? ?: SetReminderModel()
        binding.numberPicker.minValue = 0
        binding.numberPicker.maxValue = requireViewModel().daysOptions.size - 1
        binding.numberPicker.displayedValues = requireViewModel().daysOptions.toTypedArray()
        selectDisplayedValue(value.selectedDayInterval)

        binding.confirmButton.setOnClickListener {
            // Saving is switched on only when the chosen label differs from the stored interval;
            // an unchanged choice leaves the flag as it was.
            if (value.selectedDayInterval != requireViewModel().daysOptions[binding.numberPicker.value]) {
                requireViewModel().setSaving(true)
            }
            value.selectedDayInterval = requireViewModel().daysOptions[binding.numberPicker.value]
            requireViewModel().formState.postValue(value)
            this@ReminderDaysSpinnerFragment.dismiss()
        }
        binding.icon.setOnClickListener {
            this@ReminderDaysSpinnerFragment.dismiss()
        }
    }

    /**
     * Locked open like the date sheet: it cannot be cancelled or hidden, and a collapse is bounced
     * back to expanded.
     */
    private fun setupBottomSheet() {
        isCancelable = false
        behavior?.setHideable(false)
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    /**
     * Maps the stored label to its index in the options; indexOf gives -1 when the label is not
     * among them.
     */
    private fun selectDisplayedValue(daysInterval: String) {
        binding.numberPicker.value = requireViewModel().daysOptions.indexOf(daysInterval)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_meds_reminder_days_spinner,
            container,
            false
        )
        setupBottomSheet()
        setupSpinner()
        return binding.root
    }
}
