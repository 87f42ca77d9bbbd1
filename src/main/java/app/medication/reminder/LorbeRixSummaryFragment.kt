/*
 * Shows a summary of the medication reminder being set up and saves it. The summary is read from a
 * ReminderViewModel obtained through the host activity. onCreateView inflates the binding and sets
 * up the time list and help link. onStart observes conflictState and fills the summary from
 * formState. Tapping save logs analytics and calls saveReminder, and each Resource then posted to
 * conflictState reaches onReminderStateChanged, which toggles loading, shows a toast or error and,
 * on a true success, opens the dashboard. onDestroyView detaches that observer and replaces
 * conflictState.
 */
package app.medication.reminder

import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import analytics2.AnalyticsTracker.ScreenName
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SummaryDetailsBinding
import app.dates.ReminderUtil
import app.di.ReminderViewModel
import app.formatting.ReminderDateFormatter
import app.navigation.args.WebViewArguments
import app.payment.SnackbarFragment
import app.reminders.TimeListAdapter
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SnackbarHelper
import app.ui3.SpanUtils
import app.ui3.ToastUtils
import app.util.CustomTabsLauncher
import app.util.ScreenTracker
import javax.inject.Inject
import lorberix.FrequencyType
import uk.co.patient.rennevo.R

class LorbeRixSummaryFragment : SnackbarFragment() {
    private lateinit var binding: SummaryDetailsBinding
    private lateinit var medsRemindersViewModel: ReminderViewModel
    private lateinit var reminderTimeAdapter: TimeListAdapter

    @Inject
    lateinit var rxRouter: ScreenTracker

    /**
     * Kept in a field so onDestroyView can remove the same instance it registered.
     */
    private var stateObserver: Observer<Resource<Boolean>> = Observer<Resource<Boolean>> {
        onReminderStateChanged(
            it
        )
    }

    /**
     * Creates the adapter on first use and returns the same one afterwards, so repeated setUpViews
     * calls and bindSummary all fill one list.
     */
    private fun timeAdapter(): TimeListAdapter {
        if (!::reminderTimeAdapter.isInitialized) {
            reminderTimeAdapter = TimeListAdapter()
        }
        return reminderTimeAdapter
    }

    /**
     * Fetched once through the host activity's ViewModelProviders scope, so it is the same
     * instance other fragments of that activity get from that scope; activity!! throws when the
     * fragment is not attached.
     */
    private fun remindersViewModel(): ReminderViewModel {
        if (!::medsRemindersViewModel.isInitialized) {
            medsRemindersViewModel =
                ViewModelProviders.of(activity!!, viewModelFactory).get(ReminderViewModel::class.java)
        }
        return medsRemindersViewModel
    }

    /**
     * Runs from both onCreateView and onStart; each run sets a new layout manager but reuses the
     * one adapter, and rebuilds the proxy-user text.
     */
    private fun setUpViews() {
        binding.itemsList.layoutManager = LinearLayoutManager(activity)
        binding.itemsList.adapter = timeAdapter()
        binding.saveButton.setOnClickListener { onSetReminderClicked(it) }
        val txtProxyUser = getString(R.string.desc_reminder_point_5)
        val proxyPart = getString(R.string.link_text_for_proxy_user)
        val sp = SpannableString(txtProxyUser)
        // Bolds proxyPart inside desc_reminder_point_5, then makes that same part tappable in
        // link_color to open the help page.
        SpanUtils.applyBoldSpan(sp, txtProxyUser, proxyPart)
        SpanUtils.applyClickSpan(
            sp, sp.toString(), proxyPart, androidx.core.content.ContextCompat.getColor(
                context!!,
                R.color.link_color
            )
        ) {
            onProxyLinkClicked()
        }
        // Without LinkMovementMethod the click span would not respond to taps.
        binding.labelThree.movementMethod = LinkMovementMethod.getInstance()
        binding.labelThree.text = sp
    }

    /**
     * Passes the view model's helpUrl to openUrlInSameTask; context!! throws if the fragment is
     * detached.
     */
    private fun onProxyLinkClicked() {
        CustomTabsLauncher().openUrlInSameTask(
            context!!,
            WebViewArguments(remindersViewModel().helpUrl)
        )
    }

    /**
     * Logs the set-reminder tap with the confirm-reminder page name, then starts the save; its
     * outcome is not returned here but arrives through conflictState in onReminderStateChanged.
     */
    private fun onSetReminderClicked(view: View) {
        val analyticsValue: java.util.HashMap<EventParameter, String> = java.util.HashMap()
        analyticsValue.put(
            EventParameter.PAGE_NAME,
            ScreenName.CONFIRM_MEDICATION_REMINDER.value
        )
        analyticsValue.put(EventParameter.CTA, EventParameter.SET_REMINDER.value)
        AnalyticsTracker.trackEventWithParams(
            EventCategory.MEDICATION_REMINDERS,
            EventName.MEDICATION_REMINDERS,
            analyticsValue
        )
        remindersViewModel().saveReminder()
    }

