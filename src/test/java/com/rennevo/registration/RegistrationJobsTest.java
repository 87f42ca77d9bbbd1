package com.rennevo.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.gp.ui.LinkToGpWithNhsLoginFragment;
import app.gp.ui.RegistrationCompleteFragment;

import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.registration.activity.LinkedRegistrationActivity;
import com.rennevo.usersession.UserSessionActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uk.co.patient.rennevo.R;

/** GP registration and linkage (issue 17, jobs M1-M8). */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {

    @After
    public void reset() {
        AppDriver.resetServer();
    }

    private static AppDriver signIn() {
        AppDriver driver = new AppDriver();
        driver.keepSessionOpen();
        driver.signIn();
        return driver;
    }

    @Test
    public void linkGpWidgetOpensTheNhsLoginLinkScreen() {
        AppDriver driver = signIn();
        driver.open(LinkedRegistrationActivity.createWidgetIntent(driver.app, "WIDGET_LINK_GP"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof LinkToGpWithNhsLoginFragment);
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.no_reg_letter_olr_disabled_nhs_login_enabled_title)));
    }

    @Test
    public void nhsLinkageErrorCodeIsExplained() {
        AppDriver driver = signIn();
        driver.open(LinkedRegistrationActivity.createChangeGpIntent(driver.app,
                new LinkedRegistrationActivity.RegistrationLaunchArgs(false, false, false, null, "13003")));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof LinkToGpWithNhsLoginFragment);
        assertEquals("Sorry, we could not link your GP practice because your NHS login has not been verified. Please try again.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationCompleteShowsTheNewPracticeAndGoesHome() {
        AppDriver driver = new AppDriver();
        JsonObject patients = driver.server().state().snapshot("patients").getAsJsonObject();
        patients.addProperty("userType", 5);
        driver.server().state().replace("patients", patients);
        driver.keepSessionOpen();
        driver.signIn();
        driver.follow();
        Fragment complete = driver.visibleFragment();
        assertTrue(driver.describe(), complete instanceof RegistrationCompleteFragment);
        assertTrue(driver.texts().toString(), driver.texts().get(0).startsWith("Riverside Medical Practice\nhttps://riverside-practice.example"));

        try {
            Field binding = complete.getClass().getDeclaredField("binding");
            binding.setAccessible(true);
            Object views = binding.get(complete);
            ((View) views.getClass().getField("thirdButton").get(views)).performClick();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof UserSessionActivity);
    }
}
