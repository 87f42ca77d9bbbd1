package com.rennevo.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorsalin.sdk.Dorsalin;
import com.google.firebase.messaging.RemoteMessage;
import com.rennevo.AppDriver;
import com.rennevo.base.PAFirebaseMessagingService;
import com.rennevo.deeplink.activity.DeepLinkingActivity;
import com.rennevo.widgets.widgetprovider.OrderMedicationWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

import uk.co.patient.rennevo.R;

/** Widgets, push, deep links and analytics (jobs N1-N6, O1-O8). */
@RunWith(RobolectricTestRunner.class)
public class LinksJobsTest {

    @After
    public void reset() {
        AppDriver.resetServer();
    }

    private static Intent link(AppDriver driver, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(driver.app, DeepLinkingActivity.class);
    }

    @Test
    public void linkOpensTheFeatureAndCountsTheCampaign() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        driver.open(link(driver, "https://app.clinic-app.example/messages?utm_campaign=spring"));
        driver.follow();
        assertTrue(driver.texts().contains("Blood test results"));
        assertTrue(Dorsalin.INSTANCE.getCampaignLinks().contains("https://app.clinic-app.example/messages?utm_campaign=spring"));
    }

    @Test
    public void linkWithoutASessionAsksToSignInFirst() {
        AppDriver driver = new AppDriver();
        driver.open(link(driver, "https://app.clinic-app.example/messages"));
        driver.follow();
        assertTrue(String.valueOf(driver.screens), driver.screens.indexOf("StartupActivity") > 0);
        assertTrue(String.valueOf(driver.screens), driver.current instanceof com.rennevo.authorization.SSOLoginActivity);
    }

    @Test
    public void orderMedicationWidgetOpensOrdering() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(driver.app));
        int id = widgets.createWidget(OrderMedicationWidget.class, R.layout.order_medication_widget);
        View view = widgets.getViewFor(id);
        view.findViewById(R.id.widget_icon).performClick();
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.prescription2.PrescriptionsContainerFragment);
    }

    @Test
    public void pushMessageReachesTheMessagingSdk() {
        int before = Dorsalin.INSTANCE.getReceivedMessages().size();
        PAFirebaseMessagingService service = Robolectric.buildService(PAFirebaseMessagingService.class).get();
        service.onMessageReceived(new RemoteMessage.Builder("patient@fcm").addData("subject", "Your prescription is ready").build());
        service.onMessageReceived(new RemoteMessage.Builder("patient@fcm").build());
        service.onNewToken("token-2");
        assertEquals(before + 1, Dorsalin.INSTANCE.getReceivedMessages().size());
        assertEquals("Your prescription is ready", Dorsalin.INSTANCE.getReceivedMessages().get(before).get("subject"));
        assertEquals("token-2", Dorsalin.INSTANCE.getPushToken());
    }
}
