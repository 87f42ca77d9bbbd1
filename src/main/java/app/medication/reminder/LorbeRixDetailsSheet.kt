/*
 * Shows one medication reminder in a bottom sheet that cannot be swiped or tapped away, and lets
 * the user pause or resume, delete, edit or close it. All state goes through an activity-scoped
 * ReminderViewModel. onStart reads its repeatSettings and asks it to load the reminder, and three
 * LiveData observers registered in onCreateView turn the loading, success and error states of the
 * load, the pause toggle and the delete into UI updates. The optional Boolean callback reports
 * back to the caller on close or after a delete. onDetach unregisters those observers and gives
 * the view model fresh LiveData, so the next sheet starts without stale results.
 */
package app.medication.reminder

import app.reminders.TimeListAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.payment.ErrorBottomSheetFragment
import ui.adapters.ValueConsumer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.DetailFormBinding
import app.formatting.ReminderDateFormatter
import app.dates.ReminderUtil
import javax.inject.Inject
import lorberix.FrequencyType
import lorberix.MedicationItem
import lorberix.ReminderSchedule
import lorberix.ReminderStatus
import lorberix.SetReminderModel
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SnackbarHelper
import app.ui3.ToastUtils
import uk.co.patient.rennevo.R
import app.util.DialogHelper
import app.util.ScreenTracker
import app.di.ReminderViewModel

/**
 * Reads all its input from the shared view model, so repeatSettings must be filled before the
 * sheet is shown.
 */
class LorbeRixDetailsSheet : ErrorBottomSheetFragment() {
    /**
     * Optional; when unset, closing or deleting skips the report to the caller.
     */
    private var valueCallback: ValueConsumer<Boolean>? = null
    private lateinit var binding: DetailFormBinding
    /**
     * Backing field for reminderTimeAdapter, created on first use.
     */
    private var timeListAdapter: TimeListAdapter? = null
    private var medsRemindersViewModel: ReminderViewModel? = null
    /**
     * Creates the adapter once and returns that same instance afterwards, so setUpListeners and
     * the details observer work on one list.
     */
    private val reminderTimeAdapter: TimeListAdapter
        get() {
            if (timeListAdapter == null) {
                timeListAdapter = TimeListAdapter()
            }
            return timeListAdapter!!
        }

    /**
     * Resolved against the host activity rather than this fragment, so the sheet shares one
     * ReminderViewModel with other fragments of that activity; activity!! throws if used while
     * detached.
     */
    private val viewModel: ReminderViewModel
        get() {
            if (medsRemindersViewModel == null) {
                medsRemindersViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(
                    ReminderViewModel::class.java
                )
            }
            return medsRemindersViewModel!!
        }

    @Inject
    lateinit var rxRouter: ScreenTracker

    /**
     * Later calls replace the earlier consumer; it is read only when the sheet closes through a
     * button or after a successful delete.
     */
    fun setValueCallback(valueCallback: ValueConsumer<Boolean>) {
        this.valueCallback = valueCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.bottom_sheet_meds_reminder_details,
                container,
                false
            )

        // Both steps use binding, so they must run after the inflate above; setUpListeners also
        // registers the LiveData observers against the view lifecycle.
        setUpBottomSheet()
        setUpListeners()

