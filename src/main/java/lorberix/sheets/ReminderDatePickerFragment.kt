/*
 * A bottom sheet lets the user pick a reminder start date, which it reads from and writes to the
 * form state of a reminder view model scoped to the activity. Dates travel as text in the "dd MMM,
 * yyyy" pattern: updateDatePickerFromModel parses that text into the picker, and
 * readDateFromPicker formats the picker's date back into it on confirm. Confirming writes the new
 * date into the form model, updates the saving flag and closes the sheet.
 */
package lorberix.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.databinding.DatePickerFormBinding
import app.di.ReminderViewModel
import app.dates.ReminderUtil
import app.payment.ErrorBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.logging.ErrorLogger
import lorberix.SetReminderModel
import uk.co.patient.rennevo.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ReminderDatePickerFragment : ErrorBottomSheetFragment() {
    // lazy instance of view model
    lateinit var medsRemindersViewModel: ReminderViewModel

    /**
     * Fetches the view model on first use from the hosting activity's provider, so fragments of
     * that activity share one form state. activity!! throws if the fragment is not attached.
     */
    private fun requireViewModel(): ReminderViewModel {
        if (!this::medsRemindersViewModel.isInitialized) {
            medsRemindersViewModel =
                ViewModelProviders.of(activity!!, viewModelFactory)
                    .get(ReminderViewModel::class.java)
        }
        return medsRemindersViewModel
    }

    private lateinit var binding: DatePickerFormBinding

    companion object {
        fun newInstance(): ReminderDatePickerFragment {
            return ReminderDatePickerFragment()
        }
    }

    private fun setupListeners() {
        // The picker is filled from the model first, and only then is its minimum date set to the
        // current time.
        updateDatePickerFromModel()
        binding.datePicker.minDate = System.currentTimeMillis()
        binding.actionButton.setOnClickListener {
            // Saving is flagged when the picked date differs from the stored one, and a flag that
            // is already set stays set. The form model is changed in place and posted again; if
            // the form state is null, null is posted back.
            val current = requireViewModel().formState.value as SetReminderModel?

            requireViewModel().setSaving(
                current?.startDate != readDateFromPicker() || requireViewModel().isSaving
            )
            current?.startDate = readDateFromPicker()
            current?.canResetDays = false
            requireViewModel().formState.postValue(current)
            this@ReminderDatePickerFragment.dismiss()
        }
        binding.iconImage.setOnClickListener {
            this@ReminderDatePickerFragment.dismiss()
        }
    }

    /**
     * The sheet is made non-cancelable and non-hideable, and any collapse is pushed back to
     * expanded, so only the two buttons, which call dismiss, close it.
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

    private fun updateDatePickerFromModel() {

        try {
            val format = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
            // Falls back to today's date text when there is no model or no start date; a parse
            // failure is logged and leaves the picker as it was.
            val formModel = requireViewModel().formState.value as SetReminderModel?
            val date = format.parse(
                formModel?.startDate ?: ReminderUtil.todayDate()
            )
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getDefault()

            date?.let { updatedDate ->
                calendar.time = updatedDate
                binding.datePicker.updateDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
            }

        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun readDateFromPicker(): String {
        return try {
            val year = binding.datePicker.year
            val month = binding.datePicker.month
            val day = binding.datePicker.dayOfMonth

            val calendar: Calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getDefault()
            // Sets year, month and day in one call and keeps the current time of day. The picker's
            // month is zero-based like Calendar.MONTH, so 2 means March.
            calendar[year, month] = day
            val format = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
            format.timeZone = TimeZone.getDefault()
            format.format(calendar.time)
        } catch (e: Exception) {
            ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_meds_reminder_date_picker,
            container,
            false
        )
        setupBottomSheet()
        setupListeners()
        return binding.root
    }
}
