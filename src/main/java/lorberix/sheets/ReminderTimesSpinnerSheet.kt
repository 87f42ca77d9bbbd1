/*
 * Lets the user choose how many reminder times a day the form has, picking from the ViewModel's
 * timesOptions on a number-picker bottom sheet. The picker shows each option as text, while its
 * value is the option's position. On confirm, that position sets the chosen option and resizes
 * reminderTimeList to match. The form is then posted back to the activity-scoped
 * ReminderViewModel.
 */
package lorberix.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.di.ReminderViewModel
import app.databinding.NumberPickerBinding
import app.payment.ErrorBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lorberix.SetReminderModel
import uk.co.patient.rennevo.R

class ReminderTimesSpinnerSheet : ErrorBottomSheetFragment() {

    private lateinit var binding: NumberPickerBinding
    lateinit var medsRemindersViewModel: ReminderViewModel

    companion object {
        fun newInstance() = ReminderTimesSpinnerSheet()
    }

    private fun obtainViewModel(): ReminderViewModel {
        if (!::medsRemindersViewModel.isInitialized) {
            medsRemindersViewModel = ViewModelProvider(
                activity!!,
                viewModelFactory
            )[ReminderViewModel::class.java]
        }
        return medsRemindersViewModel
    }

    private fun setupSpinner() {

        val formState = obtainViewModel().formState.getValue()
            ?: SetReminderModel()

        binding.picker.minValue = 0
        // Positions 0 to size - 1 line up with displayedValues, so picker.value can index
        // timesOptions directly.
        binding.picker.maxValue = obtainViewModel().timesOptions.size - 1
        binding.picker.displayedValues = obtainViewModel().timesOptions.toTypedArray()
        selectValue(formState.selectedTimesInterval)

        binding.button.setOnClickListener { v ->
            val isValueChanged: Boolean =
                formState.selectedTimesInterval == obtainViewModel().timesOptions[binding.picker.value]
            if (!isValueChanged) {
                obtainViewModel().setSaving(true)
            }
            formState.selectedTimesInterval = obtainViewModel().timesOptions[binding.picker.value]

            // Take the existing reminder list
            var modifiedList = formState.reminderTimeList
            // The option's position fixes the count: position 0 means one time, and position 2
            // means three.
            val targetSize = obtainViewModel().timesOptions.indexOf(formState.selectedTimesInterval) + 1

            // Ensure the list size matches the target size
            modifiedList = if (modifiedList.size <= targetSize) {
                // Add empty strings to reach target size
                val additionalItemsNeeded = targetSize - modifiedList.size
                // This appends to the form's own list in place, not to a copy.
                repeat(additionalItemsNeeded) { modifiedList.add("") }
                modifiedList
            } else {
                // Trim the list to the target size
                modifiedList.subList(0, targetSize)
            }

            formState.reminderTimeList = modifiedList
            obtainViewModel().formState.postValue(formState)
            dismiss()
        }

        binding.image.setOnClickListener { v -> dismiss() }
    }

    /**
     * This is the same setup as in the time picker: the sheet cannot be cancelled or hidden, and
     * it is never left collapsed.
     */
    private fun setupBottomSheet() {
        setCancelable(false)
        behavior?.setHideable(false)
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        })
    }

    private fun selectValue(value: String) {
        binding.picker.value = obtainViewModel().timesOptions.indexOf(value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.bottom_sheet_meds_reminder_times_spinner,
                container,
                false
            )
        setupBottomSheet()
        setupSpinner()

        return binding.root
    }
}