        return binding.root
    }

    /**
     * Removes the three observers by the same instances that were registered, which is why they
     * are kept as fields rather than inline lambdas.
     */
    override fun onDetach() {
        viewModel
            .singleReminderState.removeObserver(
                reminderDetailsObserver
            )
        // A LiveData hands its latest value to each new observer, so reusing the old ones could
        // replay a finished delete into the next sheet and dismiss it at once; fresh
        // MutableLiveData objects start empty.
        viewModel.apply { setSingleReminderState(MutableLiveData()) }
        viewModel
            .deleteState.removeObserver(
                pauseStateObserver
            )
        viewModel.apply { setDeleteState(MutableLiveData()) }
        viewModel
            .removeState.removeObserver(deleteStatusObserver)

        viewModel.apply { setRemoveState(MutableLiveData()) }

        super.onDetach()
    }

    /**
     * Runs on every start, so returning to the sheet rebinds the drug model and reloads the
     * reminder by repeatSettings.reminderId.
     */
    override fun onStart() {
        super.onStart()
        val repeatModel = viewModel.repeatSettings

        binding.setSearchModel(repeatModel.reminderDrugModel)
        viewModel.loadSingleReminder(repeatModel.reminderId)

        // Copies only the id, name and dosage of the drug into a new MedicationItem for the view
        // model.
        viewModel.apply {
            setReminderSettings(
                MedicationItem(
                    id = repeatModel.reminderDrugModel.id,
                    name = repeatModel.reminderDrugModel.name,
                    dosage = repeatModel.reminderDrugModel.dosage
                )
            )
        }
    }

    /**
     * Each !! assumes the LiveData never posts a null value.
     */
    private val reminderDetailsObserver =
        Observer { resourceOfReminderDetails: Resource<ReminderSchedule>? -> observeReminderDetails(resourceOfReminderDetails!!) }

    private val pauseStateObserver =
        Observer { deleteReminderResult: Resource<Boolean>? -> observePauseResult(deleteReminderResult!!) }

    private val deleteStatusObserver =
        Observer { removeState: Resource<Boolean>? -> handleDeleteResult(removeState!!) }

    /**
     * Follows a delete request: Loading locks the controls, and Error unlocks them and shows the
     * generic failure snackbar.
     */
    private fun handleDeleteResult(removeState: Resource<Boolean>) {
        when (removeState.state) {
            ResourceState.Error -> {
                enableControls()
                showError("")
            }

            ResourceState.Loading -> {
                disableControls()
            }

            ResourceState.Success -> {
                enableControls()
                // Only a true result counts as deleted; a Success carrying false or null just
                // unlocks the controls and leaves the sheet open.
                if (removeState.data == true) {
                    enableControls()
                    ToastUtils.showToast(
                        context,
                        getString(R.string.txt_reminder_deleted),
                        R.drawable.bg_toast_primary,
                        Color.WHITE,
                        Gravity.BOTTOM
                    )
                    // Reports true only when the view model is editing, has a non-empty repeat
                    // summary and still holds reminders, so an empty reminder list after the
                    // delete reports false.
                    if (valueCallback != null) {
                        valueCallback!!.accept(
                            viewModel.isEditing && viewModel.repeatSummary.length > 0 &&
                                    !viewModel.reminders.isEmpty()
                        )
                    }

                    dismiss()
                }
            }
        }
    }

    /**
     * Wires the time list, the three state observers and every click handler once per view
     * creation.
     */
    private fun setUpListeners() {
        binding.rvResults.setLayoutManager(LinearLayoutManager(activity))
        binding.rvResults.setAdapter(reminderTimeAdapter)

        viewModel
            .singleReminderState.observe(
            viewLifecycleOwner,
            reminderDetailsObserver
        )
        viewModel
            .deleteState.observe(
            viewLifecycleOwner,
            pauseStateObserver
        )
        viewModel
            .removeState.observe(viewLifecycleOwner, deleteStatusObserver)

        // btnBack and btnChange both report to the callback, reload reminders and close the sheet;
        // tvBoxOne starts deletion and tvBubbleOne opens reminder setup.
        binding.btnBack.setOnClickListener { v: View? -> onSaveClicked(v!!) }

        binding.btnChange.setOnClickListener { v: View? -> onUpdateClicked(v!!) }

        binding.tvBoxOne.setOnClickListener { v: View? -> onDeleteClicked(v!!) }

        binding.bubbleSix.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onReminderToggled(
                buttonView!!,
                isChecked
            )
        }

        binding.tvBubbleOne.setOnClickListener { v: View? -> onSetupClicked(v!!) }

        // The scroll position decides which of topBar and bottomBar is visible; see
        // onScrollChanged.
        binding.sv.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }
    }

    /**
     * Reports the same three-part condition used after a delete, asks the view model to reload its
     * reminder list, then closes the sheet.
     */
    private fun onSaveClicked(v: View) {
        if (valueCallback != null) {
            valueCallback!!.accept(
                viewModel.isEditing && viewModel.repeatSummary.length > 0 &&
                        !viewModel.reminders.isEmpty()
            )
        }

        viewModel.loadReminders()

        dismiss()
    }

    /**
     * Same effect as onSaveClicked.
     */
    private fun onUpdateClicked(v: View) {
        if (valueCallback != null) {
            valueCallback!!.accept(
                viewModel.isEditing && viewModel.repeatSummary.length > 0 &&
                        !viewModel.reminders.isEmpty()
            )
        }
        viewModel.loadReminders()

        dismiss()
    }

    /**
     * A deleted medication gets its own DeleteReminderDialog naming the drug; otherwise a generic
     * confirm dialog is shown. Either way, only a confirmation reaches viewModel.deleteReminder.
     */
    private fun onDeleteClicked(v: View) {
        if (viewModel.repeatSettings.isMedicationDeleted) {
            val dialog: DeleteReminderDialog =
                DeleteReminderDialog.newInstance(viewModel.repeatSettings.reminderDrugModel.name)
            dialog.setCallback { value: Boolean ->
                onDeleteDialogResult(value)
            }
            dialog.show(
                childFragmentManager,
                DeleteReminderDialog::class.java.name
            )
        } else {
            DialogHelper.showConfirmWithMessage(
                context!!,
                if (viewModel.repeatSettings.isMedicationDeleted)
                    ""
                else
                    getString(R.string.are_you_sure_title),
                if (viewModel.repeatSettings.isMedicationDeleted)
                    ""
                else
                    getString(R.string.msg_reminder_deleted),
                if (viewModel.repeatSettings.isMedicationDeleted)
                    ""
                else
                    getString(R.string.text_delete),
                if (viewModel.repeatSettings.isMedicationDeleted)
                    ""
                else
                    getString(R.string.cancel),
            ) {
                onDeleteAccepted()
            }
        }
    }

    /**
     * A false result means the dialog was declined, so nothing is sent.
     */
    private fun onDeleteDialogResult(value: Boolean) {
        if (value) {
            viewModel.deleteReminder(context)
        }
    }

    private fun onDeleteAccepted() {
        viewModel.deleteReminder(context)
    }

    /**
     * isPressed is true only while the user is touching the switch, so setChecked calls from the
     * observers do not send a toggle back to the view model.
     */
    private fun onReminderToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            viewModel.toggleNotifications(isChecked)
        }
    }

    /**
     * Marks the view model as recurring and copies the switch state into the shared
     * repeatSettings.status before navigating to the setup route, then closes this sheet.
     */
    private fun onSetupClicked(v: View) {
        viewModel.setRecurring(true)
        val repeatSettings = viewModel.repeatSettings

        repeatSettings.status = if (binding.bubbleSix.isChecked)
            ReminderStatus.ActiveStatus else ReminderStatus.InactiveStatus

        rxRouter.navigateTo("MEDS_REMINDER_SETUP")
        dismiss()
    }

    /**
     * Shows only bottomBar at the very top, only topBar at the very end, and both in between.
     */
    private fun onScrollChanged(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (scrollY == 0) {
            binding.topBar.visibility = View.GONE
            binding.bottomBar.visibility = View.VISIBLE
        } else {
            // With no view or no child, both heights fall back to 0; because scrollY 0 is handled
            // above, a nonzero scrollY then never matches and both bars show.
            val childHeight = if (v?.getChildAt(0) != null)
                v.getChildAt(0)
                    .getMeasuredHeight() else 0
            val measuredHeight = if (v != null)
                v.getMeasuredHeight() else 0
            // The maximum scroll is the child height minus the viewport height: for a 2000 px
            // child in an 800 px viewport, scrollY 1200 means the end is reached.
            if (scrollY == (childHeight - measuredHeight)) {
                binding.bottomBar.setVisibility(View.GONE)
                binding.topBar.setVisibility(View.VISIBLE)
            } else {
                binding.bottomBar.setVisibility(View.VISIBLE)
                binding.topBar.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Handles the single-reminder load: Loading locks the controls, Error unlocks them and shows
     * the failure snackbar, and Success fills the switch, times, header, description and edit
     * form.
     */
    private fun observeReminderDetails(
        resourceOfReminderDetails: Resource<ReminderSchedule>
    ) {
        when (resourceOfReminderDetails.state) {
            ResourceState.Error -> {
                enableControls()
                showError("")
            }

            ResourceState.Loading -> {
                disableControls()
            }

            ResourceState.Success -> {
                enableControls()
                // A Success without data only unlocks the controls.
                if (resourceOfReminderDetails.data != null) {
                    binding.bubbleSix.setChecked(
                        resourceOfReminderDetails.data.status is ReminderStatus.ActiveStatus
                    )

                    // Only non-empty reminder times are listed
                    reminderTimeAdapter.setTimeList(
                        resourceOfReminderDetails.data.recurrencePattern.times.filter { it.length > 0 }
                    )
                    // The header names the frequency: weekly uses the selected days, interval uses
                    // the day interval, and any other type clears it.
                    when (resourceOfReminderDetails.data.type) {
                        FrequencyType.DailyFrequency -> binding.tvHeaderOne.setText(
                            ReminderDateFormatter.Companion.dailyLabel(
                                resources
                            )
                        )

                        FrequencyType.AtSpecificDaysOfWeekFrequency -> binding.tvHeaderOne.setText(
                            ReminderDateFormatter.Companion.weeklyLabel(
                                resources,
                                resourceOfReminderDetails.data.recurrencePattern.days
                            )
                        )

                        FrequencyType.AtSpecificIntervalFrequency -> binding.tvHeaderOne.setText(
                            ReminderDateFormatter.Companion.intervalLabel(
                                resources,
                                false,
                                interval = resourceOfReminderDetails.data.recurrencePattern.interval
                            )
                        )

                        else -> binding.tvHeaderOne.setText("")
                    }

                    binding.setSearchText(
                        buildDescription(resourceOfReminderDetails.data)
                    )

                    // Built from the unfiltered times, so empty entries still count. Times
                    // ["08:00", ""] show one row in the list but give "08:00" as the first time
                    // and "2 times" as the count label. One time or none gives "Once"; interval 2
                    // gives "Other day", and interval 3 gives "3 days".
                    val model = SetReminderModel(
                        resourceOfReminderDetails.data.type,
                        resourceOfReminderDetails.data.recurrencePattern.times.toMutableList(),
                        if (resourceOfReminderDetails.data.recurrencePattern.times.isNotEmpty())
                            resourceOfReminderDetails.data.recurrencePattern.times.first()
                        else
                            "",
                        resourceOfReminderDetails.data.recurrencePattern.days.toList(),
                        ReminderUtil
                            .formatIsoDate(resourceOfReminderDetails.data.startDate),
                        if (resourceOfReminderDetails.data.recurrencePattern.times.size > 1)
                            "${resourceOfReminderDetails.data.recurrencePattern.times.size} times"
                        else
                            "Once",
                        if (resourceOfReminderDetails.data.recurrencePattern.interval == 2)
                            "Other day"
                        else
                            "${resourceOfReminderDetails.data.recurrencePattern.interval} days",
                    )
                    // postValue delivers on the main thread later, so the form model arrives after
                    // this method returns.
                    viewModel.apply { formState.postValue(model) }
                }
            }
        }
    }

    /**
     * Formats the start date once, then picks a sentence builder by frequency type; any other type
     * yields an empty string, and reminder!! throws on null.
     */
    private fun buildDescription(reminder: ReminderSchedule?): String {
        val formattedDate = ReminderDateFormatter.Companion
            .formatStartDate(
                ReminderUtil.formatIsoDate(
                    reminder!!.startDate
                )
            )

        when (reminder.type) {
            FrequencyType.DailyFrequency -> {
                return ReminderUtil.buildDailyText(
                    reminder.recurrencePattern.times.toList(),
                    formattedDate
                )
            }

            // The interval and weekly texts take only the first time, and first() throws
            // NoSuchElementException when times is empty; the daily text receives the whole list.
            FrequencyType.AtSpecificIntervalFrequency -> {
                return ReminderUtil.buildIntervalText(
                    reminder.recurrencePattern.interval,
                    reminder.recurrencePattern
                        .times.first(),
                    formattedDate
                )
            }

            FrequencyType.AtSpecificDaysOfWeekFrequency -> {
                return ReminderUtil.buildWeeklyText(
                    reminder.recurrencePattern.times.first(),
                    reminder.recurrencePattern
                        .days.toList(), formattedDate
                )
            }

            else -> return ""
        }
    }

    /**
     * Follows the pause/resume toggle, where data true means the reminder is active.
     */
    private fun observePauseResult(
        deleteReminderResult: Resource<Boolean>
    ) {
        when (deleteReminderResult.state) {
            ResourceState.Error -> {
                enableControls()
                // On error the switch is set from data, so a null or false value leaves it
                // unchecked.
                binding.bubbleSix.setChecked(deleteReminderResult.data == true)
                showError("")
            }

            ResourceState.Loading -> {
                disableControls()
            }

            ResourceState.Success -> {
                enableControls()
                // True shows the resume message and anything else the pause message; the switch is
                // then synced and the view model's reminder list reloaded.
                ToastUtils.showToast(
                    context,
                    if (deleteReminderResult.data == true)
                        getString(R.string.txt_resume_reminder)
                    else
                        getString(R.string.txt_pause_reminder),
                    R.drawable.bg_toast_primary,
                    Color.WHITE,
                    Gravity.BOTTOM
                )
                binding.bubbleSix.setChecked(deleteReminderResult.data == true)

                viewModel.loadReminders()
            }
        }
    }

    /**
     * Makes the sheet modal: back press and outside touches do not cancel it, dragging cannot hide
     * it, and it is pushed back to expanded whenever it collapses. If behavior is null, only the
     * cancelable setting applies.
     */
    private fun setUpBottomSheet() {
        isCancelable = false
        behavior?.setHideable(false)
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet expanded instead of letting it collapse
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Always shows the same generic API failure snackbar on the fragment's view.
     */
    private fun showError(string: String?) {
        SnackbarHelper.showError(getView(), getString(R.string.error_api_failure)).show()
    }

    /**
     * Shows the progress bar and stops the buttons, the setup and delete views and the switch from
     * reacting while a request runs.
     */
    private fun disableControls() {
        binding.detailsPb.setVisibility(View.VISIBLE)
        binding.btnChange.setEnabled(false)
        binding.btnBack.setClickable(false)
        binding.tvBubbleOne.setClickable(false)
        binding.tvBoxOne.setClickable(false)
        binding.bubbleSix.setClickable(false)
    }

    /**
     * Reverses disableControls; every observer calls it on both Error and Success.
     */
    private fun enableControls() {
        binding.detailsPb.setVisibility(View.GONE)
        binding.btnChange.setEnabled(true)
        binding.btnBack.setClickable(true)
        binding.tvBubbleOne.setClickable(true)
        binding.tvBoxOne.setClickable(true)
        binding.bubbleSix.setClickable(true)
    }

    /**
     * Takes no arguments; the sheet gets its data from the activity's view model instead.
     */
    companion object {
        fun newInstance(): LorbeRixDetailsSheet {
            return LorbeRixDetailsSheet()
        }
    }
}
