/*
 * Drives the app end to end under Robolectric to check that deep links open the right screens,
 * that home-screen widgets start ordering, sign-in and web pages, and that push messages and opens
 * reach the messaging SDK and App Center analytics. It also checks that viewing an order can
 * launch an in-app review. Each test builds an AppDriver and edits the backend's JSON state with
 * snapshot and replace before signing in. It then opens intents, follows them and checks the
 * visible fragment or activity. Analytics checks poll the recorded App Center logs instead of
 * reading them once.
 */
package com.rennevo.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.dorsalin.sdk.Dorsalin;
import com.dorsalin.sdk.models.NotificationData;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.appcenter.analytics.Analytics;
import com.rennevo.AppDriver;
import com.rennevo.base.PAFirebaseMessagingService;
import com.rennevo.deeplink.activity.DeepLinkingActivity;
import com.rennevo.profile.activity.ProfileActivity;
import com.rennevo.pushnotification.PushNotificationReceiver;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

import uk.co.patient.rennevo.R;

/** Widgets, push, deep links and analytics, and the rating prompt after an order. */
@RunWith(RobolectricTestRunner.class)
public class LinksJobsTest {

    /**
     * Runs after every test, so settings, prescription requests and logs changed by one test do
     * not reach the next.
     */
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    /**
     * The view intent is aimed at DeepLinkingActivity by class, so the link is routed by that
     * activity rather than by intent-filter matching.
     */
    private static Intent link(AppDriver driver, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(driver.app, DeepLinkingActivity.class);
    }

    /** Runs the action and returns the name and properties of the analytics event with this property that reached App Center's stand-in. */
    private static Map<String, String> appCenterEvent(AppDriver driver, String property, Runnable action) throws Exception {
        // The action runs once, before any polling; only the search for its event is repeated.
        action.run();
        Map<String, String> properties = new HashMap<>();
        JsonObject event = appCenterLog(driver, "event", log -> {
            // Cleared for each candidate log, or properties of earlier non-matching events would
            // stay. The search returns on the first match, so what remains belongs to that log
            // alone.
            properties.clear();
            log.getAsJsonArray("typedProperties").forEach(p -> properties.put(p.getAsJsonObject().get("name").getAsString(),
                    p.getAsJsonObject().get("value").getAsString()));
            return properties.containsKey(property);
        });
        // The event's name goes under the key "name" and would replace a property of that name.
        // For the push open below the map ends as NotificationNameViewed, utm_campaign, utm_medium
        // and name HomePage.
        properties.put("name", event.get("name").getAsString());
        return properties;
    }

    /** Waits until App Center's ingestion stand-in holds a log of this type that matches, and returns it. */
    private static JsonObject appCenterLog(AppDriver driver, String type, Predicate<JsonObject> matching) throws InterruptedException {
        // At most 100 passes with a 100 ms sleep each, so a log that never arrives fails after at
        // least ten seconds.
        for (int i = 0; i < 100; i++) {
            // Taken afresh on each pass so logs sent between passes are seen; it is null before
            // any log exists, which the next line treats as an empty list.
            JsonElement logs = driver.server().state().snapshot("appCenterLogs");
            for (JsonElement log : logs == null ? new JsonArray() : logs.getAsJsonArray()) {
                // The type is tested first and && short-circuits, so the predicate only ever sees
                // logs of the requested type.
                if (type.equals(log.getAsJsonObject().get("type").getAsString()) && matching.test(log.getAsJsonObject())) {
                    return log.getAsJsonObject();
                }
            }
            driver.settle();
            Thread.sleep(100);
        }
        // The failure message carries the whole log list at that moment, showing what did arrive.
        throw new AssertionError("No " + type + " log at App Center's stand-in: " + driver.server().state().snapshot("appCenterLogs"));
    }