    /**
     * Binds reminderSettings to the layout, then fills detailSix, detailFour and the time list
     * from formState's current value; if that value is null, only the binding's view model is set
     * and the texts and list keep what they had.
     */
    private fun bindSummary() {
        binding.setViewModel(remindersViewModel().reminderSettings)
        val reminderSettings =
            remindersViewModel().formState.getValue()
        if (reminderSettings != null) {
            val frequencyType = reminderSettings.frequencyType
            // A frequency type other than the three handled leaves detailSix empty, and detailFour
            // empty too, since smartPhoneDate keeps its empty start.
            binding.detailSix.text =
                if ((frequencyType == FrequencyType.DailyFrequency)) ReminderDateFormatter.dailyText(
                    resources
                ) else if ((frequencyType == FrequencyType.AtSpecificIntervalFrequency)) ReminderDateFormatter.intervalText(
                    resources,
                    true,
                    reminderSettings.selectedDayInterval
                ) else if ((frequencyType == FrequencyType.AtSpecificDaysOfWeekFrequency)) ReminderDateFormatter.daysOfWeekText(
                    resources,
                    reminderSettings.dayList
                ) else ""
            var smartPhoneDate = ""

            if ((frequencyType == FrequencyType.DailyFrequency)) {
                smartPhoneDate = ReminderUtil.buildDailyText(
                    reminderSettings.reminderTimeList,
                    ReminderDateFormatter.formatDate(reminderSettings.startDate)
                )
            } else if ((frequencyType == FrequencyType.AtSpecificIntervalFrequency)) {
                // The first word of the interval text is its day count; "2" is the fallback
                val days =
                    if ((reminderSettings.selectedDayInterval == resources.getString(R.string.txt_regular_spinner_default))) "2" else reminderSettings.selectedDayInterval.split(
                        " "
                    )[0].ifEmpty { "2" }
                // Example: "3 days" gives "3" and an interval of 3; " 3 days" splits to an empty
                // first word and falls back to 2.
                smartPhoneDate = ReminderUtil.buildIntervalText(
                    Integer.parseInt(
                        days
                    ), reminderSettings.selectedReminderTime,
                    ReminderDateFormatter.formatDate(reminderSettings.startDate)
                )
            } else if ((frequencyType == FrequencyType.AtSpecificDaysOfWeekFrequency)) {
                smartPhoneDate = ReminderUtil.buildWeeklyText(
                    reminderSettings.selectedReminderTime, reminderSettings.dayList,
                    ReminderDateFormatter.formatDate(reminderSettings.startDate)
                )
            }
            binding.detailFour.text = smartPhoneDate
            // Daily reminders carry a list of times, so the whole list is formatted; the other
            // types show their single selectedReminderTime as a one-item list.
            if (frequencyType is FrequencyType.DailyFrequency) {
                timeAdapter().setTimeList(
                    ReminderDateFormatter.formatTimes(reminderSettings.reminderTimeList))
            } else {
                timeAdapter().setTimeList(
                    listOf(reminderSettings.selectedReminderTime))
            }
        }
    }

    /**
     * Loading disables save and shows the indicator; Success and Error re-enable it. Success with
     * data true shows an updated or created toast, chosen by isRecurring, then navigates; with
     * false or null data it only re-enables. Error with data true shows the already-created toast,
     * any other Error the generic failure snackbar. A state matching none of the three branches
     * changes nothing.
     */
    private fun onReminderStateChanged(state: Resource<Boolean>) {
        if ((state.state == ResourceState.Success)) {
            hideLoading()
            if ((state.data == true)) {
                hideLoading()
                ToastUtils.showToast(
                    context,
                    getString(if (remindersViewModel().isRecurring) R.string.txt_reminder_updated else R.string.txt_reminder_success),
                    R.drawable.bg_toast_primary,
                    Color.WHITE,
                    Gravity.BOTTOM
                )
                rxRouter.navigateTo("MEDICATION_REMINDER_DASHBOARD")
            }
        } else if ((state.state == ResourceState.Error)) {
            hideLoading()
            if ((state.data == true)) {
                ToastUtils.showToast(
                    context,
                    getString(R.string.txt_reminder_is_already_created),
                    R.drawable.bg_toast_primary,
                    Color.WHITE,
                    Gravity.BOTTOM
                )
            } else {
                showError("")
            }
        } else if ((state.state == ResourceState.Loading)) {
            showLoading()
        }
    }

    /**
     * Disabling save keeps a second saveReminder call from starting while one is loading;
     * hideLoading reverses both changes.
     */
    override fun showLoading() {
        binding.saveButton.isEnabled = false
        binding.loadingIndicator.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.saveButton.isEnabled = true
        binding.loadingIndicator.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException if this layout does not produce a
        // SummaryDetailsBinding.
        binding = androidx.databinding.DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_meds_reminder_summary,
            container,
            false
        ) as SummaryDetailsBinding
        setUpViews()
        return binding.root
    }

    /**
     * The observer is removed before conflictState is replaced, since afterwards it is no longer
     * reachable through that field. Runs when the screen is left for the dashboard too (the
     * fragment stays on the back stack, not detached), so a later summary does not get this save's
     * result.
     */
    override fun onDestroyView() {
        remindersViewModel().conflictState.removeObserver(stateObserver)
        remindersViewModel().conflictState = MutableLiveData()
        super.onDestroyView()
    }

    /**
     * Observing with viewLifecycleOwner ties delivery to the view, and LiveData hands an already
     * held value to the observer once it is active. setUpViews and bindSummary rerun on every
     * start, so the summary shows formState's latest value each time.
     */
    override fun onStart() {
        super.onStart()
        remindersViewModel().conflictState.observe(viewLifecycleOwner, stateObserver)
        setUpViews()
        bindSummary()
    }

    /**
     * Ignores s and always shows error_api_failure in a snackbar on this fragment's view.
     */
    override fun showError(s: String) {
        SnackbarHelper.showError(view, getString(R.string.error_api_failure)).show()
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments; its data comes from the activity-scoped view
         * model.
         */
        fun create(): LorbeRixSummaryFragment {
            return LorbeRixSummaryFragment()
        }
    }
}
