/*
 * Drives the app's medication-reminder flows end to end under Robolectric through AppDriver,
 * against a fake server whose JSON state a test can read, edit and write back before it signs in
 * or opens the screen that reads it. Shared helpers reach private view bindings by reflection and
 * wait on background work by calling settle repeatedly up to a fixed bound. Alarms are counted
 * only when they target LorbeRixAlarmReceiver, and reminder ids are read straight from the app's
 * SQLite file. A few tests call the date formatter and the medications response model directly,
 * with no UI. The @After hook resets the server so each test starts from the same seeded state.
 */
package com.rennevo.medicationreminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.medicationreminders.activity.MedicationRemindersActivity;
import com.rennevo.medicationreminders.receiver.LorbeRixAlarmReceiver;
import com.rennevo.usersession.UserSessionActivity;

import app.formatting.ReminderDateFormatter;
import app.medication.reminder.DeleteReminderDialog;
import app.medication.reminder.LorbeRixSheet;
import app.medication.reminder.LorbeRixSelectFragment;
import app.medication.reminder.LorbeRixSetupFragment;
import app.medication.reminder.LorbeRixSummaryFragment;
import app.medication.reminder.MedicationDetailsFragment;
import app.medication.reminders.LorbeRixAlarms;
import app.medication.schedule.MedicationsResponse;
import app.payment.CustomBottomSheetDialogFragment;
import app.ui.dialog.MedicationManagerDialog;
import app.ui.dialog.MedsManagerBottomSheetFragment;
import app.ui.dialog.ReminderBottomSheetDialog;
import lorberix.sheets.ReminderTimePickerSheet;
import lorberix.sheets.ReminderTimesSpinnerSheet;
import uk.co.patient.rennevo.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {
    /**
     * Runs after every test, because the server state lives in AppDriver statically and a test's
     * edits would otherwise leak into the next one.
     */
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    /** Signs in (with the auto sign-out pushed back) and opens the reminders from the home card. */
    static AppDriver dashboard(AppDriver d) {
        d.keepSessionOpen();
        d.signIn();
        d.closeWidgetTip();
        // The message argument prints every visible text, so a failed check shows what the home
        // screen held instead.
        assertTrue(d.texts().toString(), d.texts().contains("Existing medication reminders"));
        assertTrue(d.click("View medication reminders"));
        // The click starts another activity; follow moves d.current onto it, which the instanceof
        // check below depends on.
        d.follow();
        assertTrue(d.describe(), d.current instanceof MedicationRemindersActivity);
        // Compared by simple name, since the dashboard fragment class is not referenced directly
        // here.
        assertEquals("MedicationRemindersDashboardFragment", d.visibleFragment().getClass().getSimpleName());
        return d;
    }

    static <T extends Fragment> T sheet(AppDriver d, Class<T> type) {
        // Sheets are looked up as child fragments of the visible fragment under a tag equal to the
        // sheet class's full name, so this only finds sheets added with that tag.
        Fragment f = d.visibleFragment().getChildFragmentManager().findFragmentByTag(type.getName());
        // Being in the fragment manager is not enough: the dialog must also be showing, so a
        // dismissed sheet still waiting for removal fails here.
        assertTrue(type.getSimpleName() + " shown", f instanceof DialogFragment && ((DialogFragment) f).getDialog().isShowing());
        return type.cast(f);
    }

    static void tap(AppDriver d, View v) {
        AppDriver.tap(v);
        // The first settle runs the work the tap posted, which may start an activity; follow
        // switches to that activity, and the second settle lets it finish starting.
        d.settle();
        d.follow();
        d.settle();
    }

    @Test
    public void optsInThenCreatesAReminder() {
        AppDriver d = dashboard(new AppDriver());
        // The seeded server state has the reminder consent off, so the dashboard opens on the
        // chain of consent sheets.
        assertTrue(!d.optedIn("medicationReminder"));
        // Accepting the first sheet leads to the manager sheet, closing that leads to the reminder
        // sheet, and accepting that one sets both consents checked below.
        tap(d, sheet(d, MedsManagerBottomSheetFragment.class).binding.actionButton);
        tap(d, sheet(d, MedicationManagerDialog.class).binding.closeButton);
        tap(d, sheet(d, ReminderBottomSheetDialog.class).binding.actionButton);
        assertTrue(d.optedIn("medicationReminder"));
        assertTrue(d.optedIn("medicationManager"));
        assertTrue(d.texts().toString(), d.texts().contains("Atorvastatin 20mg tablets"));

        // The dashboard's secondary button opens the medicine picker.
        tap(d, (View) field(d.visibleFragment(), "binding", "secondaryButton"));
        assertTrue(d.describe(), d.visibleFragment() instanceof LorbeRixSelectFragment);
        RecyclerView medicines = (RecyclerView) field(d.visibleFragment(), "binding", "listView");
        // The medicine list fills in asynchronously; up to 20 settles wait for a first row, and if
        // none appears the click below fails with the screen's description and texts.
        for (int i = 0; i < 20 && medicines.getChildCount() == 0; i++) {
            d.settle();
        }
        assertTrue(d.describe() + d.texts(), d.click("Amoxicillin 500mg capsules"));
        d.follow();
        assertTrue(d.describe(), d.visibleFragment() instanceof MedicationDetailsFragment);
        tap(d, (View) field(d.visibleFragment(), "binding", "confirmButton"));
        Fragment setup = d.visibleFragment();
        assertTrue(d.describe(), setup instanceof LorbeRixSetupFragment);
        View save = (View) field(setup, "binding", "saveButton");
        // The save button stays disabled until the form holds at least one time.
        assertTrue("no time chosen yet", !save.isEnabled());
        // Six steps of five minutes give 30 minutes, so hour 8 yields the "08:30 AM" on the
        // summary and "08:30Z" on the server.
        pickTime(d, setup, 8, 6); // the minute wheel counts 5-minute steps
        assertTrue(save.isEnabled());
        tap(d, save);
        assertTrue(d.describe(), d.visibleFragment() instanceof LorbeRixSummaryFragment);
        assertTrue(d.texts().toString(), d.texts().toString().contains("08:30 AM"));
        // On the summary the text right after the "Schedule" label is the chosen time.
        assertEquals(d.texts().toString(), "08:30 AM", d.texts().get(d.texts().indexOf("Schedule") + 1));
        tap(d, (View) field(d.visibleFragment(), "binding", "saveButton"));
        assertEquals("MedicationRemindersDashboardFragment", d.visibleFragment().getClass().getSimpleName());
        assertTrue(d.texts().toString(), d.texts().contains("Amoxicillin 500mg capsules"));
        // Index 0 holds the seeded reminder, so the newly created one is read at index 1.
        JsonObject created = d.server().state().snapshot("reminders").getAsJsonArray().get(1).getAsJsonObject();
        assertEquals("Amoxicillin 500mg capsules", created.getAsJsonObject("drug").get("name").getAsString());
        assertEquals("Daily", created.get("type").getAsString());
        // The server receives the time as the same clock digits with a Z suffix, in a one-element
        // JSON array.
        assertEquals("[\"08:30Z\"]", created.getAsJsonObject("recurrencePattern").get("reminderTimes").toString());

        // Its details list the time, and an edit in the same session opens on it and is saved.
        assertTrue(d.click("Amoxicillin 500mg capsules"));
        d.follow();
        // The reminder's details open as a dialog fragment, the first child of the dashboard
        // fragment.
        Dialog details = ((DialogFragment) d.visibleFragment().getChildFragmentManager().getFragments().get(0)).getDialog();
        // One time was set, so the time list holds exactly one row.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_reminder_time)).getAdapter().getItemCount());
        tap(d, details.findViewById(R.id.tv_edit_reminder));
        setup = d.visibleFragment();
        assertTrue(d.describe(), setup instanceof LorbeRixSetupFragment);
        assertTrue(d.texts().toString(), d.texts().contains("08:30 AM"));
        // The edit screen and its summary show the medicine's name and its dosage line.
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Amoxicillin 500mg capsules", "One three times a day")));
        // Hour 9 with step 0 gives 09:00, checked on the summary and then on the server.
        pickTime(d, setup, 9, 0);
        tap(d, (View) field(setup, "binding", "saveButton"));
        assertTrue(d.describe(), d.visibleFragment() instanceof LorbeRixSummaryFragment);
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Amoxicillin 500mg capsules", "One three times a day")));
        assertEquals(d.texts().toString(), "09:00 AM", d.texts().get(d.texts().indexOf("Schedule") + 1));
        tap(d, (View) field(d.visibleFragment(), "binding", "saveButton"));
        // The edit changes the reminder at index 1 in place rather than adding another.
        assertEquals("[\"09:00Z\"]", d.server().state().snapshot("reminders").getAsJsonArray().get(1).getAsJsonObject()
                .getAsJsonObject("recurrencePattern").get("reminderTimes").toString());

        // Back on the home screen the app fills its local reminder store and sets the alarms.
        d.open(UserSessionActivity.createIntent(d.app).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        AlarmManager alarms = (AlarmManager) d.app.getSystemService(Context.ALARM_SERVICE);
        // Two reminders exist by now, so two reminder alarms are awaited; the method returns the
        // count reached so a mismatch shows the actual number.
        assertEquals(2, awaitAlarms(d, alarms, 2));
        // The id comes from the snapshot taken right after creation; editing kept the same
        // reminderId.
        assertTrue(stored(d).toString(), stored(d).contains(created.get("reminderId").getAsString()));
    }

    /** Coming back to the reminders while the consent is still off shows its sheet once, not once per return. */
    @Test
    public void returningWithTheConsentOffShowsOneConsentSheet() {
        AppDriver d = dashboard(new AppDriver());
        // Confirms the consent sheet is up before leaving, so the count at the end measures what
        // the return adds.
        sheet(d, MedsManagerBottomSheetFragment.class);
        d.open(UserSessionActivity.createIntent(d.app).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // SINGLE_TOP returns to the reminders screen as an intent delivered to it, not only as a
        // fresh launch.
        d.open(new Intent(d.app, MedicationRemindersActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Ten settles give any repeated attempt to show the sheet time to run before the count.
        for (int i = 0; i < 10; i++) {
            d.settle();
        }
        // Counts sheets of that class among the child fragments; a second copy added on return
        // would make this 2.
        assertEquals(1, d.visibleFragment().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MedsManagerBottomSheetFragment).count());
    }

    /** Sets the setup form's first reminder time through its time picker. */
    static void pickTime(AppDriver d, Fragment setup, int hour, int minuteStep) {
        // Each row of itemList is one time slot; row 0 must already be laid out for
        // findViewHolderForAdapterPosition to return it.
        RecyclerView times = (RecyclerView) field(setup, "binding", "itemList");
        tap(d, (View) field(times.findViewHolderForAdapterPosition(0), "binding", "mContainer"));
        // Tapping the row's container adds the picker sheet to the setup fragment's child manager
        // under its class name.
        Fragment picker = setup.getChildFragmentManager().findFragmentByTag(ReminderTimePickerSheet.class.getName());
        TimePicker time = (TimePicker) field(picker, "binding", "mTimePicker");
        // The picker takes a 24-hour hour, so 8 shows as 08 AM and 21 as 09 PM; the minute is in
        // wheel steps rather than minutes.
        time.setHour(hour);
        time.setMinute(minuteStep);
        // mButton confirms the picker and writes the time into the row.
        tap(d, (View) field(picker, "binding", "mButton"));
    }

    @Test
    public void pausesThenDeletesAReminder() {
        AppDriver d = new AppDriver();
        // Turning the consents on at the server before sign-in skips the consent sheets, so the
        // dashboard lists the seeded reminder directly.
        optInToMedication(d, true);
        dashboard(d);
        // The list loads asynchronously; one settle lets it show before the click.
        d.settle();
        assertTrue(d.click("Atorvastatin 20mg tablets"));
        d.follow();
        Dialog details = ((DialogFragment) d.visibleFragment().getChildFragmentManager().getFragments().get(0)).getDialog();
        View pause = details.findViewById(R.id.ch_pause_reminders);
        // The pause control is marked pressed around each tap, as a user's touch would leave it.
        pause.setPressed(true);
        tap(d, pause);
        pause.setPressed(false);
        // reminder reads the first reminder on the server; two taps turn it Inactive and then
        // Active again.
        assertEquals("Inactive", reminder(d).get("status").getAsString());
        pause.setPressed(true);
        tap(d, pause);
        pause.setPressed(false);
        assertEquals("Active", reminder(d).get("status").getAsString());

        tap(d, details.findViewById(R.id.tv_delete_reminder));
        // The confirmation asks first; it doesn't say the reminder is already deleted.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This reminder will be deleted.", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The button is tapped without the tap helper, so settle and follow run after it here.
        AppDriver.tap(confirm.getButton(Dialog.BUTTON_POSITIVE));
        d.settle();
        d.follow();
        // The seeded reminder was the only one, so the server's list ends empty.
        assertEquals(0, d.server().state().snapshot("reminders").getAsJsonArray().size());
    }

    /** A weekly reminder that starts tomorrow, a day it lists, is next due tomorrow, not a week later. */
    @Test
    public void weeklyReminderStartingTomorrowIsNextDueTomorrow() {
        AppDriver d = new AppDriver();
        optInToMedication(d, true);
        // Tomorrow is taken in the device's default zone, the same zone used to format the
        // expected date below.
        LocalDate tomorrow = LocalDate.now(ZoneId.systemDefault()).plusDays(1);
        JsonArray reminders = d.server().state().snapshot("reminders").getAsJsonArray();
        JsonObject weekly = reminders.get(0).getAsJsonObject();
        // Turns the seeded reminder into a weekly one that starts at tomorrow's midnight and
        // repeats only on tomorrow's weekday.
        weekly.addProperty("type", "AtSpecificDaysOfWeek");
        weekly.addProperty("startDate", tomorrow + "T00:00:00");
        JsonArray days = new JsonArray();
        // The weekday is written as its full English name; if tomorrow is a Tuesday the list is
        // ["Tuesday"].
        days.add(tomorrow.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        weekly.getAsJsonObject("recurrencePattern").add("daysOfWeek", days);
        // The edited array is written back so the app reads the weekly reminder at sign-in.
        d.server().state().replace("reminders", reminders);
        dashboard(d);
        d.settle();
        assertTrue(d.click("Atorvastatin 20mg tablets"));
        d.follow();
        Dialog details = ((DialogFragment) d.visibleFragment().getChildFragmentManager().getFragments().get(0)).getDialog();
        List<String> shown = new ArrayList<>();
        // Gathers every shown, non-empty text in the details dialog's window.
        for (TextView text : AppDriver.shownViews(details.getWindow().getDecorView(), TextView.class, t -> t.getText().length() > 0)) {
            shown.add(text.getText().toString());
        }
        // The expected prefix is day, short month and year in the default locale followed by a
        // comma and space; a due date a week later would not match it.
        String next = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                .format(Date.from(tomorrow.atStartOfDay(ZoneId.systemDefault()).toInstant())) + ", ";
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(next)));
    }

    /** For a reminder whose medicine has left the record, the delete confirmation names the medicine. */
    @Test
    public void deletingAReminderWhoseMedicineLeftTheRecordNamesIt() {
        AppDriver d = new AppDriver();
        optInToMedication(d, true);
        JsonObject prescriptions = d.server().state().snapshot("prescriptions").getAsJsonObject();
        // Removing this repeat leaves the seeded reminder pointing at a medicine that is no longer
        // on the record.
        prescriptions.getAsJsonArray("repeats").remove(1); // Atorvastatin 20mg tablets
        d.server().state().replace("prescriptions", prescriptions);
        d.keepSessionOpen();
        d.signIn();
        assertTrue(d.click(d.app.getString(R.string.action_ok))); // home's sheet of reminders whose medicine has gone
        d.closeWidgetTip();
        assertTrue(d.click("View medication reminders"));
        d.follow();
        d.settle();
        assertTrue(d.click("Atorvastatin 20mg tablets"));
        d.follow();
        Fragment details = d.visibleFragment().getChildFragmentManager().getFragments().get(0);
        tap(d, ((DialogFragment) details).getDialog().findViewById(R.id.tv_delete_reminder));
        // The delete confirmation is a child of the details fragment, found by its class name.
        Fragment confirm = details.getChildFragmentManager().findFragmentByTag(DeleteReminderDialog.class.getName());
        // The header is read through the private binding, since it shows the medicine's name even
        // though the medicine has left the record.
        assertEquals("Delete the reminder for Atorvastatin 20mg tablets?", ((TextView) field(confirm, "binding", "headerText")).getText().toString());
        // thirdText is the control that confirms the delete.
        tap(d, (View) field(confirm, "binding", "thirdText"));
        for (int i = 0; i < 60 && d.server().state().snapshot("reminders").getAsJsonArray().size() > 0; i++) {
            d.settle(); // the delete request can still be on its way on a busy machine
        }
        assertEquals(0, d.server().state().snapshot("reminders").getAsJsonArray().size());
    }

    /** With no repeat or acute medicines on the record, the medicine picker shows its empty state, not a spinner. */
    @Test
    public void pickerWithNoMedicinesShowsItsEmptyState() {
        AppDriver d = new AppDriver();
        optInToMedication(d, true);
        JsonObject prescriptions = d.server().state().snapshot("prescriptions").getAsJsonObject();
        // Both medicine sources are emptied, repeats inside the prescriptions object and acute
        // medications as their own entry.
        prescriptions.add("repeats", new JsonArray());
        d.server().state().replace("prescriptions", prescriptions);
        d.server().state().replace("acuteMedications", new JsonArray());
        d.keepSessionOpen();
        d.signIn();
        assertTrue(d.click(d.app.getString(R.string.action_ok))); // home's sheet of reminders whose medicine has gone
        d.closeWidgetTip();
        assertTrue(d.click("View medication reminders"));
        d.follow();
        d.settle();
        tap(d, (View) field(d.visibleFragment(), "binding", "secondaryButton"));
        assertTrue(d.describe(), d.visibleFragment() instanceof LorbeRixSelectFragment);
        // titleText is the empty-state view; it may appear only after the list loads, so up to 20
        // settles wait for it.
        View empty = (View) field(d.visibleFragment(), "binding", "titleText");
        for (int i = 0; i < 20 && empty.getVisibility() != View.VISIBLE; i++) {
            d.settle();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        // topLayout holds the list content and stays hidden when there is nothing to pick.
        assertEquals(View.GONE, ((View) field(d.visibleFragment(), "binding", "topLayout")).getVisibility());
    }

    @Test
    public void alarmShowsTheReminderNotification() {
        Context app = RuntimeEnvironment.getApplication();
        // Schedules one alarm 3,600,000 ms (one hour) ahead, repeating daily, with 7 as the
        // notification id read back below, the time text, reminder id and type.
        LorbeRixAlarms.Companion.scheduleAlarm(new LorbeRixAlarms.Argument(app, System.currentTimeMillis() + 3600000L,
                AlarmManager.INTERVAL_DAY, 7, "08:00 PM", "REM-1", "Daily"));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Only one alarm is scheduled, so the next scheduled one is it.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // The saved intent is what the alarm would deliver; handing it to the receiver directly
        // stands for the alarm firing.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new LorbeRixAlarmReceiver().onReceive(app, fired);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(7);
        assertEquals(app.getString(R.string.txt_meds_reminder_notification_title), shown.extras.getString(Notification.EXTRA_TITLE));
        // The body is the description string with the time text filled in.
        assertEquals(String.format(app.getString(R.string.txt_notification_description), "08:00 PM"), shown.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        // The package part is stripped so only the activity's class name is compared.
        assertEquals("DeepLinkingActivity", open.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The deep link extra is built from the reminder id, time text and type passed to
        // scheduleAlarm.
        assertEquals("https://app.clinic-app.example/medicationreminder?reminderid=REM-1*08:00 PM#Daily", open.getStringExtra("EXTRA_DEEPLINK_URL"));
    }

    /** Tapping the reminder's notification opens the reminders with its prompt, which counts the one reminder due. */
    @Test
    public void notificationPromptCountsItsOneReminder() {
        AppDriver d = new AppDriver();
        AlarmManager alarms = signInWithTheSeededReminder(d);
        // Fires the seeded reminder's alarm by handing its saved intent straight to the receiver.
        new LorbeRixAlarmReceiver().onReceive(d.app, shadowOf(reminderAlarms(alarms).get(0).operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) d.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Opens the intent that tapping the notification would send.
        d.open(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent());
        d.follow();
        // mEmptyText carries the count of reminders due; it fills in asynchronously, hence the
        // wait.
        TextView count = (TextView) field(sheet(d, LorbeRixSheet.class), "binding", "mEmptyText");
        for (int i = 0; i < 20 && count.getText().length() == 0; i++) {
            d.settle();
        }
        assertEquals("1 reminder set", count.getText().toString());
    }

    /** Reading the repeat medicines twice gives the repeat-dispensing ones once. */
    @Test
    public void repeatMedicinesReadTwiceHoldEachOnce() {
        // One repeat and one repeat-dispensing medicine give two combined entries.
        MedicationsResponse response = new Gson().fromJson("{\"repeatMedications\":[{\"id\":\"a\"}],"
                + "\"repeatDispensingMedications\":[{\"id\":\"b\"}]}", MedicationsResponse.class);
        assertEquals(2, response.getAllRepeatMedications().size());
        // A second call must still give 2; a combined list that grew on every read would give 3
        // here.
        assertEquals(2, response.getAllRepeatMedications().size());
    }

    /** A response with repeat-dispensing medicines and no repeat list still gives the repeat-dispensing ones. */
    @Test
    public void repeatDispensingMedicinesWithoutRepeatListAreKept() {
        // The repeat list is absent from the JSON, so only the repeat-dispensing medicine can be
        // counted.
        MedicationsResponse response = new Gson().fromJson("{\"repeatDispensingMedications\":[{\"id\":\"b\"}]}",
                MedicationsResponse.class);
        assertEquals(1, response.getAllRepeatMedications().size());
    }

    @Test
    public void formatsReminderTimesDatesAndFrequencies() {
        // The empty entry is dropped, "13:30" becomes "01:30 PM", the lowercase "08:00 am" merges
        // with "08:00 AM", times sort by clock, and text that is not a time ("soon") stays at the
        // end.
        assertEquals(Arrays.asList("08:00 AM", "01:30 PM", "09:00 PM", "soon"),
                ReminderDateFormatter.formatTimes(Arrays.asList("09:00 PM", "08:00 AM", "", "13:30", "soon", "08:00 am")));
        // A date with a comma after the month loses the comma; an ISO date passes through
        // unchanged.
        assertEquals("15 Dec 2026", ReminderDateFormatter.formatDate("15 Dec, 2026"));
        assertEquals("2026-12-15", ReminderDateFormatter.formatDate("2026-12-15"));
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // With the flag true the text is parsed: "Other day" has its own wording and "3 days"
        // gives 3, while with the flag false the number argument (5) is used.
        assertEquals("Every other day", ReminderDateFormatter.intervalText(res, true, "Other day", 0));
        assertEquals(res.getString(R.string.txt_reminder_frequency_interval, 3), ReminderDateFormatter.intervalText(res, true, "3 days", 0));
        assertEquals(res.getString(R.string.txt_reminder_frequency_interval, 5), ReminderDateFormatter.intervalText(res, false, "", 5));
        // Empty day names are skipped, so one listed day gives "Every Monday".
        assertEquals("Every Monday", ReminderDateFormatter.daysOfWeekText(res, Arrays.asList("Monday", "")));
    }

    @Test
    public void alarmsComeBackAfterRebootAndGoWithTheConsent() {
        AppDriver d = new AppDriver();
        AlarmManager alarms = signInWithTheSeededReminder(d);
        // REM-1 is the seeded reminder's id, the only one stored after sign-in.
        assertEquals(Arrays.asList("REM-1"), stored(d));

        // WorkManager runs work only in the app's main process, which Robolectric leaves unnamed.
        d.app.getApplicationInfo().processName = d.app.getPackageName();
        // For each broadcast every reminder alarm is cancelled first, so the one alarm counted
        // afterwards can only have been set again by the app.
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED}) {
            for (ShadowAlarmManager.ScheduledAlarm alarm : reminderAlarms(alarms)) {
                alarms.cancel(alarm.operation);
            }
            assertEquals(0, reminderAlarms(alarms).size());
            d.app.sendBroadcast(new Intent(action));
            assertEquals(action, 1, awaitAlarms(d, alarms, 1));
        }

        d.closeWidgetTip();
        // Turning the reminder consent off in the profile's communication preferences should
        // cancel the alarm.
        d.openProfile();
        assertTrue(d.click(d.app.getString(R.string.text_profile_option_communication_preferences)));
        d.follow();
        View reminders = d.visibleFragment().getView().findViewById(R.id.ch_medication_reminder);
        reminders.setPressed(true);
        tap(d, reminders);
        reminders.setPressed(false);
        assertTrue(!d.optedIn("medicationReminder"));
        assertEquals(0, awaitAlarms(d, alarms, 0));
        // The stored reminders go with the consent, so no reboot sets them again.
        assertEquals(new ArrayList<String>(), awaitNoneStored(d));
    }

    /** The medication information consent's sheet, open when the screen turns, is rebuilt and closes; the screen stays. */
    @Test
    public void consentSheetOpenWhenTheScreenTurnsCloses() {
        AppDriver d = new AppDriver();
        d.keepSessionOpen();
        d.signIn();
        d.closeWidgetTip();
        d.openProfile();
        assertTrue(d.click(d.app.getString(R.string.text_profile_option_communication_preferences)));
        d.follow();
        View info = d.visibleFragment().getView().findViewById(R.id.ch_medication_info_reminders);
        info.setPressed(true);
        tap(d, info);
        info.setPressed(false);
        String tag = CustomBottomSheetDialogFragment.class.getName();
        assertTrue(d.visibleFragment().getChildFragmentManager().findFragmentByTag(tag) != null);
        // Rebuilds the activity as a screen turn would, while the consent sheet is open.
        d.current.recreate();
        d.settle();
        // AppDriver keeps a list of activity controllers; the rebuilt activity is taken from the
        // last one so later checks look at it.
        List<?> controllers = (List<?>) field(d, "controllers");
        d.current = ((ActivityController<?>) controllers.get(controllers.size() - 1)).get();
        assertTrue(d.visibleFragment().getView().findViewById(R.id.ch_medication_info_reminders).isShown());
        // The sheet is not brought back after the rebuild, while its switch stays shown.
        assertEquals(null, d.visibleFragment().getChildFragmentManager().findFragmentByTag(tag));
    }

    /** Turns the screen: the system rebuilds the activity and its fragments from their saved state. */
    static void turn(AppDriver d) {
        d.current.recreate();
        d.settle();
        List<?> controllers = (List<?>) field(d, "controllers");
        d.current = ((ActivityController<?>) controllers.get(controllers.size() - 1)).get();
        // A second settle lets the rebuilt fragments finish restoring before the caller looks at
        // them.
        d.settle();
    }

    /** The reminders' first consent sheet, open when the screen turns, comes back and its answer leads on. */
    @Test
    public void medsManagerSheetOpenWhenTheScreenTurnsLeadsOn() {
        AppDriver d = dashboard(new AppDriver());
        sheet(d, MedsManagerBottomSheetFragment.class);
        // After the turn the sheet must be shown again and its accept button must still open the
        // next sheet.
        turn(d);
        tap(d, sheet(d, MedsManagerBottomSheetFragment.class).binding.actionButton);
        sheet(d, MedicationManagerDialog.class);
    }

    /** The medication manager sheet, open when the screen turns, closes and the reminders ask again from the start. */
    @Test
    public void medicationManagerSheetOpenWhenTheScreenTurnsCloses() {
        AppDriver d = dashboard(new AppDriver());
        tap(d, sheet(d, MedsManagerBottomSheetFragment.class).binding.actionButton);
        sheet(d, MedicationManagerDialog.class);
        turn(d);
        // The manager sheet is gone after the turn, and the chain starts over with the first
        // consent sheet.
        assertEquals(null, d.visibleFragment().getChildFragmentManager().findFragmentByTag(MedicationManagerDialog.class.getName()));
        sheet(d, MedsManagerBottomSheetFragment.class);
    }

    /** The reminder consent sheet, open when the screen turns, closes and the reminders ask again. */
    @Test
    public void reminderSheetOpenWhenTheScreenTurnsCloses() {
        AppDriver d = dashboard(new AppDriver());
        tap(d, sheet(d, MedsManagerBottomSheetFragment.class).binding.actionButton);
        tap(d, sheet(d, MedicationManagerDialog.class).binding.closeButton);
        sheet(d, ReminderBottomSheetDialog.class);
        turn(d);
        // The reminder sheet is not restored under its own tag.
        assertEquals(null, d.visibleFragment().getChildFragmentManager().findFragmentByTag(ReminderBottomSheetDialog.class.getName()));
        // The reminders ask again with their own sheet, which now takes the answer.
        Fragment again = d.visibleFragment().getChildFragmentManager().findFragmentByTag(MedicationManagerDialog.class.getName());
        tap(d, ((ReminderBottomSheetDialog) again).binding.actionButton);
        assertTrue(d.optedIn("medicationReminder"));
    }

    /** The time picker for a reminder's second time, open when the screen turns, still sets the second time. */
    @Test
    public void secondTimePickerOpenWhenTheScreenTurnsSetsTheSecondTime() {
        AppDriver d = new AppDriver();
        optInToMedication(d, true);
        dashboard(d);
        tap(d, (View) field(d.visibleFragment(), "binding", "secondaryButton"));
        RecyclerView medicines = (RecyclerView) field(d.visibleFragment(), "binding", "listView");
        for (int i = 0; i < 20 && medicines.getChildCount() == 0; i++) {
            d.settle();
        }
        assertTrue(d.click("Amoxicillin 500mg capsules"));
        d.follow();
        tap(d, (View) field(d.visibleFragment(), "binding", "confirmButton"));
        Fragment setup = d.visibleFragment();
        // The header opens the count-of-times spinner sheet.
        tap(d, (View) field(setup, "binding", "headerContainer"));
        Fragment times = setup.getChildFragmentManager().findFragmentByTag(ReminderTimesSpinnerSheet.class.getName());
        ((android.widget.NumberPicker) field(times, "binding", "picker")).setValue(1);
        tap(d, (View) field(times, "binding", "button"));
        pickTime(d, setup, 8, 6);
        RecyclerView slots = (RecyclerView) field(setup, "binding", "itemList");
        // Opens the picker for the second row and turns the screen with it open.
        tap(d, (View) field(slots.findViewHolderForAdapterPosition(1), "binding", "mContainer"));
        turn(d);
        Fragment picker = d.visibleFragment().getChildFragmentManager().findFragmentByTag(ReminderTimePickerSheet.class.getName());
        TimePicker time = (TimePicker) field(picker, "binding", "mTimePicker");
        // 21:00 shows as "09:00 PM"; the first row must still read "08:30 AM".
        time.setHour(21);
        time.setMinute(0);
        tap(d, (View) field(picker, "binding", "mButton"));
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("08:30 AM", "09:00 PM")));
    }

    /** The first sign-in after the reminder consent went at the server clears the stored reminders and their alarms. */
    @Test
    public void signingInWithTheConsentGoneClearsTheReminders() {
        AppDriver d = new AppDriver();
        AlarmManager alarms = signInWithTheSeededReminder(d);
        // Turns the consents off at the server while the app still holds the reminder and its
        // alarm from the first sign-in.
        optInToMedication(d, false);
        d.signIn();
        assertEquals(0, awaitAlarms(d, alarms, 0));
        assertEquals(new ArrayList<String>(), awaitNoneStored(d));
    }

    /** Signs in opted in to reminders; the seeded reminder's alarm is set. */
    static AlarmManager signInWithTheSeededReminder(AppDriver d) {
        // The consents must be on at the server before sign-in for the app to store the seeded
        // reminder and set its alarm.
        optInToMedication(d, true);
        d.keepSessionOpen();
        d.signIn();
        AlarmManager alarms = (AlarmManager) d.app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, awaitAlarms(d, alarms, 1));
        return alarms;
    }

    static List<String> awaitNoneStored(AppDriver d) {
        // Stops as soon as the table is empty, after at most 20 settles, and returns what is left
        // so a failure lists the ids.
        for (int i = 0; i < 20 && !stored(d).isEmpty(); i++) {
            d.settle();
        }
        return stored(d);
    }

    /**
     * Keeps only alarms whose saved intent names LorbeRixAlarmReceiver explicitly; alarms with
     * other or implicit targets are ignored.
     */
    static List<ShadowAlarmManager.ScheduledAlarm> reminderAlarms(AlarmManager alarms) {
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            if (fired.getComponent() != null && fired.getComponent().getClassName().equals(LorbeRixAlarmReceiver.class.getName())) {
                found.add(alarm);
            }
        }
        return found;
    }

    /** The number of reminder alarms set, once it is the one expected or after 15 s of the app's background work. */
    static int awaitAlarms(AppDriver d, AlarmManager alarms, int expected) {
        // Stops early once the count matches, after at most 60 settles, and returns the count
        // reached rather than failing here.
        for (int i = 0; i < 60 && reminderAlarms(alarms).size() != expected; i++) {
            d.settle();
        }
        return reminderAlarms(alarms).size();
    }

    /** The reminder ids kept in the app's Room table LorbeRix. */
    static List<String> stored(AppDriver d) {
        List<String> ids = new ArrayList<>();
        // Opens the app's database file read-only, apart from the app's own connection.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(d.app.getDatabasePath("RenneVo.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // try-with-resources closes the cursor, and the finally closes the database even when the
        // query throws.
        try (Cursor rows = db.rawQuery("SELECT reminderId FROM LorbeRix", null)) {
            while (rows.moveToNext()) {
                ids.add(rows.getString(0));
            }
        } finally {
            db.close();
        }
        return ids;
    }

    static void optInToMedication(AppDriver d, boolean optedIn) {
        // Every consent whose type starts with "medication" is set, so medicationReminder and
        // medicationManager change together.
        JsonObject consents = d.server().state().snapshot("consents").getAsJsonObject();
        for (JsonElement e : consents.getAsJsonArray("consents")) {
            if (e.getAsJsonObject().get("consentType").getAsString().startsWith("medication")) {
                e.getAsJsonObject().addProperty("isOptedIn", optedIn);
            }
        }
        // The edited snapshot is written back with replace.
        d.server().state().replace("consents", consents);
    }

    /**
     * Follows a chain of field names, each read from the previous result; field(fragment,
     * "binding", "saveButton") reads the fragment's binding and then its saveButton.
     */
    static Object field(Object o, String... names) {
        try {
            for (String name : names) {
                Class<?> type = o.getClass();
                // Climbs superclasses until one declares the name, so the field may be inherited;
                // the name must exist somewhere in the hierarchy.
                while (Arrays.stream(type.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) {
                    type = type.getSuperclass();
                }
                Field f = type.getDeclaredField(name);
                // setAccessible allows reading private fields.
                f.setAccessible(true);
                o = f.get(o);
            }
            return o;
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    static JsonObject reminder(AppDriver d) {
        JsonArray all = d.server().state().snapshot("reminders").getAsJsonArray();
        // Index 0 is the seeded reminder, the only one in the tests that use this.
        return all.get(0).getAsJsonObject();
    }
}
