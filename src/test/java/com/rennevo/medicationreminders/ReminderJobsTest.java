package com.rennevo.medicationreminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rennevo.AppDriver;
import com.rennevo.medicationreminders.activity.MedicationRemindersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    @Test
    public void homeCardOpensTheRemindersDashboard() {
        AppDriver d = new AppDriver();
        d.signIn();
        assertTrue(d.texts().toString(), d.texts().contains("Existing medication reminders"));
        assertTrue(d.click("View medication reminders"));
        d.follow();
        assertTrue(d.describe(), d.current instanceof MedicationRemindersActivity);
        assertEquals("MedicationRemindersDashboardFragment", d.visibleFragment().getClass().getSimpleName());
    }
}
