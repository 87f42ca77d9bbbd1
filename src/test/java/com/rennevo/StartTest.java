/*
 * Robolectric tests drive the app's start through AppDriver: a full sign-in that must pass the
 * browser step and land on UserSessionActivity, refusal on a rooted device, the update screen for
 * a too-old version, and a retry after failed client settings. Each test builds its own driver,
 * may change the server's state before launch, then checks the screens the driver recorded.
 */
package com.rennevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.rennevo.usersession.UserSessionActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.patient.rennevo.R;

/**
 * The program's start: the launcher under the host, sign-in through the OpenID
 * browser step on the sign-in stand-in, and the landing on the home screen. `mvn test -Dtest=StartTest`
 * prints the screens walked and what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void resetHost() {
        // This is a JVM-wide property, so the rooted sysroot set in rootedDeviceIsRefused would
        // otherwise reach later tests.
        System.clearProperty("rootdetector.sysroot");
        // Undoes server changes such as the minimum version or the client-settings failure flag.
        AppDriver.resetServer();
    }

    @Test
    public void signsInThroughTheBrowserAndLandsOnHome() throws Exception {
        AppDriver driver = new AppDriver();
        Activity home = driver.signIn();
        System.out.println("Screens: " + driver.screens);
        System.out.println("Home shows: " + driver.texts());
        assertTrue(driver.screens.contains("browser sign-in"));
        assertTrue(String.valueOf(driver.screens), home instanceof UserSessionActivity);
        assertTrue(driver.texts().contains("Riverside Medical Practice"));
        assertTrue(driver.server().openSessionCount() > 0);
    }

    @Test
    public void rootedDeviceIsRefused() {
        System.setProperty("rootdetector.sysroot", new File("stubs/native/device-rooted").getAbsolutePath());
        AppDriver driver = new AppDriver();
        driver.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Only the first screen was recorded, so the refusal dialog stopped the start there.
        assertEquals(1, driver.screens.size());
    }

    @Test
    public void tooOldVersionOpensTheUpdateScreen() {
        AppDriver driver = new AppDriver();
        // A minimum above the app's own version makes the start open the update screen.
        driver.server().setMinimumSupportedVersion("99.0");
        driver.launch();
        driver.follow();
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("AuthorizationActivity UPDATE_SCREEN"));
        AppDriver.tap(driver.current.findViewById(R.id.btn_update_app));
        driver.follow();
        assertTrue(String.valueOf(driver.screens), driver.screens.toString().contains("play.google.com"));
    }

    @Test
    public void failedClientSettingsOfferARetryThatGoesOn() {
        AppDriver driver = new AppDriver();
        driver.server().state().setClientSettingsUnavailable(true);
        driver.launch();
        driver.follow();
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("AuthorizationActivity CLIENT_SETTINGS_RETRY_SCREEN"));
        // The failure is cleared before the retry tap, so the retry can go on.
        driver.server().state().setClientSettingsUnavailable(false);
        AppDriver.tap(driver.current.findViewById(R.id.btn_retry));
        driver.follow();
        // Passes only if an entry named exactly AuthorizationActivity was recorded after the first
        // position.
        assertTrue(String.valueOf(driver.screens), driver.screens.lastIndexOf("AuthorizationActivity") > 0);
    }
}
