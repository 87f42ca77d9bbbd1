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
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.medicationreminders.activity.MedicationRemindersActivity;
import com.rennevo.medicationreminders.receiver.LorbeRixAlarmReceiver;

import app.formatting.ReminderDateFormatter;
import app.medication.reminders.LorbeRixAlarms;
import app.ui.dialog.MedicationManagerDialog;
import app.ui.dialog.MedsManagerBottomSheetFragment;
import app.ui.dialog.ReminderBottomSheetDialog;
import uk.co.patient.rennevo.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    /** Signs in (with the auto sign-out pushed back) and opens the reminders from the home card. */
    static AppDriver dashboard(AppDriver d) {
        JsonObject g = d.server().state().snapshot("globalSettings").getAsJsonObject();
        g.addProperty("autoLogoutTimeout", 100000);
        d.server().state().replace("globalSettings", g);
        d.signIn();
        assertTrue(d.texts().toString(), d.texts().contains("Existing medication reminders"));
        assertTrue(d.click("View medication reminders"));
        d.follow();
        assertTrue(d.describe(), d.current instanceof MedicationRemindersActivity);
        assertEquals("MedicationRemindersDashboardFragment", d.visibleFragment().getClass().getSimpleName());
        return d;
    }

    static <T extends Fragment> T sheet(AppDriver d, Class<T> type) {
        Fragment f = d.visibleFragment().getChildFragmentManager().findFragmentByTag(type.getName());
        assertTrue(type.getSimpleName() + " shown", f instanceof DialogFragment && ((DialogFragment) f).getDialog().isShowing());
        return type.cast(f);
    }

    static void tap(AppDriver d, View v) {
        v.performClick();
        d.settle();
        d.follow();
        AppDriver.expand(d.current.getWindow().getDecorView());
        d.settle();
    }

    static boolean optedIn(AppDriver d, String consent) {
        for (JsonElement e : d.server().state().snapshot("consents").getAsJsonObject().getAsJsonArray("consents")) {
            if (consent.equals(e.getAsJsonObject().get("consentType").getAsString())) {
                return e.getAsJsonObject().get("isOptedIn").getAsBoolean();
            }
        }
        return false;
    }

    @Test
    public void optsInThenShowsTheReminders() {
        AppDriver d = dashboard(new AppDriver());
        assertTrue(!optedIn(d, "medicationReminder"));
        tap(d, sheet(d, MedsManagerBottomSheetFragment.class).binding.actionButton);
        tap(d, sheet(d, MedicationManagerDialog.class).binding.closeButton);
        tap(d, sheet(d, ReminderBottomSheetDialog.class).binding.actionButton);
        assertTrue(optedIn(d, "medicationReminder"));
        assertTrue(optedIn(d, "medicationManager"));
        assertTrue(d.texts().toString(), d.texts().contains("Atorvastatin 20mg tablets"));
    }

    @Test
    public void pausesThenDeletesAReminder() {
        AppDriver d = new AppDriver();
        JsonObject consents = d.server().state().snapshot("consents").getAsJsonObject();
        for (JsonElement e : consents.getAsJsonArray("consents")) {
            if (e.getAsJsonObject().get("consentType").getAsString().startsWith("medication")) {
                e.getAsJsonObject().addProperty("isOptedIn", true);
            }
        }
        d.server().state().replace("consents", consents);
        dashboard(d);
        AppDriver.expand(d.current.getWindow().getDecorView());
        d.settle();
        assertTrue(d.click("Atorvastatin 20mg tablets"));
        d.follow();
        Dialog details = ((DialogFragment) d.visibleFragment().getChildFragmentManager().getFragments().get(0)).getDialog();
        View pause = details.findViewById(R.id.ch_pause_reminders);
        pause.setPressed(true);
        tap(d, pause);
        pause.setPressed(false);
        assertEquals("Inactive", reminder(d).get("status").getAsString());
        pause.setPressed(true);
        tap(d, pause);
        pause.setPressed(false);
        assertEquals("Active", reminder(d).get("status").getAsString());

        tap(d, details.findViewById(R.id.tv_delete_reminder));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        d.settle();
        d.follow();
        assertEquals(0, d.server().state().snapshot("reminders").getAsJsonArray().size());
    }

    @Test
    public void alarmShowsTheReminderNotification() {
        Context app = RuntimeEnvironment.getApplication();
        LorbeRixAlarms.Companion.scheduleAlarm(new LorbeRixAlarms.Argument(app, System.currentTimeMillis() + 3600000L,
                AlarmManager.INTERVAL_DAY, 7, "08:00 PM", "REM-1", "Daily"));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new LorbeRixAlarmReceiver().onReceive(app, fired);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(7);
        assertEquals(app.getString(R.string.txt_meds_reminder_notification_title), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(String.format(app.getString(R.string.txt_notification_description), "08:00 PM"), shown.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("DeepLinkingActivity", open.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("https://app.clinic-app.example/medicationreminder?reminderid=REM-1*08:00 PM#Daily", open.getStringExtra("EXTRA_DEEPLINK_URL"));
    }

    @Test
    public void formatsReminderTimesDatesAndFrequencies() {
        assertEquals(Arrays.asList("08:00 AM", "01:30 PM", "09:00 PM", "soon"),
                ReminderDateFormatter.formatTimes(Arrays.asList("09:00 PM", "08:00 AM", "", "13:30", "soon", "08:00 am")));
        assertEquals("15 Dec 2026", ReminderDateFormatter.formatDate("15 Dec, 2026"));
        assertEquals("2026-12-15", ReminderDateFormatter.formatDate("2026-12-15"));
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Every other day", ReminderDateFormatter.intervalText(res, true, "Other day", 0));
        assertEquals(res.getString(R.string.txt_reminder_frequency_interval, 3), ReminderDateFormatter.intervalText(res, true, "3 days", 0));
        assertEquals(res.getString(R.string.txt_reminder_frequency_interval, 5), ReminderDateFormatter.intervalText(res, false, "", 5));
        assertEquals("Every Monday", ReminderDateFormatter.daysOfWeekText(res, Arrays.asList("Monday", "")));
    }

    static JsonObject reminder(AppDriver d) {
        JsonArray all = d.server().state().snapshot("reminders").getAsJsonArray();
        return all.get(0).getAsJsonObject();
    }
}
