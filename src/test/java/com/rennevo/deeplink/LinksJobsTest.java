package com.rennevo.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.dorsalin.sdk.Dorsalin;
import com.google.firebase.messaging.RemoteMessage;
import com.rennevo.AppDriver;
import com.rennevo.base.PAFirebaseMessagingService;
import com.rennevo.deeplink.activity.DeepLinkingActivity;
import com.rennevo.profile.activity.ProfileActivity;
import com.rennevo.widgets.remoteservice.LatestArticleWidgetRemoteViewService;
import com.rennevo.widgets.widgetprovider.LatestArticleWidget;
import com.rennevo.widgets.widgetprovider.OrderMedicationWidget;
import com.rennevo.widgets.widgetprovider.OrderStatusWidget;
import com.rennevo.widgets.widgetprovider.SearchWidget;
import com.rennevo.widgets.widgetprovider.SymptomCheckerWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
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

    /** The web address of the chooser a widget tap started. */
    private static String chosenUrl(AppDriver driver) {
        driver.settle();
        Intent chooser = Shadows.shadowOf(driver.app).getNextStartedActivity();
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString();
    }

    @Test
    public void orderWidgetsOpenOrderingAndAskForBiometricSignIn() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(driver.app));
        int id = widgets.createWidget(OrderMedicationWidget.class, R.layout.order_medication_widget);
        View view = widgets.getViewFor(id);
        view.findViewById(R.id.widget_icon).performClick();
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.prescription2.PrescriptionsContainerFragment);
        int status = id + 100;
        widgets.bindAppWidgetId(status, new ComponentName(driver.app, OrderStatusWidget.class));
        new OrderStatusWidget().onReceive(driver.app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(driver.app, OrderStatusWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {status}));
        driver.settle();
        TextView description = widgets.getViewFor(status).findViewById(R.id.status_widget_description);
        assertEquals("Turn on biometric sign-in to see your order status here.", description.getText().toString());
        widgets.getViewFor(status).findViewById(R.id.btn_widget_sign_in).performClick();
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof ProfileActivity);
    }

    @Test
    public void shortcutWidgetsOpenTheHealthSites() {
        AppDriver driver = new AppDriver();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(driver.app));
        int search = widgets.createWidget(SearchWidget.class, R.layout.search_widget);
        widgets.getViewFor(search).findViewById(R.id.search_widget_icon).performClick();
        assertEquals("https://healthinfo.example/search", chosenUrl(driver));
        int symptoms = widgets.createWidget(SymptomCheckerWidget.class, R.layout.symptom_checker_widget);
        widgets.getViewFor(symptoms).findViewById(R.id.search_widget_icon).performClick();
        assertEquals("https://info.carehub.example/symptom-checker", chosenUrl(driver));
    }

    @Test
    public void latestArticlesWidgetListsTheArticles() {
        AppDriver driver = new AppDriver();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(driver.app));
        int id = widgets.createWidget(LatestArticleWidget.class, R.layout.latest_article_widget);
        Intent intent = new Intent(driver.app, LatestArticleWidgetRemoteViewService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        RemoteViewsService.RemoteViewsFactory list = Robolectric.buildService(LatestArticleWidgetRemoteViewService.class, intent)
                .create().get().onGetViewFactory(intent);
        list.onCreate();
        list.onDataSetChanged();
        for (int i = 0; i < 20 && list.getCount() == 0; i++) {
            driver.settle();
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getViewAt(i).apply(driver.app, new FrameLayout(driver.app));
            titles.add(((TextView) row.findViewById(R.id.tv_widget_title)).getText().toString());
        }
        assertTrue(titles.toString(), titles.contains("Understanding blood pressure") && titles.contains("Sleeping better"));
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
