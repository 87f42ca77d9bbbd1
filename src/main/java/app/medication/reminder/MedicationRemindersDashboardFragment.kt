/*
 * Lists the user's medication reminders and walks them through consent and notification dialogs
 * before reminders load. In onStart it shows or hides a notifications-off card, may reopen the
 * setup prompt while editing, and asks the shared ReminderViewModel to load consent. The consent
 * observer then either loads reminders or starts a chain of dialogs whose callbacks end in loading
 * reminders or leaving the screen. The reminders observer switches the layout between list, empty
 * and error states through binding flags. Observers are added when the view is built and removed
 * in onDetach, which also gives the view model fresh LiveData.
 */
package app.medication.reminder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.reminders.ReminderAdapter
import analytics2.AnalyticsTracker
import app.payment.SnackbarFragment
import ui.adapters.ValueConsumer
import com.rennevo.RenneVo
import app.databinding.AppointmentDetailsBinding2
import app.ui.dialog.MedicationManagerDialog
import app.ui.dialog.MedsManagerBottomSheetFragment
import app.ui.dialog.ReminderBottomSheetDialog
import app.logging.ErrorLogger
import lorberix.MedicationReminderList
import lorberix.ReminderModel
import app.navigation.args.WebViewArguments
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SpanUtils
import uk.co.patient.rennevo.R
import app.util.CustomTabsLauncher
import app.util.Notifications.NotificationHelper
import app.util.ScreenTracker
import app.di.ReminderViewModel

import java.util.HashMap
import javax.inject.Inject

class MedicationRemindersDashboardFragment : SnackbarFragment() {

    @Inject
    lateinit var rxRouter : ScreenTracker

    private lateinit var binding: AppointmentDetailsBinding2

    /**
     * Counts taps on the add button; it only decides whether a failed load also sets the
     * quaternary flag. With no taps, an error from the automatic load in onStart leaves that flag
     * false.
     */
    private var tapCount: Int = 0

