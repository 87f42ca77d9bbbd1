/*
 * Shows a bottom sheet that cannot be cancelled, listing the medication reminders due at one
 * notification time so the user can switch one back to active. It shares the activity's
 * ReminderViewModel with the screen that opened it. On start, the sheet either requests the
 * schedule, dismisses itself, or redraws from the cached reminders. The schedule observer parses
 * repeatSummary, picks the matching schedule entry and its reminders, caches them on the view
 * model and calls loadReminders; the reminders observer then fills the list. Picking an item marks
 * it active, sends true to the caller's callback and dismisses; every error path shows a snackbar,
 * resets the selection and dismisses.
 */
package app.medication.reminder

import analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerScreenBinding
import app.dates.ReminderUtil
import app.di.ReminderViewModel
import app.payment.ErrorBottomSheetFragment
import app.reminders.ReminderDrugAdapter
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SnackbarHelper
import app.util.ScreenTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import lorberix.FrequencyType
import lorberix.ReminderModel
import lorberix.ReminderRecurrenceModel
import lorberix.ReminderStatus
import lorberix.ScheduleReminderModel
import uk.co.patient.rennevo.R
import ui.adapters.ValueConsumer

class LorbeRixSheet : ErrorBottomSheetFragment() {

    @Inject
    lateinit var navigator: ScreenTracker

