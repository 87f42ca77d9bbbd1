package com.rennevo.medicalrecords;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.gpsharedrecord.GPSharedRecordHistoryActivity;
import com.rennevo.healthrecords.HealthRecordsActivity;
import app.medicalrecords.MedicalRecordsFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsJobsTest {
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    static AppDriver signIn() {
        AppDriver d = new AppDriver();
        JsonObject g = d.server().state().snapshot("globalSettings").getAsJsonObject();
        g.addProperty("autoLogoutTimeout", 100000);
        d.server().state().replace("globalSettings", g);
        d.signIn();
        return d;
    }

    static AppDriver records() {
        AppDriver d = signIn();
        d.click("More");
        d.follow();
        d.click("Medical records option");
        d.follow();
        return d;
    }

    static AppDriver section(String label) {
        AppDriver d = records();
        assertTrue(label, d.click(label));
        d.follow();
        expand(d.current.getWindow().getDecorView());
        return d;
    }

    /** Lists that the small test screen leaves at no height are laid out as on a taller phone. */
    static void expand(View v) {
        if (v instanceof RecyclerView && v.getHeight() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 320, 1500);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                expand(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    @Test
    public void opensTheRecordWithItsSections() {
        AppDriver d = records();
        assertTrue(d.describe(), d.visibleFragment() instanceof MedicalRecordsFragment);
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Allergies (1)", "Consultations (1)", "Documents (1)", "Medications (4)", "Problems (2)", "Test results (2)")));
    }

    @Test
    public void showsMedications() {
        AppDriver d = section("Medications (4)");
        assertTrue(d.describe(), d.visibleFragment() instanceof app.medicalrecords.MedicationsFragment);
        assertTrue(d.texts().toString(), d.texts().contains("Amoxicillin 500mg capsules"));
    }

    @Test
    public void showsWhoSawTheGpRecord() {
        AppDriver d = section("Option GP shared record (1)");
        assertTrue(d.describe(), d.current instanceof GPSharedRecordHistoryActivity);
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Riverside Hospital", "Outpatient appointment")));
    }

    @Test
    public void showsHealthRecordCategories() {
        AppDriver d = signIn();
        d.click("More");
        d.follow();
        assertTrue(d.click("Health records option"));
        d.follow();
        assertTrue(d.describe(), d.current instanceof HealthRecordsActivity);
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Blood pressure", "Weight")));
    }
}