    /**
     * Analytics on by the backend's telemetry flag (an error the app reports reaches App Center's stand-in), the push
     * token step after sign-in (it reports no error), a link's screen and campaign, and a push open (it reaches App Center).
     */
    @Test
    public void linkAndPushOpensAreCountedWhenAnalyticsIsOn() throws Exception {
        AppDriver driver = new AppDriver();
        JsonObject settings = driver.server().state().snapshot("globalSettings").getAsJsonObject();
        // Set before signIn, where analytics is expected to be switched on from the global
        // settings.
        settings.addProperty("isTelemetryTrackingEnabled", true);
        driver.server().state().replace("globalSettings", settings);
        // Switched off first, with get() waiting for completion, so the assertTrue after sign-in
        // only passes if sign-in turned it back on.
        Analytics.setEnabled(false).get();
        driver.signIn();
        assertTrue(Analytics.isEnabled().get());
        driver.open(link(driver, "https://app.clinic-app.example/messages?utm_campaign=spring"));
        driver.follow();
        assertTrue(driver.texts().contains("Blood test results"));
        // The campaign link must reach the SDK whole, query included, besides opening its screen.
        assertTrue(Dorsalin.INSTANCE.getCampaignLinks().contains("https://app.clinic-app.example/messages?utm_campaign=spring"));
        driver.open(link(driver, "https://app.clinic-app.example/nhs/linkage?errorCode=NoMatch"));
        driver.follow();
        // The match runs on the serialized log because the property key is the literal "Method : "
        // with its space and colon; "File : " is read the same way.
        JsonObject error = appCenterLog(driver, "handledError", log -> log.toString().contains("\"Method : \":\"processNHSLinkageOutcome\""));
        assertEquals("NoMatch", error.getAsJsonObject("properties").get("Error").getAsString());
        assertEquals("DeepLinkingPresenter", error.getAsJsonObject("properties").get("File : ").getAsString());
        // No recorded log may name that SDK property step, since it is expected to report no
        // error; the message prints all logs.
        assertFalse(driver.server().state().snapshot("appCenterLogs").toString(),
                driver.server().state().snapshot("appCenterLogs").toString().contains("setDorsalinProperties"));
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("subject", "Your prescription is ready");
        HashMap<String, Object> custom = new HashMap<>();
        // url_params is a JSON string whose utm_medium must come through as an event property,
        // while utm_campaign is expected as PushNotification though none is supplied here.
        custom.put("url_params", "{\"utm_medium\":\"push\"}");
        Intent opened = new Intent(driver.app, PushNotificationReceiver.class)
                .putExtra("NotificationData", new NotificationData(attributes)).putExtra("NotificationCustomData", custom);
        // onReceive is called directly with the open intent instead of sending a broadcast; the
        // event is picked out by its utm_campaign property.
        Map<String, String> properties = appCenterEvent(driver, "utm_campaign", () -> new PushNotificationReceiver().onReceive(driver.app, opened));
        assertEquals(properties.toString(), "HomePage", properties.get("name"));
        assertEquals("Your prescription is ready", properties.get("NotificationNameViewed"));
        assertEquals("PushNotification", properties.get("utm_campaign"));
        assertEquals("push", properties.get("utm_medium"));
    }

