/*
 * Lets the user pick one of three reminder frequencies in a bottom sheet and writes the choice
 * back into the form state of a ReminderViewModel shared at activity scope. Each time the sheet
 * starts, it reads the current frequency from that state and checks one of three radio buttons.
 * Tapping a row checks its button and unchecks the other two. Saving maps the checked button back
 * to a FrequencyType, publishes a new SetReminderModel only when the type changed, then dismisses.
 */
package app.medication.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityHomeBinding
import app.di.ReminderViewModel
import app.payment.ErrorBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lorberix.FrequencyType
import lorberix.SetReminderModel
import uk.co.patient.rennevo.R

class FrequencySheetFragment : ErrorBottomSheetFragment() {

    companion object {
        fun newInstance() = FrequencySheetFragment()
    }

    private lateinit var binding: ActivityHomeBinding

    private lateinit var medsRemindersViewModel: ReminderViewModel

    /**
     * Creates the view model on first use, scoped to the host activity so the form state is shared
     * with the activity; activity!! throws if the fragment is not attached.
     */
    private fun getOrCreateViewModel(): ReminderViewModel {
        if (!::medsRemindersViewModel.isInitialized) {
            medsRemindersViewModel = ViewModelProvider(
                activity!!,
                viewModelFactory
            ).get(ReminderViewModel::class.java)
        }
        return medsRemindersViewModel
    }

    private fun bindSelectedFrequency() {
        // A null form state, or any type other than the two listed, falls to option one, the daily
        // choice.
        when (getOrCreateViewModel().formState.value?.frequencyType) {
            is FrequencyType.AtSpecificIntervalFrequency -> {
                binding.rbOptionTwo.isChecked = true
                binding.rbOptionOne.isChecked = false
                binding.rbOptionThree.isChecked = false
            }
            is FrequencyType.AtSpecificDaysOfWeekFrequency -> {
                binding.rbOptionThree.isChecked = true
                binding.rbOptionTwo.isChecked = false
                binding.rbOptionOne.isChecked = false
            }
            else -> {
                binding.rbOptionOne.isChecked = true
                binding.rbOptionTwo.isChecked = false
                binding.rbOptionThree.isChecked = false
            }
        }
        // Each handler sets all three checks explicitly so exactly one option stays checked after
        // a tap on its row.
        binding.flContainerOne.setOnClickListener { onFirstOptionClicked(it) }
        binding.flContainerTwo.setOnClickListener { onSecondOptionClicked(it) }
        binding.flContainerThree.setOnClickListener { onThirdOptionClicked(it) }
    }

    private fun onFirstOptionClicked(view: View) {
        binding.rbOptionOne.isChecked = true
        binding.rbOptionTwo.isChecked = false
        binding.rbOptionThree.isChecked = false
    }

    private fun onSecondOptionClicked(view: View) {
        binding.rbOptionTwo.isChecked = true
        binding.rbOptionOne.isChecked = false
        binding.rbOptionThree.isChecked = false
    }

    private fun onThirdOptionClicked(view: View) {
        binding.rbOptionThree.isChecked = true
        binding.rbOptionTwo.isChecked = false
        binding.rbOptionOne.isChecked = false
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onCloseClicked(it) }
        binding.btnAction.setOnClickListener { onSaveClicked(it) }
        binding.svContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            onScrollChanged(v, scrollY)
        })
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        // Falls back to a fresh SetReminderModel when no form state exists yet.
        val reminderForForm = getOrCreateViewModel().formState.value
            ?: SetReminderModel()
        // Option two wins over option three if both are checked; with neither checked the daily
        // branch is taken.
        val newFrequency = when {
            binding.rbOptionTwo.isChecked -> FrequencyType.AtSpecificIntervalFrequency
            binding.rbOptionThree.isChecked -> FrequencyType.AtSpecificDaysOfWeekFrequency
            else -> {

                //Checking the timings to set
                with(reminderForForm) {
                    reminderTimeList.clear()
                    if (this.selectedReminderTime.isEmpty()) {
                        reminderTimeList = mutableListOf("")
                    } else {
                        reminderTimeList.add(this.selectedReminderTime)
                    }
                }
                FrequencyType.DailyFrequency
            }
        }
        // An unchanged frequency leaves formState untouched; a change publishes a new model
        // carrying over the times and start date, with canResetDays set true.
        if (newFrequency != reminderForForm.frequencyType) {
            getOrCreateViewModel().isSaving = true
            getOrCreateViewModel().formState.value = SetReminderModel(
                frequencyType = newFrequency,
                reminderTimeList = reminderForForm.reminderTimeList,
                selectedReminderTime = reminderForForm.selectedReminderTime,
                startDate = reminderForForm.startDate,
                canResetDays = true
            )
        }
        dismiss()
    }

    // Shows the top divider once scrolled and hides the bottom one at the end of the content
    private fun onScrollChanged(v: NestedScrollView?, scrollY: Int) {
        // The end of scrolling is the child's measured height minus the scroll view's; with a 1200
        // px child in an 800 px view, scrollY 400 is the end. When the content fits, scrollY stays
        // 0 and the first branch wins.
        when (scrollY) {
            0 -> {
                binding.divider.visibility = View.GONE
                binding.bottomDivider.visibility = View.VISIBLE
            }
            ((v?.getChildAt(0)?.measuredHeight ?: 0) - (v?.measuredHeight ?: 0)) -> {
                binding.bottomDivider.visibility = View.GONE
                binding.divider.visibility = View.VISIBLE
            }
            else -> {
                binding.bottomDivider.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            }
        }
    }

    private fun setupBottomSheet() {
        // Back press and outside taps do not dismiss; in this class only the back icon and the
        // save button call dismiss.
        isCancelable = false
        behavior?.isHideable = false
        // A collapse is immediately turned back into expanded, so the sheet cannot rest half open.
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, i: Int) {
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(view: View, v: Float) {}
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.bottom_sheet_meds_select_frequency, container, false
        )
        setupBottomSheet()
        return binding.root
    }

    override fun onStart() {
        // Listeners and radio state are rebound on every start, so unsaved selections revert to
        // the form state when the sheet starts again.
        super.onStart()
        bindClickListeners()
        bindSelectedFrequency()
    }
}
