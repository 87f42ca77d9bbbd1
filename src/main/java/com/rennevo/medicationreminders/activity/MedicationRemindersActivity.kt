/*
 * Runs the medication reminder flow: setup, medication selection, details, dashboard and summary
 * screens share one container, and a view model holds the form state. The launching intent decides
 * the opening screen. For notification launches, it also supplies a value read from the
 * notification title that puts the dashboard into edit mode. While open, the activity applies a
 * stored default time zone to the JVM and the date formatter. Back on the setup screen may ask
 * before discarding input, and two bottom sheets can reopen each other for as long as they report
 * true.
 */
package com.rennevo.medicationreminders.activity

import app.formatting.ReminderDateFormatter
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import analytics2.AnalyticsTracker.ScreenName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.appointment.AppointmentFlowArgs
import com.rennevo.base.SessionActivity
import app.medication.reminder.MedicationDetailsFragment
import app.medication.reminder.MedicationRemindersDashboardFragment
import app.medication.reminder.LorbeRixDetailsSheet
import app.medication.reminder.LorbeRixSelectFragment
import app.medication.reminder.LorbeRixSetupFragment
import app.medication.reminder.LorbeRixSheet
import app.medication.reminder.LorbeRixSummaryFragment
import javax.inject.Inject
import app.ui3.FragmentBackNavigator
import uk.co.patient.rennevo.R
import app.util.DialogHelper
import app.util.SettingsStore
import app.di.ReminderViewModel
import java.util.TimeZone

class MedicationRemindersActivity : SessionActivity() {

    @Inject
    lateinit var prefsHelper: SettingsStore

    /**
     * This view model is scoped to the activity and created in onCreate, so the navigator and back
     * callback must only touch it after that.
     */
    private lateinit var remindersViewModel: ReminderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        remindersViewModel =
            ViewModelProvider(this, viewModelFactory).get(ReminderViewModel::class.java)
        remindersViewModel.loadGlobalSettings()
        // Only a non-empty stored zone id changes anything; otherwise the device default stays in
        // place.
        if (prefsHelper.getDefaultTimezone()
                .isNotEmpty()
        ) {
            // The JVM default applies to the whole process, so it stays changed for every other
            // screen until onDestroy sets it again.
            TimeZone.setDefault(TimeZone.getTimeZone(prefsHelper.getDefaultTimezone()))
            ReminderDateFormatter.setTimeZone(TimeZone.getTimeZone(prefsHelper.getDefaultTimezone()))
        }
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onDestroy() {
        remindersViewModel.dispose()
        // This resets to Europe/London whatever the default was before onCreate. The formatter's
        // zone is left as it was set.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))
        super.onDestroy()
    }

    override fun getStartScreen(): String? {
        // A null flag (an intent with no extras) and false both open the dashboard.
        return when (selectMedicationFlag) {
            true -> "MEDS_REMINDER_SELECT_MEDICATION"
            else -> "MEDICATION_REMINDER_DASHBOARD"
        }
    }

    override fun shouldShowHomeUp(): Boolean {
        return true
    }

    override fun shouldHideActionBar(): Boolean = true

    override fun getScreenProvider(): ru.terrakok.cicerone.Navigator {
        return fragmentNavigator
    }

    private val fragmentNavigator =
        object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {
            override fun createFragment(screenKey: String, arg: Any?): Fragment {
                return when (screenKey) {
                    "MEDS_REMINDER_SETUP" -> LorbeRixSetupFragment.create()
                    "MEDS_REMINDER_SELECT_MEDICATION" -> LorbeRixSelectFragment.newInstance()
                    "MEDS_REMINDER_MEDICATION_DETAILS" -> MedicationDetailsFragment.newInstance()
                    "MEDICATION_REMINDER_DASHBOARD" -> {
                        // The dashboard is the only screen that reads the notification value. A
                        // non-empty value is stored as the repeat summary and switches the view
                        // model into editing.
                        remindersViewModel.setRepeatSummaryValue(notificationValue)
                        remindersViewModel.setEditing(notificationValue.isNotEmpty())
                        MedicationRemindersDashboardFragment.newInstance()
                    }
                    "MEDS_REMINDER_SUMMARY" -> LorbeRixSummaryFragment.create()
                    else -> throw IllegalArgumentException("Screen doesn't exist: $screenKey")
                }
            }

            // No screen key maps to another activity.
            override fun createActivityIntent(screenKey: String, arg: Any?): Intent? {
                return null
            }
        }

    /**
     * A true result from this sheet opens the reminder sheet, and a true result there reopens this
     * one. The two alternate until one reports false.
     */
    private fun showMedicationPickerDialog() {
        LorbeRixDetailsSheet.newInstance().apply {
            setValueCallback(::onMedicationPickerResult)
        }.show(
            supportFragmentManager,
            LorbeRixDetailsSheet::class.java.name
        )
    }

