package com.rennevo.prescriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.rennevo.AppDriver;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionJobsTest {
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    @Test
    public void homeCardShowsTheNominatedPharmacy() {
        AppDriver d = new AppDriver();
        d.signIn();
        assertEquals("FA123", d.server().state().snapshot("nomination").getAsJsonObject().get("pharmacyNacsCode").getAsString());
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Riverside Pharmacy", "RV1 3CD", "01632 960111")));
    }
}
