package com.rennevo.usersession;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.rennevo.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.patient.rennevo.R;

/** Home, main tabs, More menu and notifications (jobs B1-B13). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @After
    public void reset() {
        AppDriver.resetServer();
    }

    private static void home(AppDriver driver) {
        driver.open(new Intent(driver.app, UserSessionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Test
    public void homeShowsTheUsersCardsAndTabsAndMore() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        System.out.println("B1 home: " + driver.describe() + " " + driver.texts());
        assertTrue(driver.texts().contains("Riverside Medical Practice"));
        assertTrue(driver.texts().contains("Riverside Pharmacy"));
        assertFalse(driver.texts().contains("Home clinical system down message"));
        assertFalse(driver.texts().contains("Service disabled at patient level"));
        assertTrue(driver.click("Appointments"));
        driver.follow();
        assertTrue(driver.describe(), driver.texts().contains("Select a service"));
        home(driver);
        assertTrue(driver.click("More"));
        driver.follow();
        assertTrue(driver.visibleFragment() instanceof moreui.MoreFeatureOptionsFragment);
        assertTrue(driver.click("Messages option"));
        driver.follow();
        assertTrue(driver.texts().contains("Blood test results"));
    }

    @Test
    public void newsletterAndNotifications() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        driver.current.findViewById(R.id.join_now_btn).performClick();
        driver.settle();
        driver.follow();
        assertTrue(driver.server().state().snapshot("marketing").getAsJsonObject().get("optInForMarketingEmails").getAsBoolean());
        Toolbar toolbar = driver.current.findViewById(R.id.user_session_toolbar);
        toolbar.getMenu().findItem(R.id.action_notifications).getActionView().performClick();
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.notifications.NotificationsFragment);
    }

    @Test
    public void availableUpdateIsOffered() {
        FakeAppUpdateManager updates = (FakeAppUpdateManager) AppUpdateManagerFactory.create(org.robolectric.RuntimeEnvironment.getApplication());
        updates.setUpdateAvailable(2);
        AppDriver driver = new AppDriver();
        driver.signIn();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.ui.dialog.InAppUpdateFragment);
    }
}