    private fun showReminderDialog() {
        LorbeRixSheet.newInstance().apply {
            setValueCallback(::onReminderDialogResult)
        }.show(
            supportFragmentManager,
            LorbeRixSheet::class.java.name
        )
    }

    /**
     * The activity is captured at construction because inside the back callback, this means the
     * callback object. The dialog helper needs the activity instead.
     */
    private val activityContext: Context = this

    /**
     * Absent extras give null. When present, the value is the one put by createNotificationIntent.
     */
    private val notificationDetails: AppointmentFlowArgs?
        get() = intent.extras?.get("KEY_MEDS_REMINDER_NOTIFICATION_DETAILS_SCREEN") as AppointmentFlowArgs?

    // Text after the first '=' of the notification title
    private val notificationValue: String
        get() {
            // Example: the title "Repeat=Daily" gives index 6 and substring(7), which is "Daily".
            // A title with no '=' gives -1 and "". A null details or title leaves the index null,
            // and the ?. chain then returns "".
            val indexOfEqualSign = notificationDetails?.title?.indexOf('=')
            return if (indexOfEqualSign == null || indexOfEqualSign != -1) {
                notificationDetails?.title?.substring(indexOfEqualSign?.plus(1) ?: -1) ?: ""
            } else ""
        }

    private val selectMedicationFlag: Boolean?
        get() = intent.extras?.getBoolean("SelectMedication")

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Only the setup screen gets special handling. On any other screen, back just pops the
            // navigator.
            if (screenNavigator.currentScreen() == "MEDS_REMINDER_SETUP") {
                // While the form is saving, discarding needs confirmation. The title and message
                // switch to the edit variants for a recurring reminder.
                if (remindersViewModel.isSaving()) {
                    DialogHelper.showConfirmWithMessage(activityContext,
                        getString(if (remindersViewModel.isRecurring()) R.string.txt_discard_reminder_edit_title else R.string.txt_discard_reminder_title),
                        getString(if (remindersViewModel.isRecurring()) R.string.txt_discard_reminder_edit_message else R.string.txt_discard_reminder_message),
                        getString(R.string.txt_discard_action),
                        getString(R.string.cancel)
                    ) {
                        // This runs only on confirm. The form is reset and a discard event is
                        // tracked before leaving, with the page name telling edit apart from set.
                        remindersViewModel.resetForm()
                        AnalyticsTracker.trackEventWithParams(
                            EventCategory.MEDICATION_REMINDERS,
                            EventName.MEDICATION_REMINDERS,
                            hashMapOf(
                                EventParameter.PAGE_NAME to
                                        (if (remindersViewModel.isRecurring())
                                            ScreenName.EDIT_MEDICATION_REMINDER
                                        else
                                            ScreenName.SET_MEDICATION_REMINDER).value!!,
                                EventParameter.CTA to EventParameter.DISCARD.value
                            )
                        )
                        // Setup is popped first. Then, for a recurring reminder, the medication
                        // picker reopens over the screen below.
                        screenNavigator.back()
                        if (remindersViewModel.isRecurring()) {
                            showMedicationPickerDialog()
                        }
                    }

                } else {
                    // Without a confirmation, the same rule applies: pop, then reopen the picker
                    // if the reminder is recurring.
                    if (screenNavigator.currentScreen() == "MEDS_REMINDER_SETUP") {
                        if (remindersViewModel.isRecurring()) {
                            screenNavigator.back()
                            showMedicationPickerDialog()
                        } else screenNavigator.back()
                    } else screenNavigator.back()

                }
            } else {
                if (screenNavigator.currentScreen() == "MEDS_REMINDER_SETUP") {
                    if (remindersViewModel.isRecurring()) {
                        screenNavigator.back()
                        showMedicationPickerDialog()
                    } else screenNavigator.back()
                } else screenNavigator.back()
            }
        }
    }

    private fun onReminderDialogResult(result: Boolean?) {
        // A true result leads back to the picker; false ends the alternation.
        if (result!!) showMedicationPickerDialog()
    }

    private fun onMedicationPickerResult(result: Boolean?) {
        if (result!!) showReminderDialog()
    }

    companion object {
        @JvmStatic
        fun createNotificationIntent(context: Context, details: AppointmentFlowArgs?): Intent {
            // The intent carries notification details, so the dashboard opens in edit mode when
            // the title has a value after '='.
            return Intent(
                context, MedicationRemindersActivity::class.java
            ).apply { putExtra("KEY_MEDS_REMINDER_NOTIFICATION_DETAILS_SCREEN", details) }
        }

        @JvmStatic
        fun createSelectMedicationIntent(context: Context, selectMedication: Boolean): Intent {
            // Only the flag is set. A true value opens the select-medication screen instead of the
            // dashboard.
            return Intent(
                context, MedicationRemindersActivity::class.java
            ).apply { putExtra("SelectMedication", selectMedication) }
        }
    }
}