    /**
     * Activity-scoped so it shares state with the other reminder screens; activity!! throws if
     * read before attachment.
     */
    private val medicationRemindersViewModel: ReminderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(ReminderViewModel::class.java)
    }

    /**
     * Built once per fragment; each tap on a reminder row goes to onReminderSelected.
     */
    private val medicationReminderAdapter: ReminderAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ReminderAdapter(ValueConsumer {
            onReminderSelected(it)
        })
    }

    /**
     * Held as fields so the same instances can be removed in onDetach.
     */
    private val permissionObserver = Observer<Resource<Boolean>> {
        handlePermissionState(it)
    }

    private val reminderStateObserver = Observer<Resource<MedicationReminderList>> {
        handleRemindersState(it)
    }

    companion object {
        fun newInstance(): Fragment {
            return MedicationRemindersDashboardFragment()
        }
    }

    /**
     * Expects a non-null result; true moves on to the notification prompt, anything else ends the
     * chain. Together with onNotificationPromptResult, the two sheets keep alternating for as long
     * as each answers true.
     */
    private fun onTurnOnResult(isDone: Boolean?) {
        if (isDone!!) {
            showNotificationPrompt()
        }
    }

    private fun showNotificationPrompt() {
        // The detail sheet's answer goes to onNotificationPromptResult, which reopens the setup
        // sheet on true.
        val dialog = LorbeRixDetailsSheet.newInstance()
        dialog.setValueCallback(::onNotificationPromptResult)
        dialog.show(childFragmentManager, LorbeRixDetailsSheet::class.java.name)
    }

    private fun onNotificationPromptResult(isDone: Boolean?) {
        if (isDone!!) {
            showSetupPrompt()
        }
    }

    /**
     * A true consent loads reminders and dismisses the notice. False or missing data opens the
     * dialog flow in checkNotificationPermission. An error shows the error state; the empty
     * message is ignored by showError.
     */
    private fun handlePermissionState(resource: Resource<Boolean>) {
        when (resource.state) {
            ResourceState.Success -> {
                hideLoading()
                if (resource.data == true) {
                    medicationRemindersViewModel.loadRemindersWithStatus()
                    context?.let { medicationRemindersViewModel.dismissNotice(it) }
                } else {
                    checkNotificationPermission()
                }
            }
            ResourceState.Error -> {
                hideLoading()
                showError("")
            }
            ResourceState.Loading -> {
                showLoading()
            }
        }
    }

    /**
     * The selected reminder's repeat settings are copied into the view model and the selection
     * cleared before the prompt, so the sheets work on that reminder.
     */
    private fun onReminderSelected(reminder: ReminderModel) {
        medicationRemindersViewModel.setRepeatSettings(reminder)
        medicationRemindersViewModel.resetSelection()
        showNotificationPrompt()
    }

    private fun setupViews() {
        medicationRemindersViewModel.medicationConsentState.observe(this, permissionObserver)
        medicationRemindersViewModel.settingsState.observe(this, reminderStateObserver)

        // Two columns on tablets, one elsewhere.
        binding.slotList.layoutManager = if (RenneVo.isTablet()) GridLayoutManager(context, 2)
        else LinearLayoutManager(activity)
        binding.slotList.adapter = medicationReminderAdapter

        binding.secondaryButton.setOnClickListener {
            onSelectMedicationClicked(it)
        }

        binding.primaryButton.setOnClickListener {
            onAddClicked(it)
        }

        binding.closeIcon.setOnClickListener {
            onShareClicked(it)
        }

        binding.timeText.setOnClickListener {
            onTurnOnNotificationsClicked(it)
        }
    }

    private fun onSelectMedicationClicked(view: View) {

        val params = HashMap<AnalyticsTracker.EventParameter, String>()
        params.put(AnalyticsTracker.EventParameter.PAGE_NAME,AnalyticsTracker.ScreenName.SELECT_MEDICATION.getValue())
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICATION_REMINDERS, AnalyticsTracker.EventName.MEDICATION_REMINDERS, params)

        rxRouter.navigate("MEDS_REMINDER_SELECT_MEDICATION")
    }

    private fun onAddClicked(view: View) {
        // The consent result arrives later through permissionObserver, which drives the rest of
        // the flow.
        medicationRemindersViewModel.loadMedicationConsent()
        tapCount++
    }

    /**
     * Opens the view model's support URL; does nothing when the fragment has no context.
     */
    private fun onShareClicked(view: View) {
        context?.let {
            CustomTabsLauncher().openUrlInSameTask(
                it, WebViewArguments(medicationRemindersViewModel.supportUrl)
            )
        }
    }

    private fun onTurnOnNotificationsClicked(view: View) {
        // Any exception, for example when no activity can handle the settings intent, is logged
        // instead of crashing the screen.
        try {

            val params = HashMap<AnalyticsTracker.EventParameter, String>()
            params.put(AnalyticsTracker.EventParameter.PAGE_NAME,AnalyticsTracker.EventParameter.MEDICATION_REMINDER.getValue())
            params.put(AnalyticsTracker.EventParameter.CTA, AnalyticsTracker.EventParameter.TURN_ON_NOTIFICATION.getValue())
            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICATION_REMINDERS, AnalyticsTracker.EventName.MEDICATION_REMINDERS, params)

            context?.let {
                val intent = Intent()
                // Below Oreo the app details page is opened by package URI; from Oreo on, the
                // app's notification settings are opened with the package name as an extra.
                if (NotificationHelper.isBelowOreo()) {
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:" + it.packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
                }
                it.startActivity(intent)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    private fun checkNotificationPermission() {
        // A true value shows ReminderBottomSheetDialog, false shows
        // MedsManagerBottomSheetFragment, and null shows no dialog.
        val isReminderManagerEnabled =
            medicationRemindersViewModel.medicationManagementEnabled.value

        if (isReminderManagerEnabled == true) {
            val dialogTag = MedicationManagerDialog::class.java.name
            // Looking the tag up first keeps a second copy from opening when consent is delivered
            // again, for example after another onStart.
            if (childFragmentManager.findFragmentByTag(dialogTag) == null) {
                val dialog = ReminderBottomSheetDialog.create(true)
                dialog.setValueCallback { onAboutReminderResult(it as Boolean) }
                dialog.show(childFragmentManager, dialogTag)
            }
        } else if (medicationRemindersViewModel.medicationManagementEnabled.value == false) {
            val medsDialogTag = MedsManagerBottomSheetFragment::class.java.name
            if (childFragmentManager.findFragmentByTag(medsDialogTag) == null) {
                val dialog = MedsManagerBottomSheetFragment.create()
                dialog.setCallback { onNotificationOptInResult(it as Boolean) }
                dialog.show(childFragmentManager, medsDialogTag)
            }
        }

        // Runs whichever branch was taken, even when no dialog opened, leaving only the primary
        // flag set.
        binding.setPrimaryFlag(true)
        binding.setTertiaryFlag(false)
        binding.setSecondaryFlag(false)

    }

    /**
     * Acceptance logs all three consent parameters as true and loads reminders; refusal leaves the
     * screen.
     */
    private fun onAboutReminderResult(result: Boolean) {
        if (result) {

            val params = HashMap<AnalyticsTracker.EventParameter, String>()
            params.put(AnalyticsTracker.EventParameter.MEDICATION_MANAGEMENT,getString(R.string.text_true))
            params.put(AnalyticsTracker.EventParameter.MEDICATION_REMINDER,getString(R.string.text_true))
            params.put(AnalyticsTracker.EventParameter.MEDICATION_INFORMATION,getString(R.string.text_true))
            params.put(AnalyticsTracker.EventParameter.PAGE_NAME,AnalyticsTracker.ScreenName.ABOUT_MEDICATION_REMINDER.getValue())
            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICATION_REMINDERS, AnalyticsTracker.EventName.MEDICATION_REMINDERS, params )
            medicationRemindersViewModel.loadRemindersWithStatus()
        } else {
            rxRouter.goBack()
        }
    }

    /**
     * Step one of the opt-in chain: MedsManagerBottomSheetFragment, then MedicationManagerDialog,
     * then ReminderBottomSheetDialog, then a reminders load. A false answer at any step goes back.
     */
    private fun onNotificationOptInResult(result: Boolean) {
        if (result) {
            val dialog = MedicationManagerDialog.newInstance()
            // A null answer counts as false here. The other callbacks cast with as Boolean, which
            // throws on null.
            dialog.setValueCallback { this@MedicationRemindersDashboardFragment.onReminderSetupResult(it == true) }
            dialog.show(childFragmentManager, MedicationManagerDialog::class.java.name)
        } else {
            rxRouter.goBack()
        }
    }

    private fun onReminderSetupResult(result: Boolean) {
        if (result) {
            val reminderBottomSheetDialog = ReminderBottomSheetDialog.create(true)
            reminderBottomSheetDialog.setValueCallback { onConfirmResult(it as Boolean) }
            reminderBottomSheetDialog.show(childFragmentManager, ReminderBottomSheetDialog::class.java.name)
        } else {
            rxRouter.goBack()
        }
    }

    private fun onConfirmResult(result: Boolean) {
        if (!result) {
            rxRouter.goBack()
        } else {
            medicationRemindersViewModel.loadRemindersWithStatus()
        }
    }

    /**
     * Flag sets: empty shows secondary only, list clears all three, error shows tertiary only, and
     * checkNotificationPermission shows primary only.
     */
    private fun showEmptyState() {
        binding.setSecondaryFlag(true)
        binding.setPrimaryFlag(false)
        binding.setTertiaryFlag(false)
    }

    private fun showListState() {
        binding.setSecondaryFlag(false)
        binding.setPrimaryFlag(false)
        binding.setTertiaryFlag(false)
    }

    /**
     * On success with null data only the spinner is hidden. A non-empty list replaces the
     * adapter's reminders.
     */
    private fun handleRemindersState(resource: Resource<MedicationReminderList>) {
        when (resource.state) {
            ResourceState.Success -> {
                hideLoading()
                resource.data?.let {
                    if (it.medicationReminders.isNotEmpty()) {
                        showListState()
                        medicationReminderAdapter.setReminders(it.medicationReminders)
                    } else {
                        showEmptyState()
                    }
                }
            }
            ResourceState.Error -> {
                hideLoading()
                binding.setQuaternaryFlag(tapCount > 0)
                showError("")
            }
            ResourceState.Loading -> {
                showLoading()
            }
        }
    }

    private fun showSetupPrompt() {
        val dialog = LorbeRixSheet.newInstance()
        dialog.setValueCallback(::onTurnOnResult)
        dialog.show(childFragmentManager, LorbeRixSheet::class.java.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val bind = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_medication_reminders_dashboard, container, false
        )
        binding = bind as AppointmentDetailsBinding2

        setupViews()
        return binding.root
    }

    /**
     * Loading swaps the scroll content for the progress bar; hideLoading reverses it.
     */
    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
    }

    /**
     * The message is ignored; only the tertiary flag marks the error.
     */
    override fun showError(message: String) {
        binding.setSecondaryFlag(false)
        binding.setPrimaryFlag(false)
        binding.setTertiaryFlag(true)
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
    }

    /**
     * Observers are removed and the view model is given new empty LiveData objects. A later
     * observer then does not get the last consent or reminders result replayed.
     */
    override fun onDetach() {
        medicationRemindersViewModel.medicationConsentState.removeObserver(permissionObserver)
        medicationRemindersViewModel.setMedicationConsentState(MutableLiveData())

        medicationRemindersViewModel.settingsState.removeObserver(reminderStateObserver)
        medicationRemindersViewModel.setSettingsState(MutableLiveData())

        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // The card is hidden only when notifications are enabled overall and the meds reminder
        // channel is enabled where channels exist. Otherwise it shows the off message with its
        // bold part.
        context?.let {
            // The channel status is only checked where notification channels exist (Android O and above)
            if (NotificationHelper.areNotificationsEnabled(it) &&
                (!NotificationHelper.isOreoOrAbove() ||
                    NotificationHelper.isChannelEnabled(it, "patient-access-meds-reminder-notif-id"))
            ) {
                binding.firstCard.visibility = View.GONE
            } else {
                val text = it.getString(R.string.txt_meds_reminder_notification_off)
                val spannableString = SpannableString(text)
                val boldText = it.getString(R.string.txt_meds_reminder_notification_off_bold_part)
                SpanUtils.applyBoldSpan(spannableString, text, boldText)
                binding.descriptionText.text = spannableString
                binding.firstCard.visibility = View.VISIBLE
            }
        }

        // While an edit with a non-empty repeat summary is in progress, the setup prompt is shown
        // again on return to this screen.
        if (medicationRemindersViewModel.isEditing() &&
            medicationRemindersViewModel.getRepeatSummary().isNotEmpty()
        ) {
            showSetupPrompt()
        }
        // Consent is reloaded on every start, so reminders are fetched again each time the screen
        // becomes visible.
        medicationRemindersViewModel.loadMedicationConsent()
    }

}