    private lateinit var binding: RecyclerScreenBinding
    /**
     * Scoped to the activity, so repeatSummary and reminders outlive this sheet and are shared
     * with its opener. Being lazy, it is first built on use after attach; activity!! throws if
     * that first use happens while detached.
     */
    private val medsRemindersViewModel: ReminderViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(ReminderViewModel::class.java)
    }
    /**
     * Stays null unless setValueCallback is called before the sheet is shown; the item click still
     * updates the view model without it.
     */
    private var valueCallback: ValueConsumer<Boolean>? = null
    private val reminderNotificationAdapter: ReminderDrugAdapter by lazy {
        // Each item click saves the tapped reminder with ActiveStatus, keeping its id, drug and
        // deleted flag, then notifies the caller and closes the sheet.
        ReminderDrugAdapter(ValueConsumer {
            medsRemindersViewModel.setRepeatSettings(
                ReminderModel(
                    reminderId = it.reminderId,
                    reminderDrugModel = it.drug,
                    status = ReminderStatus.ActiveStatus,
                    isMedicationDeleted = it.isMedicationDeleted
                )
            )
            valueCallback?.accept(true)
            dismiss()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_meds_reminder_notification, container, false)
        bindViews()
        setUpBottomSheet()
        return binding.root
    }

    /**
     * LiveData replays its latest value to new observers, so the observers are removed and both
     * states are replaced with empty instances. Without this, the next sheet on the same
     * activity-scoped view model would at once receive this sheet's last Resource.
     */
    override fun onDestroy() {
        medsRemindersViewModel.statusState.removeObserver(reminderScheduleObserver)
        medsRemindersViewModel.statusState = MutableLiveData()
        medsRemindersViewModel.remindersState.removeObserver(remindersObserver)
        medsRemindersViewModel.remindersState = MutableLiveData()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // An empty reminders cache means the schedule must be fetched. Cached reminders with an
        // empty summary mean there is nothing to show. Otherwise the header is rebuilt from the
        // cache without fetching the schedule again.
        if (medsRemindersViewModel.reminders.isEmpty()) {
            medsRemindersViewModel.loadStatus()
        } else if (medsRemindersViewModel.repeatSummary.isEmpty()) {
            dismiss()
        } else {
            updateHeaderText()
        }
    }

    private val reminderScheduleObserver = Observer<Resource<ScheduleReminderModel>> { response ->
        when(response.state) {
            ResourceState.Loading -> showLoading()
            ResourceState.Success -> {
                try {
                    val data = response.data
                    // Worked case: "a@b@*T#L" gives the ids [a, b, ""], the time T and the
                    // frequency L. If a delimiter is missing, substringBefore/substringAfter
                    // return the whole string, so that part takes the full summary.
                    if (data != null && data.schedule.isNotEmpty()) {
                        // repeatSummary is laid out as "ids*time#frequency", with the ids joined by "@"
                        val reminderIds = medsRemindersViewModel.repeatSummary.substringBefore("*")
                            .split("@")
                        val time = medsRemindersViewModel.repeatSummary.substringAfter("*")
                            .substringBefore("#")
                        val frequency  = medsRemindersViewModel.repeatSummary.substringAfter("#")
                        // A frequency that matches no known label becomes UnknownFrequency, so
                        // only schedule entries of that type can match.
                        val frequencyType = when(frequency) {
                            FrequencyType.DailyFrequency.label -> FrequencyType.DailyFrequency
                            FrequencyType.AtSpecificIntervalFrequency.label -> FrequencyType.AtSpecificIntervalFrequency
                            FrequencyType.AtSpecificDaysOfWeekFrequency.label -> FrequencyType.AtSpecificDaysOfWeekFrequency
                            else -> FrequencyType.UnknownFrequency
                        }
                        // A schedule entry matches only when its eventTime equals the summary time
                        // converted by toTwentyFourHourTime(time, true) and its type equals the
                        // parsed frequency.
                        val notificationsAtSpecificTime = data.schedule.filter {
                            it.eventTime == ReminderUtil.toTwentyFourHourTime(time, true) && it.type == frequencyType
                        }
                        // Empty ids come from a trailing or doubled "@" and are dropped here.
                        val reminderIdList = reminderIds.filter {
                            it.isNotEmpty()
                        }
                        if (notificationsAtSpecificTime.isEmpty() || reminderIdList.isEmpty()) {
                            showError()
                            dismiss()
                            return@Observer
                        }
                        // Only the first matching schedule entry is used; its reminders are kept
                        // only if their id appears in the summary.
                        val drugReminders = notificationsAtSpecificTime.first().reminders.filter { drug ->
                            drug.reminderId in reminderIdList
                        }
                        if (drugReminders.isEmpty()) {
                            showError()
                            dismiss()
                            return@Observer
                        }
                        hideLoading()
                        // The header uses the matched entry's own eventTime; a null eventTime is
                        // formatted as an empty string.
                        binding.mErrorText.text = String.format(
                            getString(R.string.txt_notification_time),
                            ReminderUtil.toDisplayTime(
                                notificationsAtSpecificTime.first().eventTime ?: ""
                            )
                        )
                        // Worked case: 3 matching reminders pick the multiple-count string filled
                        // with "3"; 1 picks the single-count string.
                        binding.mEmptyText.text = String.format(
                            getString(
                                if (drugReminders.size > 1) {
                                    R.string.txt_notification_multiple_count
                                } else {
                                    R.string.txt_notification_single_count
                                }
                            ),
                            drugReminders.size.toString()
                        )
                        // The matches are cached so a later onStart takes the updateHeaderText
                        // path instead of refetching. loadReminders then fills the list through
                        // remindersObserver.
                        medsRemindersViewModel.reminders = drugReminders
                        medsRemindersViewModel.loadReminders()
                        val eventParams = HashMap<AnalyticsTracker.EventParameter, String>().apply {
                            put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.MEDICATION_REMINDER_PROMPT.value)
                            put(AnalyticsTracker.EventParameter.ROUTE, AnalyticsTracker.ScreenName.NOTIFICATION.value)
                        }
                        AnalyticsTracker.trackEventWithParams(
                            AnalyticsTracker.EventCategory.MEDICATION_REMINDERS,
                            AnalyticsTracker.EventName.MEDICATION_REMINDERS,
                            eventParams
                        )
                    } else if (data != null) {
                        // A schedule that arrives but is empty counts as an error.
                        hideLoading()
                        showError()
                    }
                } catch (e: Exception) {
                    // Any exception thrown while parsing, matching or formatting ends in
                    // showError, which also dismisses the sheet.
                    showError()
                }
            }
            ResourceState.Error -> {
                hideLoading()
                showError()
            }
            else -> {}
        }
    }

    private val remindersObserver = Observer<Resource<List<ReminderRecurrenceModel>>> { response ->
        when(response.state) {
            ResourceState.Loading -> showLoading()
            ResourceState.Success -> {
                hideLoading()
                val data = response.data
                // Nothing to list, so the sheet closes instead of showing an empty list.
                if (data.isNullOrEmpty()) {
                    dismiss()
                } else {
                    // Sorted by drug name; compareValues places a null model, drug or name before
                    // any non-null name.
                    val dataSorted = data.sortedWith(ScheduleComparator())
                    reminderNotificationAdapter.setReminderDrugs(dataSorted)
                }
            }
            ResourceState.Error -> {
                hideLoading()
                showError()
            }
            else -> {}
        }
    }

    private fun bindViews() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.mRecyclerView.adapter = reminderNotificationAdapter
        medsRemindersViewModel.statusState.observe(viewLifecycleOwner, reminderScheduleObserver)
        medsRemindersViewModel.remindersState.observe(viewLifecycleOwner, remindersObserver)

        binding.mBackIcon.setOnClickListener {
            // Back and retry both clear the cached summary and reminders, so the next sheet's
            // onStart sees an empty cache and fetches the schedule again.
            medsRemindersViewModel.repeatSummary = ""
            medsRemindersViewModel.reminders = mutableListOf()
            dismiss()
        }

        binding.mRetryButton.setOnClickListener {
            medsRemindersViewModel.repeatSummary = ""
            medsRemindersViewModel.reminders = mutableListOf()
            dismiss()
        }

        // The overlay shows whenever the view is not at the top, and the divider hides only at the
        // bottom.
        binding.mScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener{ v: NestedScrollView?, _, scrollY, _, _ ->
            if(scrollY == 0) { //top
                binding.mOverlay.visibility = View.GONE
                binding.mDivider.visibility = View.VISIBLE
            } else {
                // diff is the largest possible scroll offset. Worked case: content 1200 px tall in
                // an 800 px viewport reaches the bottom at scrollY 400.
                val diff = (v?.getChildAt(0)?.measuredHeight ?: 0) - (v?.measuredHeight ?: 0)
                if (scrollY == diff) { //bottom
                    binding.mDivider.visibility = View.GONE
                    binding.mOverlay.visibility = View.VISIBLE
                } else { //between top and bottom
                    binding.mDivider.visibility = View.VISIBLE
                    binding.mOverlay.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun updateHeaderText() {
        // Only the time part of the summary is read here; frequency and schedule matching were
        // done when the cache was filled.
        val time = medsRemindersViewModel.repeatSummary.substringAfter("*").substringBefore("#")
        binding.mErrorText.text = String.format(getString(R.string.txt_notification_time), ReminderUtil.toDisplayTime(
            ReminderUtil.toTwentyFourHourTime(time, true)))
        binding.mEmptyText.text = String.format(getString(
            if(medsRemindersViewModel.reminders.size > 1) {
            R.string.txt_notification_multiple_count
        } else {
            R.string.txt_notification_single_count
        }), medsRemindersViewModel.reminders.size.toString())
        medsRemindersViewModel.loadReminders()

    }

    private fun setUpBottomSheet() {
        // Back presses and outside taps are ignored, so the sheet closes only through the code
        // paths here.
        isCancelable = false
        behavior?.isHideable = false
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A drag down to collapsed is pushed back to expanded, so the sheet stays fully
                // open.
                if(newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun showLoading() {
        // Back and retry are disabled while loading, so the cache cannot be cleared mid-request.
        binding.mProgressBar.visibility = View.VISIBLE
        binding.mRetryButton.isEnabled = false
        binding.mBackIcon.isClickable = false
    }

    private fun hideLoading() {
        binding.mProgressBar.visibility = View.GONE
        binding.mRetryButton.isEnabled = true
        binding.mBackIcon.isClickable = true

    }

    private fun showError() {
        // Every error path ends here. It shows a generic failure snackbar, clears the view model's
        // selection and closes the sheet.
        SnackbarHelper.showError(view, getString(R.string.error_api_failure)).show()
        medsRemindersViewModel.resetSelection()
        dismiss()
    }

    /**
     * Must be called before the sheet is shown for the caller to hear about a re-activated
     * reminder.
     */
    fun setValueCallback(valueCallback: ValueConsumer<Boolean>) {
        this.valueCallback = valueCallback
    }

    companion object {
        fun newInstance(): LorbeRixSheet {
            return LorbeRixSheet()
        }
    }

    class ScheduleComparator: Comparator<ReminderRecurrenceModel> {
        override fun compare(first: ReminderRecurrenceModel?, second: ReminderRecurrenceModel?): Int {
            // Orders by drug name only; reminders with equal names compare as 0.
            return compareValues(first?.drug?.name, second?.drug?.name)
        }
    }
}
