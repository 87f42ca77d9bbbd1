/*
 * Lets the user pick one reminder time on a bottom sheet and writes it back into the reminder form
 * held by an activity-scoped ReminderViewModel. On creation the sheet reads the current form. It
 * loads either the slot at index of the daily time list or the single selected time into a time
 * picker whose minutes move in minuteStep steps. On confirm it turns the picker back into an
 * "hh:mm a" string, stores it in the same form object and posts that object back to formState.
 */
package lorberix.sheets

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.di.ReminderViewModel
import app.databinding.TimePickerBinding
import app.payment.ErrorBottomSheetFragment
import app.ui3.TimePickerUtils
import app.ui3.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.logging.ErrorLogger
import lorberix.FrequencyType
import lorberix.SetReminderModel
import uk.co.patient.rennevo.R
import java.sql.Time
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ReminderTimePickerSheet : ErrorBottomSheetFragment() {

    // Kept in the arguments, so a sheet the system rebuilds after a rotation or a restored process
    // edits the same slot.
    private val index: Int
        get() = arguments?.getInt(ARG_INDEX) ?: 0

    /**
     * This must match the interval given to the picker in initViews, because setTime divides by it
     * and getTime multiplies by it: the picker's minute value is a position among the steps, not a
     * count of minutes.
     */
    private val minuteStep: Int = 5 // 5-min step for remindrr (30, 35, 40)

    private lateinit var binding: TimePickerBinding
    lateinit var medsRemindersViewModel: ReminderViewModel

    companion object {
        private const val ARG_INDEX = "index"

        fun newInstance(index: Int = 0) = ReminderTimePickerSheet().apply {
            arguments = Bundle().apply { putInt(ARG_INDEX, index) }
        }
    }

    /**
     * The ViewModel is scoped to the activity, so the sheet shares one instance with the screen
     * that opened it; it is created on first use and then cached in the field.
     */
    private fun obtainViewModel(): ReminderViewModel {
        if (!::medsRemindersViewModel.isInitialized) {
            medsRemindersViewModel = ViewModelProvider(activity!!, viewModelFactory).get(
                ReminderViewModel::class.java
            )
        }
        return medsRemindersViewModel
    }

    private fun initViews() {

        val formState = obtainViewModel().formState.getValue()
            ?: SetReminderModel()

        TimePickerUtils.setMinuteInterval(binding.mTimePicker, minuteStep)

        formState.let {

            val time = if (it.reminderTimeList.isNotEmpty() && it.frequencyType is FrequencyType.DailyFrequency) {
                it.reminderTimeList[index]
            } else {
                it.selectedReminderTime
            }

            setTime(time)
        }

        binding.mButton.setOnClickListener { v ->
            if (formState.reminderTimeList.isNotEmpty() && formState.frequencyType is FrequencyType.DailyFrequency) {
                addReminderTime(formState)
            } else {
                saveNewTime(formState)
            }
            // The sheet closes after either save path, even when addReminderTime refuses a
            // duplicate and only shows a toast.
            dismiss()
        }

        binding.mIcon.setOnClickListener { v ->
            dismiss()
        }
    }

    private fun setupBottomSheet() {
        setCancelable(false)
        behavior?.setHideable(false)
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding is disabled and any collapse is pushed back to expanded, so the sheet
                // stays fully open until one of its own buttons dismisses it.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        })
    }

    private fun setTime(time24hrs: String?) {
        try {
            // Empty strings, such as the placeholders ReminderTimesSpinnerSheet appends, leave the
            // picker at its current time.
            if (time24hrs.isNullOrEmpty()) return

            // Despite the parameter name, the string is parsed in 12-hour form with an AM/PM
            // marker; for example, "07:30 PM" gives hour 19 and minute 30.
            val inputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getDefault()
            val date = inputFormat.parse(time24hrs)
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getDefault()

            date?.let {
                calendar.time = it
                binding.mTimePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
                // Integer division turns minutes into a step position, e.g. 30 / 5 = 6; a minute
                // that is not a multiple of the step is rounded down, so 37 shows as 35.
                binding.mTimePicker.minute = calendar.get(Calendar.MINUTE) / minuteStep
            }
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }

    private fun getTime(): String {
        try {
            // as we set step ad 5 for minutes, so we need to multiply to get actual time
            // ex, (minute) 6 * 5 = 30min
            val time = Time(binding.mTimePicker.hour, binding.mTimePicker.minute * minuteStep, 0)
            // This uses the same pattern that setTime parses, so hour 19 and position 6 give
            // "07:30 PM" in an English locale.
            val inputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getDefault()
            return inputFormat.format(time)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
        return ""
    }

    private fun saveNewTime(formState: SetReminderModel) {
        // Saving is flagged only when the time changed, but the time and canResetDays are written
        // and posted in either case.
        if (formState.selectedReminderTime != getTime()) {
            obtainViewModel().setSaving(true)
        }
        formState.selectedReminderTime = getTime()
        formState.canResetDays = false
        obtainViewModel().formState.postValue(formState)
    }

    private fun addReminderTime(formState: SetReminderModel) {
        val selectedTime = getTime()
        val reminderList = formState.reminderTimeList

        if (reminderList[index] == selectedTime) {
            return
        }

        // A time already used by another slot is rejected with a toast showing it in upper case,
        // and the form is left untouched.
        if (reminderList.contains(selectedTime)) {
            val msg =
                getString(R.string.msg_existing_reminder_time).format(selectedTime.uppercase(Locale.getDefault()))
            ToastUtils.showToast(context, msg, R.drawable.bg_toast_primary, Color.WHITE, Gravity.BOTTOM)
        } else {
            // Slot 0 is mirrored into selectedReminderTime, which keeps the single selected time
            // equal to the first daily time.
            if (index == 0) {
                formState.selectedReminderTime = selectedTime
            }
            formState.reminderTimeList[index] = selectedTime
            obtainViewModel().setSaving(true)
            // The form was changed in place; postValue hands the same object to formState
            // observers later, on the main thread.
            obtainViewModel().formState.postValue(formState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.bottom_sheet_meds_reminder_time_picker,
                container,
                false
            )
        setupBottomSheet()
        initViews()

        return binding.root
    }


}
