/*
 * Robolectric tests that drive the signed-in app through AppDriver against a fake server whose
 * state each test edits before signing in. The usual pattern takes a snapshot of a JSON section,
 * changes it, replaces it, signs in, and then asserts on the shown texts, the fragments, and the
 * server state the app writes back. Three static helpers reopen the main screen, search nested
 * fragment managers for a shown fragment, and tap a link inside spanned text. One test skips the
 * driver and calls a presenter directly through a reflective proxy view, to see which thread its
 * callback runs on.
 */
package com.rennevo.usersession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.HomeFragment;
import app.ui.dialog.MedicationManagerDialog;
import app.ui.dialog.NotificationDialogFragment;
import app.ui.dialog.WidgetBottomSheetFragment;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.appointments.activity.AppointmentDetailsActivity;
import com.rennevo.base.PracticeMessageActivity;
import com.rennevo.base.WebViewActivity;
import com.rennevo.deeplink.activity.DeepLinkErrorActivity;
import com.rennevo.deeplink.activity.DeepLinkingActivity;
import com.rennevo.nhs.activity.NhsPromptActivity;
import com.rennevo.profile.widget.MigrationMessageView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import uk.co.patient.rennevo.R;

/** Home, main tabs, More menu and notifications, the prompt tracking and the widget prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, because the tests replace
     * sections of the server state through driver.server().state().
     */
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing UserSessionActivity, so
     * the tests can return to the main screen from inside any flow before starting the next
     * scenario.
     */
    private static void home(AppDriver driver) {
        driver.open(new Intent(driver.app, UserSessionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Depth-first search: each fragment is checked against the type, and only a non-matching
     * fragment has its child fragment manager searched before the next sibling. The first match is
     * returned, or null when nothing in the tree matches. This is how dialogs and sheets shown
     * from nested fragments are found.
     */
    private static Fragment shown(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : shown(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the link with this text inside a shown text, as a user taps a link in a sentence. */
    private static void tapLink(AppDriver driver, String link) {
        // Takes the first shown TextView whose text contains the link word; get(0) throws if no
        // such view is shown.
        TextView view = AppDriver.shownViews(driver.current.getWindow().getDecorView(), TextView.class, shown -> shown.getText().toString().contains(link)).get(0);
        Spanned text = (Spanned) view.getText();
        // indexOf gives the first occurrence, so the span lookup covers exactly that word's range.
        // For example, "Terms and conditions" spans 20 characters from its index.
        int at = text.toString().indexOf(link);
        // Calling the span's onClick directly acts as a tap on the link without touch coordinates.
        // The cast above fails if the text is not a Spanned, and [0] fails if no ClickableSpan
        // lies in that range.
        text.getSpans(at, at + link.length(), ClickableSpan.class)[0].onClick(view);
        // As after every tap in these tests, follow() runs before the resulting screen is
        // asserted.
        driver.follow();
    }

    @Test
    public void homeShowsTheUsersCardsAndTabsAndMore() {
        AppDriver driver = new AppDriver();
        // The first promo card gets a known title, which is later clicked, and its params get the
        // serviceId of the service whose providers are expected to open.
        JsonArray cards = driver.server().state().snapshot("promoCards").getAsJsonArray();
        cards.get(0).getAsJsonObject().addProperty("title", "Travel vaccinations");
        cards.get(0).getAsJsonObject().getAsJsonObject("params").addProperty("serviceId", "svc-travel");
        driver.server().state().replace("promoCards", cards);
        // Sign-in happens after the server edits so that the app loads the changed cards.
        driver.signIn();
        // Printed to the test log to help diagnose a failure of the assertions below.
        System.out.println("home: " + driver.describe() + " " + driver.texts());
        assertTrue(driver.texts().contains("Riverside Medical Practice"));
        assertTrue(driver.texts().contains("Riverside Pharmacy"));
        assertFalse(driver.texts().contains("Home clinical system down message"));
        assertFalse(driver.texts().contains("Service disabled at patient level"));
        driver.closeWidgetTip();
        // The banner, cards and messages scroll with home's sections; only the video call's join bar stands above them.
        ViewGroup homeView = (ViewGroup) shown(((FragmentActivity) driver.current).getSupportFragmentManager(), HomeFragment.class).getView();
        NestedScrollView scroll = homeView.findViewById(R.id.nestedScrollView);
        // Checks the order of the children: the join bar first and the scroll view second.
        assertEquals(Arrays.<View>asList(homeView.findViewById(R.id.section_join_video_appointment), scroll), Arrays.asList(homeView.getChildAt(0), homeView.getChildAt(1)));
        // Exactly two children. The location section sits inside the scroll view, and
        // canScrollVertically(1) is true while content remains below the visible part.
        assertTrue(homeView.getChildCount() == 2 && scroll.findViewById(R.id.astc_location) != null && scroll.canScrollVertically(1));
        // No message card stands on home without words.
        for (MigrationMessageView card : AppDriver.shownViews(homeView, MigrationMessageView.class, card -> true)) {
            // The card's id is the failure message, so a failing assertion names the empty card.
            assertFalse(String.valueOf(card.getId()), AppDriver.shownViews(card, TextView.class, text -> text.getText().length() > 0).isEmpty());
        }
        // The hub section lists its topics' articles and the messages section the latest messages.
        assertTrue(driver.texts().contains("Understanding blood pressure"));
        assertTrue(driver.texts().contains("Blood test results"));
        // The promo card of a service opens that service's providers (at the travel vaccinations' price).
        assertTrue(driver.click("Travel vaccinations"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.careprovider.CareProviderMapFragment);
        assertTrue(driver.texts().toString(), driver.texts().contains("\u00a340.00"));
        home(driver);
        assertTrue(driver.click("Appointments"));
        driver.follow();
        assertTrue(driver.describe(), driver.texts().contains("Select a service"));
        // The care screen shows no practice-message card, and its tab bar opens the main screen on the tapped tab.
        assertFalse(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.text_home_read_more)));
        FragmentActivity care = (FragmentActivity) driver.current;
        // This taps the More tab on the care screen's own tab bar, not on the main screen's bar.
        assertTrue(driver.click(driver.app.getString(R.string.text_navigation_more)));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof UserSessionActivity && driver.visibleFragment() instanceof moreui.MoreFeatureOptionsFragment);
        // The tab ends the care flow that it leaves: Back goes to the main screen, never to the care screen.
        Activity more = driver.current;
        // Presses Back at most three times and stops as soon as the current activity is no longer
        // the More screen. The cap keeps the loop finite if Back never leaves it.
        for (int i = 0; i < 3 && driver.current == more; i++) {
            driver.back();
        }
        // The care activity must be finishing, and the screen reached must be another
        // UserSessionActivity instance, not the More screen itself.
        assertTrue(driver.describe(), care.isFinishing() && driver.current instanceof UserSessionActivity && driver.current != more);
        // The flow bar's Appointments tab keeps Home under the services page: Back shows Home, its tab checked and titled.
        home(driver);
        assertTrue(driver.click("Appointments"));
        driver.follow();
        // Taps the Appointments tab in the flow's bar while the services page is shown; the Back
        // press that follows must then reveal Home.
        assertTrue(driver.click(driver.app.getString(R.string.text_navigation_appointments)));
        driver.follow();
        driver.back();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof HomeFragment && ((TextView) driver.current.findViewById(R.id.tv_user_session_title)).getText().toString().equals(driver.app.getString(R.string.text_navigation_home)));
        assertEquals(R.id.navigation_home, ((RadioGroup) driver.current.findViewById(R.id.user_session_navigation)).getCheckedRadioButtonId());
        home(driver);
        assertTrue(driver.click("More"));
        driver.follow();
        assertTrue(driver.visibleFragment() instanceof moreui.MoreFeatureOptionsFragment);
        assertTrue(driver.click("Messages option"));
        driver.follow();
        assertTrue(driver.texts().contains("Blood test results"));
        // A video appointment (APT-5002) in 10 minutes: the video section says when it starts, and its one button opens its details.
        Date start = new Date(System.currentTimeMillis() + 600_000L);
        JsonArray appointments = driver.startVideoAppointmentAt(start);
        home(driver);
        AppDriver.tap(driver.current.findViewById(R.id.navigation_home));
        driver.settle();
        View video = driver.current.findViewById(R.id.section_join_video_appointment);
        List<String> shown = AppDriver.shownViews(video, TextView.class, text -> true).stream().map(text -> text.getText().toString()).collect(Collectors.toList());
        // The expected text is formatted from the same Date with Locale.UK, for example "Monday,
        // 14:05", so it matches on whatever day and time the test runs.
        assertEquals(Arrays.asList("Your video appointment starts " + new SimpleDateFormat("EEEE, HH:mm", Locale.UK).format(start), "View details"), shown);
        AppDriver.tap(video.findViewById(R.id.button1));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof AppointmentDetailsActivity && driver.texts().contains("Video consultation"));
        // Back home, the next one is face to face (APT-5001): its card names the time, clinician and practice, and offers no video call.
        appointments.remove(1);
        driver.server().state().replace("appointments", appointments);
        driver.back();
        // Home reloads its appointments from the server on its return; wait for the reload.
        for (int i = 0; i < 50 && !driver.texts().contains("Dr Sarah Patel at Riverside Medical Practice"); i++) {
            driver.settle();
        }
        List<String> texts = driver.texts();
        // 3 * 86_400_000 ms is three days ahead. Only that day's weekday name is formatted, and it
        // is joined with the fixed slot "09:30 - 09:40".
        assertTrue(String.valueOf(texts), texts.contains(new SimpleDateFormat("EEEE", Locale.UK).format(new Date(System.currentTimeMillis() + 3 * 86_400_000L)) + ", 09:30 - 09:40")
                && texts.contains("Dr Sarah Patel at Riverside Medical Practice") && !texts.contains("Join video call"));
    }

    /** An article of home's hub section opens its page with the app's utm_source as the link's query. */
    @Test
    public void aHubArticleOnHomeOpensItsPageWithTheUtmSource() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        driver.closeWidgetTip();
        assertTrue(driver.texts().toString(), driver.click("Understanding blood pressure"));
        driver.follow();
        WebView page = AppDriver.views(driver.current.getWindow().getDecorView(), WebView.class).get(0);
        // The expected URL is the article's address with utm_source=PA_ANDROID added as its only
        // query.
        assertEquals("https://app.clinic-app.example/read/bp?utm_source=PA_ANDROID", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void newsletterTermsAndNotifications() {
        AppDriver driver = new AppDriver();
        // Notifications are reported as disabled before sign-in, which is the state in which the
        // notification dialog tapped below is shown.
        Shadows.shadowOf(driver.app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        JsonObject tracking = driver.server().state().snapshot("userTracking").getAsJsonObject();
        // Setting the consent-prompt flag before sign-in brings up the medication manager dialog
        // later in the test.
        tracking.getAsJsonObject("medicationAssistant").addProperty("showMedicationAssistantConsentPrompt", true);
        driver.server().state().replace("userTracking", tracking);
        driver.signIn();
        // Sign-in must open UserSessionActivity exactly once; the recorded screens are printed if
        // it does not.
        assertEquals(String.valueOf(driver.screens), 1, java.util.Collections.frequency(driver.screens, "UserSessionActivity"));
        FragmentManager screens = ((FragmentActivity) driver.current).getSupportFragmentManager();
        AppDriver.tap(((NotificationDialogFragment) shown(screens, NotificationDialogFragment.class)).getBinding().actionButton);
        driver.settle();
        // Robolectric records the permission request instead of answering it, so the test reads
        // the request back here.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(driver.current).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // The permission is granted on the application shadow first, then the result is delivered
        // by hand with the same request code. Without this step, the flow waiting on the answer
        // would not continue.
        Shadows.shadowOf(driver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        driver.current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        driver.follow();
        AppDriver.tap(((MedicationManagerDialog) shown(screens, MedicationManagerDialog.class)).getView().findViewById(R.id.btn_turn_on_medication_manager));
        driver.follow();
        // Turning the feature on must write showMedicationAssistantConsentPrompt = false back to
        // the server.
        assertFalse(driver.server().state().snapshot("userTracking").getAsJsonObject().getAsJsonObject("medicationAssistant").get("showMedicationAssistantConsentPrompt").getAsBoolean());
        // The widget tip must appear once the two prompts have been answered.
        assertNotNull(driver.describe(), shown(screens, WidgetBottomSheetFragment.class));
        driver.closeWidgetTip();
        tapLink(driver, "Terms and conditions");
        assertTrue(driver.describe(), driver.current instanceof WebViewActivity);
        WebView page = driver.current.findViewById(R.id.web_view);
        assertEquals("https://support.clinicportal.example/terms-of-use", Shadows.shadowOf(page).getLastLoadedUrl());
        home(driver);
        // The join button is tapped from a freshly opened home. Both settle() and follow() run
        // before the server's marketing state is read.
        AppDriver.tap(driver.current.findViewById(R.id.join_now_btn));
        driver.settle();
        driver.follow();
        assertTrue(driver.server().state().snapshot("marketing").getAsJsonObject().get("optInForMarketingEmails").getAsBoolean());
        // A dialog tells the user they joined; they close it.
        assertTrue(driver.describe(), driver.click(driver.app.getString(R.string.text_close_button)));
        // The bar with the notifications bell shows on the tabs without a title of their own (More).
        assertTrue(driver.click(driver.app.getString(R.string.text_navigation_more)));
        driver.follow();
        Toolbar toolbar = driver.current.findViewById(R.id.user_session_toolbar);
        View bell = toolbar.getMenu().findItem(R.id.action_notifications).getActionView();
        // The bell's badge counts the alerts; the seeded state gives exactly one.
        assertEquals("1", ((TextView) bell.findViewById(R.id.tv_count)).getText().toString());
        AppDriver.tap(bell);
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.notifications.NotificationsFragment);
        // A row shows the alert's text, and only the alerts have rows (and count on the badge).
        assertTrue(driver.texts().toString(), driver.texts().contains("Flu vaccinations are now available. Book yours today."));
        RecyclerView rows = driver.current.findViewById(R.id.rv_notifications);
        // One adapter row, matching the badge count of 1.
        assertEquals(1, rows.getAdapter().getItemCount());
        // The delete control shows a bin picture, not the plain square, and carries its word.
        ImageView delete = rows.getChildAt(0).findViewById(R.id.iv_delete);
        assertEquals(driver.app.getString(R.string.text_delete), delete.getContentDescription());
        // A GradientDrawable would be the plain square shape. The drawable itself is the failure
        // message.
        assertFalse(String.valueOf(delete.getDrawable()), delete.getDrawable() instanceof GradientDrawable);
        AppDriver.tap(delete);
        driver.follow();
        // Deleting the only row leaves the adapter empty.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void availableUpdateIsOffered() {
        // The cast requires the factory to return the fake manager in this environment. The update
        // is set before the driver is built and before sign-in, so the check made at sign-in sees
        // it.
        FakeAppUpdateManager updates = (FakeAppUpdateManager) AppUpdateManagerFactory.create(org.robolectric.RuntimeEnvironment.getApplication());
        // Marks an update with available version code 2.
        updates.setUpdateAvailable(2);
        AppDriver driver = new AppDriver();
        driver.signIn();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.ui.dialog.InAppUpdateFragment);
    }

    @Test
    public void practiceWelcomeMessageAndALinkToAFeatureThePracticeHasOff() {
        AppDriver driver = new AppDriver();
        // One greeting line followed by the reception line repeated four times, each ending in
        // <br>. That makes five lines, past the three-line limit at which "Read more" appears.
        String welcome = "Welcome to Riverside Medical Practice.<br>" + "Our reception is open from 8am to 6:30pm on weekdays.<br>".repeat(4);
        JsonArray alerts = driver.server().state().snapshot("alerts").getAsJsonArray();
        JsonObject message = new JsonObject();
        message.addProperty("id", 5);
        message.addProperty("message", welcome);
        message.addProperty("gpMessage", "Riverside Medical Practice");
        message.addProperty("alertType", 1);
        alerts.add(message);
        driver.server().state().replace("alerts", alerts);
        JsonObject settings = driver.server().state().snapshot("accountSettings").getAsJsonObject();
        // With messaging turned off, the messages deep link opened below must land on the error
        // screen.
        settings.addProperty("messagingEnabled", false);
        driver.server().state().replace("accountSettings", settings);
        driver.signIn();
        // The practice name is shown with a trailing colon as the message's heading.
        assertTrue(driver.texts().contains("Riverside Medical Practice:"));
        driver.closeWidgetTip();
        // The card shows "Read more" when the message runs past three lines (here five paragraphs).
        AppDriver.tap(driver.current.findViewById(R.id.tv_practice_message_read_more));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof PracticeMessageActivity);
        assertTrue(driver.texts().toString(), !AppDriver.shownViews(driver.current.getWindow().getDecorView(), TextView.class, shown -> shown.getText().toString().contains("Our reception is open")).isEmpty());
        // setClass sends the ACTION_VIEW intent straight to DeepLinkingActivity, whatever other
        // handlers might match the URI.
        driver.open(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.clinic-app.example/messages")).setClass(driver.app, DeepLinkingActivity.class));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof DeepLinkErrorActivity);
        // The error screen's button must return the user to Home.
        AppDriver.tap(driver.current.findViewById(R.id.btn_go_home));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.ui.dialog.HomeFragment);
    }

    @Test
    public void nhsLoginOverlayIsShownOnce() {
        AppDriver driver = new AppDriver();
        JsonObject tracking = driver.server().state().snapshot("userTracking").getAsJsonObject();
        // The prompt flag is set on the server before sign-in so the NHS prompt screen opens once.
        tracking.getAsJsonObject("nhsLoginPromptResponseModel").addProperty("showGPNotSupportedPrompt", true);
        driver.server().state().replace("userTracking", tracking);
        driver.signIn();
        // Counts NhsPromptActivity in the screens recorded since the driver was built: exactly
        // one.
        assertEquals(String.valueOf(driver.screens), 1, java.util.Collections.frequency(driver.screens, "NhsPromptActivity"));
        JsonObject reported = driver.server().state().snapshot("userTracking").getAsJsonObject().getAsJsonObject("nhsLoginPromptResponseModel");
        // After showing the prompt, the app must report the flag back as false.
        assertFalse(reported.toString(), reported.get("showGPNotSupportedPrompt").getAsBoolean());
        // Opening the main screen again must not repeat the prompt, so the count stays at one and
        // Home shows.
        driver.open(new Intent(driver.app, UserSessionActivity.class));
        driver.follow();
        assertEquals(String.valueOf(driver.screens), 1, java.util.Collections.frequency(driver.screens, "NhsPromptActivity"));
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.ui.dialog.HomeFragment);
    }

    /** The practice page's summary changes its views on the main thread, a guardian's badge included. */
    @Test
    public void practiceSummaryShowsAGuardiansBadgeOnTheMainThread() throws Exception {
        // A guardian account with an appointment built from an empty builder is saved into a
        // cache, which is handed to the presenter.
        app.repo.CacheManager cache = new app.repo.CacheManager(null);
        app.config.UserAccount account = new app.config.UserAccount();
        account.setGuardian(true);
        account.setAppointment(new app.config.Appointment.AppointmentBuilder().build());
        cache.save(account);
        List<Boolean> onMain = new java.util.ArrayList<>();
        app.home.MessagesPresenter presenter = new app.home.MessagesPresenter(null, cache);
        // The dynamic proxy implements AppointmentSummaryView and returns null for every call. For
        // showSubmitted, it records whether the calling thread's looper is the main looper.
        presenter.attach((appointment.mvp.AppointmentSummaryView) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {appointment.mvp.AppointmentSummaryView.class}, (view, method, args) -> {
                    if (method.getName().equals("showSubmitted")) {
                        onMain.add(android.os.Looper.myLooper() == android.os.Looper.getMainLooper());
                    }
                    return null;
                }));
        presenter.onConfirm();
        // Polls at most 50 times, sleeping 20 ms each, which is about one second. Each pass idles
        // the main looper so that work posted to it runs, and polling stops once a call has been
        // recorded.
        for (int i = 0; i < 50 && onMain.isEmpty(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Exactly one showSubmitted call, made on the main thread.
        assertEquals(Arrays.asList(true), onMain);
    }

    @Test
    public void contentPreferencePromptIsShownOnceAndTheWidgetTipFollows() {
        AppDriver driver = new AppDriver();
        JsonObject tracking = driver.server().state().snapshot("userTracking").getAsJsonObject();
        tracking.getAsJsonObject("contentPreference").addProperty("showUserConsentPrompt", true);
        driver.server().state().replace("userTracking", tracking);
        driver.signIn();
        driver.settle();
        FragmentManager screens = ((FragmentActivity) driver.current).getSupportFragmentManager();
        // Unlike shown(), this counts every ContentPreferenceDialog among the top-level fragments
        // and their direct children, so a duplicate prompt would make the count 2.
        List<Fragment> prompts = screens.getFragments().stream().flatMap(shown -> java.util.stream.Stream.concat(java.util.stream.Stream.of(shown), shown.getChildFragmentManager().getFragments().stream()))
                .filter(shown -> shown instanceof app.linkage.ContentPreferenceDialog).collect(Collectors.toList());
        assertEquals(driver.describe(), 1, prompts.size());
        // The widget tip must still appear after the content prompt.
        assertNotNull(driver.describe(), shown(screens, WidgetBottomSheetFragment.class));
    }

    /** A proxy with no patient record of their own picks another linked patient on the restricted-user screen and then acts for them. */
    @Test
    public void aProxyWithoutSelfPatientPicksALinkedPatientAndActsForThem() {
        AppDriver driver = new AppDriver();
        JsonObject patients = driver.server().state().snapshot("patients").getAsJsonObject();
        JsonObject tom = patients.getAsJsonArray("patients").get(0).getAsJsonObject();
        tom.addProperty("patientId", "P-200310");
        tom.addProperty("associationType", 2);
        tom.addProperty("forename", "Tom");
        // deepCopy gives Amy an independent JsonObject, so her changes leave Tom's record in the
        // array unchanged.
        JsonObject amy = tom.deepCopy();
        amy.addProperty("patientId", "P-200320");
        amy.addProperty("forename", "Amy");
        patients.getAsJsonArray("patients").add(amy);
        // Tom is the current patient, and the flags describe a user who acts only as a proxy and
        // has no record of their own.
        patients.addProperty("currentPatientId", "P-200310");
        patients.addProperty("hasSelfPatient", false);
        patients.addProperty("hasProxyPatients", true);
        patients.addProperty("hasSelfPatientOnly", false);
        patients.addProperty("userActAsSelf", false);
        patients.addProperty("userActAsProxy", true);
        patients.addProperty("userType", 3);
        driver.server().state().replace("patients", patients);
        driver.signIn();
        // Opens the restricted-user screen through InitializationActivity's screen-name factory.
        driver.open(com.rennevo.initialization.InitializationActivity.createIntentForScreen(driver.app, "RESTRICTED_USER_SCREEN"));
        driver.follow();
        assertTrue(driver.describe(), driver.click("Amy Doe"));
        driver.follow();
        // Picking Amy must change the server's currentPatientId to her id.
        assertEquals("P-200320", driver.server().state().snapshot("patients").getAsJsonObject().get("currentPatientId").getAsString());
        // The proxy alert text is the string resource formatted with the chosen patient's name.
        assertTrue(driver.describe(), driver.texts().contains(driver.app.getString(R.string.alert_proxy_user, "Amy Doe")));
    }
}