    /** The appointments link opens the list, the studies link the list of studies. */
    @Test
    public void appointmentsAndStudiesLinksOpenTheirLists() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        driver.open(link(driver, "https://app.clinic-app.example/appointments?patientId=P-1"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.appointment.screens.AppointmentsFragment);
        driver.open(link(driver, "https://app.clinic-app.example/clinicalstudy"));
        driver.follow();
        // The studies link lands on PelteNorFragment.
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.garnoza.PelteNorFragment);
    }

    /**
     * The medications link opens Medications on the first records visit after sign-in; the care services link without a
     * category opens the services list, the nomination link the pharmacy search.
     */
    @Test
    public void servicesAndNominationLinksOpenTheirScreens() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        // The records' options answer is in before the sections (as it was 2 times of 5), so the overview's stream must not
        // hand on the empty cache's sections first.
        app.booking2.ServiceLocator.register(new app.model.ToggleState(false));
        driver.open(link(driver, "https://app.clinic-app.example/medical-records/medications"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.medicalrecords.MedicationsFragment);
        // With no category in the link, the services list opens inside RenriZaActivity.
        driver.open(link(driver, "https://app.clinic-app.example/appointments/services"));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof com.rennevo.renriza.activity.RenriZaActivity);
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.careprovider.ServicesFragment);
        driver.open(link(driver, "https://app.clinic-app.example/account/nomination/select"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.alvonia.ui.AlvoNiaFragment);
        // The nomination link must leave the pharmacy search field tappable, not merely present.
        assertTrue(AppDriver.tappable(driver.current.findViewById(R.id.et_pharmacy_search)));
    }

    /**
     * A link followed with no session must pass through StartupActivity and end at SSO login.
     */
    @Test
    public void linkWithoutASessionAsksToSignInFirst() {
        AppDriver driver = new AppDriver();
        driver.open(link(driver, "https://app.clinic-app.example/messages"));
        driver.follow();
        // indexOf > 0 needs StartupActivity in the visited list but not as its first entry.
        assertTrue(String.valueOf(driver.screens), driver.screens.indexOf("StartupActivity") > 0);
        assertTrue(String.valueOf(driver.screens), driver.current instanceof com.rennevo.authorization.SSOLoginActivity);
    }

    /** The widget as the launcher shows it: its view on a home screen of the phone's size. */
    private static View onHomeScreen(View widget) {
        // Setting the view as a set-up activity's content attaches it to a window, as on a
        // launcher, before it is tapped.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(widget);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return widget;
    }

    /** The web address of the chooser a widget tap started. */
    private static String chosenUrl(AppDriver driver) {
        // getNextStartedActivity also removes what it returns, so each call yields the next
        // started activity in order; the tap must have started one.
        driver.settle();
        Intent chooser = Shadows.shadowOf(driver.app).getNextStartedActivity();
        // The started intent is a chooser; the web address is the data of the intent in its
        // EXTRA_INTENT.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString();
    }

    /** The order-medication widget, the in-app review an order's details ask for, and the order-status widget. */
    @Test
    public void orderWidgetsOpenOrderingAndAskForBiometricSignIn() {
        AppDriver driver = new AppDriver();
        JsonObject settings = driver.server().state().snapshot("globalSettings").getAsJsonObject();
        // Turned on before sign-in, like the telemetry flag in the first test.
        settings.addProperty("showRatingPrompt", true);
        driver.server().state().replace("globalSettings", settings);
        // The cast lets the test make a review available and count launches.
        ReviewManagerFactory.Manager reviews = (ReviewManagerFactory.Manager) ReviewManagerFactory.create(driver.app);
        reviews.setReviewAvailable(true);
        JsonArray requests = driver.server().state().snapshot("prescriptionRequests").getAsJsonArray();
        // A deep copy of the first request with a new id and date, marked current, is appended as
        // a second order; its row shows the formatted date beside the id.
        JsonObject current = requests.get(0).getAsJsonObject().deepCopy();
        current.addProperty("id", "RX-3002");
        current.addProperty("requestDate", "2026-12-14T09:00:00");
        current.addProperty("isCurrent", true);
        requests.add(current);
        driver.server().state().replace("prescriptionRequests", requests);
        driver.signIn();
        driver.closeWidgetTip();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(driver.app));
        int id = widgets.createWidget(OrderMedicationWidget.class, R.layout.order_medication_widget);
        View view = onHomeScreen(widgets.getViewFor(id));
        AppDriver.tap(view.findViewById(R.id.widget_icon));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.prescription2.PrescriptionsContainerFragment);
        // Up to ten settles for the new row; the click below fails with all shown texts if it
        // never appears.
        for (int i = 0; i < 10 && !driver.texts().contains("Dec 14, 2026 · RX-3002"); i++) {
            driver.settle();
        }
        assertTrue(driver.texts().toString(), driver.click("Dec 14, 2026 · RX-3002"));
        driver.follow();
        driver.settle();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.prescription2.PrescriptionRequestDetailsFragment);
        // Opening the details with the prompt on and a review available must launch the review
        // exactly once.
        assertEquals(1, reviews.getLaunched());
        driver.open(new Intent(driver.app, com.rennevo.usersession.UserSessionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Offset by 100 so the status widget's id differs from the medication widget's.
        int status = id + 100;
        widgets.bindAppWidgetId(status, new ComponentName(driver.app, OrderStatusWidget.class));
        // The update action goes straight to the provider, carrying the one bound id.
        new OrderStatusWidget().onReceive(driver.app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(driver.app, OrderStatusWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {status}));
        driver.settle();
        TextView description = widgets.getViewFor(status).findViewById(R.id.status_widget_description);
        // Nothing in this test turns on biometric sign-in, so the widget shows this prompt instead
        // of an order status.
        assertEquals("Turn on biometric sign-in to see your order status here.", description.getText().toString());
        AppDriver.tap(onHomeScreen(widgets.getViewFor(status)).findViewById(R.id.btn_widget_sign_in));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof ProfileActivity);
    }

    @Test
    public void everyOrderStatusWidgetOnTheHomeScreenShowsTheResult() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        driver.closeWidgetTip();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(driver.app));
        // Two widgets on one provider are updated by a single intent carrying both ids, and each
        // must show the prompt; the message names the failing id.
        widgets.bindAppWidgetId(7, new ComponentName(driver.app, OrderStatusWidget.class));
        widgets.bindAppWidgetId(8, new ComponentName(driver.app, OrderStatusWidget.class));
        new OrderStatusWidget().onReceive(driver.app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(driver.app, OrderStatusWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7, 8}));
        driver.settle();
        for (int id : new int[] {7, 8}) {
            TextView description = widgets.getViewFor(id).findViewById(R.id.status_widget_description);
            assertEquals("widget " + id, "Turn on biometric sign-in to see your order status here.", description.getText().toString());
        }
    }

    @Test
    public void shortcutWidgetsOpenTheHealthSites() {
        AppDriver driver = new AppDriver();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(driver.app));
        int search = widgets.createWidget(SearchWidget.class, R.layout.search_widget);
        AppDriver.tap(onHomeScreen(widgets.getViewFor(search)).findViewById(R.id.search_widget_icon));
        // chosenUrl consumed the search widget's intent, so the next call sees only the symptom
        // checker's; its layout reuses the search icon's id.
        assertEquals("https://healthinfo.example/search", chosenUrl(driver));
        int symptoms = widgets.createWidget(SymptomCheckerWidget.class, R.layout.symptom_checker_widget);
        AppDriver.tap(onHomeScreen(widgets.getViewFor(symptoms)).findViewById(R.id.search_widget_icon));
        assertEquals("https://info.carehub.example/symptom-checker", chosenUrl(driver));
    }

    @Test
    public void latestArticlesWidgetListsTheArticles() {
        AppDriver driver = new AppDriver();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(driver.app));
        int id = widgets.createWidget(LatestArticleWidget.class, R.layout.latest_article_widget);
        // The same intent, carrying the widget id, builds the service and asks it for a factory.
        Intent intent = new Intent(driver.app, LatestArticleWidgetRemoteViewService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        RemoteViewsService.RemoteViewsFactory list = Robolectric.buildService(LatestArticleWidgetRemoteViewService.class, intent)
                .create().get().onGetViewFactory(intent);
        // The factory's lifecycle runs in host order, onCreate then onDataSetChanged.
        list.onCreate();
        list.onDataSetChanged();
        // Waits up to 20 settles while the count is zero; if it never grows, the title list stays
        // empty and the assertion fails.
        for (int i = 0; i < 20 && list.getCount() == 0; i++) {
            driver.settle();
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row's RemoteViews is applied into a spare FrameLayout parent to get a real view
            // whose title can be read.
            View row = list.getViewAt(i).apply(driver.app, new FrameLayout(driver.app));
            titles.add(((TextView) row.findViewById(R.id.tv_widget_title)).getText().toString());
        }
        assertTrue(titles.toString(), titles.contains("Understanding blood pressure") && titles.contains("Sleeping better"));
    }

    /** The host creates the push service, which takes FCM's message and new-token intents. */
    @Test
    public void pushMessageReachesTheMessagingSdk() {
        // The SDK is a shared singleton, so the count at this point is the baseline.
        int before = Dorsalin.INSTANCE.getReceivedMessages().size();
        PAFirebaseMessagingService service = Robolectric.buildService(PAFirebaseMessagingService.class).create().get();
        String receive = "com.google.android.c2dm.intent.RECEIVE";
        // Of the two receive intents, only this one has a subject, and only one message is
        // expected to be recorded, at index before.
        service.handleIntent(new Intent(receive).putExtra("from", "patient@fcm").putExtra("subject", "Your prescription is ready"));
        service.handleIntent(new Intent(receive).putExtra("from", "patient@fcm"));
        // The new-token intent must hand token-2 to the SDK as its push token.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2"));
        assertEquals(before + 1, Dorsalin.INSTANCE.getReceivedMessages().size());
        assertEquals("Your prescription is ready", Dorsalin.INSTANCE.getReceivedMessages().get(before).get("subject"));
        assertEquals("token-2", Dorsalin.INSTANCE.getPushToken());
    }

    /** A link whose query has a name without a value still opens its screen. */
    @Test
    public void linkWithAValuelessQueryNameOpensItsScreen() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        // fromEmail has no equals sign or value, and must not stop the appointments list from
        // opening.
        driver.open(link(driver, "https://app.clinic-app.example/appointments?patientId=P-1&fromEmail"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.appointment.screens.AppointmentsFragment);
    }
}
