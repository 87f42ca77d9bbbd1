/*
 * Drives the app's sign-in and session flows end to end under Robolectric through an AppDriver,
 * which launches and follows activities and exposes server JSON state through snapshot and
 * replace. Each test seeds or edits that state, taps through screens by their view bindings or
 * labels, then asserts on the visible fragment, the recorded screen names, server counters, rows
 * in the app's database, or the intents the app started. Timer tests swap RxJava's computation
 * scheduler for a TestScheduler so session time can be moved by hand. resetHost undoes that swap
 * and resets the server after every test, so no test inherits another's clock or data.
 */
package com.rennevo.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ListScreenBinding4;
import app.databinding.SimpleTextBinding;
import app.config.UserAccount;
import app.contact.MfaAction;
import app.linkage.AccountDetailsFragment;
import app.linkage.MfaPromptFragment;
import app.linkage.SignOutDialogFragment;
import app.mapper3.ContactInfoMapper;
import app.payment.CustomDialogFragment;
import app.profile.UserProfile;
import app.ui2.BiometricEnableFragment;
import app.ui2.BiometricSuccessFragment;
import app.ui2.OnBoardingFragment;
import app.ui2.VerifyEmailWarningFragment;

import app.repo.PreferenceKeys;

import com.rennevo.AppDriver;
import com.rennevo.BuildPreferenceActivity;
import com.rennevo.deeplink.activity.DeepLinkingActivity;
import com.rennevo.renriza.activity.RenriZaActivity;
import com.rennevo.startup.StartupActivity;
import com.rennevo.usersession.UserSessionActivity;
import com.rennevo.widgets.widgetprovider.OrderStatusWidget;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import uk.co.patient.rennevo.R;

/** Sign-in and the session through the app's own screens and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @After
    public void resetHost() {
        // Passing null restores RxJava's default computation scheduler. Without this, a
        // TestScheduler installed by a timer test would stay in place, and later tests' timers
        // would only fire when someone advanced that clock.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        AppDriver.resetServer();
    }

    /**
     * Launches the app and follows the first started activity. The cast throws ClassCastException
     * if startup lands anywhere but SSOLoginActivity, so a changed startup route fails here rather
     * than at a later tap.
     */
    private static SSOLoginActivity loginScreen(AppDriver driver) {
        driver.launch();
        driver.follow();
        return (SSOLoginActivity) driver.current;
    }

    /** What the device's biometric prompt hands back when the fingerprint matches. */
    private static BiometricPrompt.AuthenticationResult biometricSuccess() {
        // The test cannot call AuthenticationResult's constructor directly, so the (CryptoObject,
        // int) constructor is opened by reflection. A null crypto object with the biometric result
        // type stands for a plain fingerprint match with no key attached.
        try {
            Constructor<BiometricPrompt.AuthenticationResult> c = BiometricPrompt.AuthenticationResult.class
                    .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
            c.setAccessible(true);
            return c.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC);
        } catch (ReflectiveOperationException e) {
            // The checked reflection failure is wrapped so callers need no throws clause, and a
            // renamed or removed constructor still fails the test loudly.
            throw new IllegalStateException(e);
        }
    }

    private static List<String> dialogTexts(AppDriver driver) {
        // get(0) throws if the activity holds no fragments. The assertion below requires that
        // first fragment to be the app's CustomDialogFragment, and prints the fragment if it is
        // not.
        Fragment dialog = ((FragmentActivity) driver.current).getSupportFragmentManager().getFragments().get(0);
        assertTrue(String.valueOf(dialog), dialog instanceof CustomDialogFragment);
        List<String> out = new ArrayList<>();
        // Only TextViews with non-empty text are kept, so blank placeholders never appear in the
        // returned list.
        for (TextView text : AppDriver.views(dialog.getView(), TextView.class, shown -> shown.getText().length() > 0)) {
            out.add(text.getText().toString());
        }
        return out;
    }

    /** The seeded patient has seen the onboarding, so the sign-in goes on to the account checks. */
    private static void onboardingDone(AppDriver driver) {
        // The edited onboarding object is written back with replace before any sign-in, so the
        // server already reports the tour as completed when the app asks.
        JsonObject onboarding = driver.server().state().snapshot("onboarding").getAsJsonObject();
        onboarding.addProperty("completed", true);
        driver.server().state().replace("onboarding", onboarding);
    }

    @Test
    public void twoStepPromptIsSkippedThenTheEmailWarningLeadsToAccountDetails() {
        AppDriver driver = new AppDriver();
        onboardingDone(driver);
        // With the email unverified, the email warning screen follows the two-step prompt. Status
        // 0 with show-setup true and a deadline makes the app show the set-up prompt, and the
        // asserted text shows the deadline rendered as day, short month and year.
        driver.server().state().setEmailVerified(false);
        JsonObject account = driver.server().state().snapshot("account").getAsJsonObject();
        JsonObject mfa = account.getAsJsonObject("mfaDetails");
        mfa.addProperty("mfaStatus", 0);
        mfa.addProperty("mfaMemwordShowSetup", true);
        mfa.addProperty("mfaMemWordDeadline", "2099-06-01T00:00:00");
        driver.server().state().replace("account", account);
        driver.signIn();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof MfaPromptFragment);
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Set up a memorable word to keep your account safe. Please set it by 01 Jun 2099."));
        // leftText on the prompt is the skip action. The server records each skip, so exactly one
        // tap must leave skipCount at 1.
        AppDriver.tap(((MfaPromptFragment) driver.visibleFragment()).getBinding().leftText);
        driver.follow();
        assertEquals(1, driver.server().state().snapshot("account").getAsJsonObject().getAsJsonObject("mfaDetails").get("skipCount").getAsInt());
        assertTrue(driver.describe(), driver.visibleFragment() instanceof VerifyEmailWarningFragment);
        assertTrue(String.valueOf(driver.texts()), String.valueOf(driver.texts()).contains("Please verify jane.doe@example.com"));
        AppDriver.tap(((VerifyEmailWarningFragment) driver.visibleFragment()).getBinding().doneButton);
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AccountDetailsFragment);
    }

    @Test
    public void twoStepRulesReadTheAccountsMfaDetailsAndBuildTheSetupAddress() {
        UserProfile profile = new Gson().fromJson("{\"firstName\":\"Jane\",\"surname\":\"Doe\",\"gender\":\"UNKNOWN\","
                + "\"quarantine\":false,\"mfaDetails\":{\"mfaStatus\":2,\"mfaMemWordDeadline\":\"2099-06-01T00:00:00\","
                + "\"mfaMemwordSetupSkipable\":false,\"mfaMemwordShowSetup\":true}}", UserProfile.class);
        // The profile JSON is parsed by Gson and mapped into a fresh UserAccount. mfaStatus 2
        // gives an active, MFA-enabled account whose remaining value resolves to CHANGE. The
        // deadline string passes unchanged into getMfaToken, and the skippable flag carries over
        // as false.
        UserAccount account = new ContactInfoMapper(new UserAccount()).map(profile);
        assertTrue(account.isActive() && account.isMfaEnabled());
        assertEquals(MfaAction.CHANGE, MfaAction.getStatus(account.getMfaRemaining()));
        assertEquals("2099-06-01T00:00:00", account.getMfaToken());
        assertFalse(account.isMfaSkippable());
        // A profile with no mfaDetails object at all maps to an account that is not MFA-enabled.
        assertFalse(new ContactInfoMapper(new UserAccount()).map(new Gson().fromJson(
                "{\"firstName\":\"J\",\"surname\":\"D\",\"gender\":\"F\"}", UserProfile.class)).isMfaEnabled());

        // SET's value is concatenated with an empty string because the URL builder takes a String.
        // The assertion on the action parameter shows that value becomes "1". The rest of the
        // checks pin the host, path, user id, login prompt and return path.
        Uri setup = Uri.parse(new MfaPromptFragment().buildEditAccountUrl(MfaAction.SET.getValue() + "", "guid-1"));
        assertEquals("account.clinic-app.example", setup.getHost());
        assertEquals("/account/edit", setup.getPath());
        assertEquals("1", setup.getQueryParameter("action"));
        assertEquals("guid-1", setup.getQueryParameter("userId"));
        assertEquals("login", setup.getQueryParameter("prompt"));
        assertEquals("/home", setup.getQueryParameter("returnUrl"));
    }

    @Test
    public void environmentSwitchSendsTheSignInToThatEnvironment() {
        AppDriver driver = new AppDriver();
        try {
            // The build preference screen is opened with the Beta variant. Cancel on the login
            // screen that follows starts the browser sign-in, whose host must then belong to the
            // beta environment.
            driver.open(new Intent(driver.app, BuildPreferenceActivity.class).putExtra("buildVariant", "Beta"));
            driver.follow();
            AppDriver.tap(((SSOLoginActivity) driver.current).getBinding().cancelButton);
            driver.settle();
            // getNextStartedActivity removes the intent the tap started and opens it.
            // peekNextStartedActivity then reads the browser intent that screen started, without
            // removing it.
            driver.open(shadowOf(driver.app).getNextStartedActivity());
            Intent browser = shadowOf(driver.app).peekNextStartedActivity();
            assertEquals("accounts-beta.clinic-app.example", browser.getData().getHost());
        } finally {
            // ENVIRONMENT is a static value, so it is put back to production in finally. This runs
            // even when an assertion fails, and keeps later tests off the beta hosts.
            PreferenceKeys.ENVIRONMENT = "production";
        }
    }

    @Test
    public void registerOpensTheProvidersRegistrationPage() {
        AppDriver driver = new AppDriver();
        // On the login screen, confirmButton is the register action. The browser intent it leads
        // to must carry action=registration.
        AppDriver.tap(loginScreen(driver).getBinding().confirmButton);
        driver.settle();
        driver.open(shadowOf(driver.app).getNextStartedActivity());
        Intent browser = shadowOf(driver.app).peekNextStartedActivity();
        assertNotNull(browser);
        Uri page = browser.getData();
        assertEquals("registration", page.getQueryParameter("action"));
        driver.follow();
        System.out.println("Screens: " + driver.screens);
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("browser sign-in"));
    }

    @Test
    public void completedOnboardingIsStoredAndSkippedAtTheNextSignIn() {
        AppDriver driver = new AppDriver();
        // A first sign-in runs the onboarding to completion. The server then stores completed as
        // true, and the tab layout is checked against the session screen's content container.
        assertTrue(driver.signIn() instanceof UserSessionActivity);
        tabsUnderTheContent(driver, R.id.content_container);
        assertTrue(driver.server().state().snapshot("onboarding").getAsJsonObject().get("completed").getAsBoolean());
        // The app's SQLite file is opened directly with flags 0, which is read-write. Sign-in must
        // leave exactly one global settings row and at least one stored regexp row.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(driver.app.getDatabasePath("RenneVo.db").getPath(), null, 0);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "GlobalSettingsEntity"));
        assertTrue(DatabaseUtils.queryNumEntries(db, "RegexpsEntity") > 0);
        // A second sign-in from the login screen must go straight to UserSessionActivity, because
        // the stored completed flag skips the tour.
        AppDriver.tap(loginScreen(driver).getBinding().cancelButton);
        driver.follow();
        System.out.println("Screens: " + driver.screens + " now " + driver.describe());
        assertTrue(driver.describe(), driver.current instanceof UserSessionActivity);
        // The Appointments tab opens the care flow: no "Try again" under its good results.
        assertTrue(driver.click(driver.app.getString(R.string.text_navigation_appointments)));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof RenriZaActivity);
        assertFalse(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.action_retry_flow_creation)));
        tabsUnderTheContent(driver, R.id.container_fragment);
    }

    @Test
    public void onboardingPagesShowTheirDescriptions() {
        AppDriver driver = new AppDriver();
        loginScreen(driver);
        assertTrue(driver.click(driver.app.getString(R.string.action_sign_in)));
        driver.follow();
        // Up to three extra follows allow intermediate screens before the tour appears. The bound
        // keeps the loop finite, so a missing tour fails at the assertion below.
        for (int i = 0; i < 3 && !(driver.visibleFragment() instanceof OnBoardingFragment); i++) {
            driver.follow();
        }
        assertTrue(driver.describe(), driver.visibleFragment() instanceof OnBoardingFragment);
        // The first page shows its description; Next shows the next page's.
        assertTrue(driver.texts().toString(), driver.texts().contains("See and book GP appointments."));
        assertTrue(driver.click(driver.app.getString(R.string.text_next)));
        driver.settle();
        // One tap on Next must move the pager from index 0 to 1, and the second page's description
        // must then be shown.
        ViewPager pager = driver.current.findViewById(R.id.vp_on_boarding);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(driver.texts().toString(), driver.texts().contains("Request your medication in a few taps."));
        // Skip shows its word and leaves the tour as skipped.
        assertTrue(driver.texts().toString(), driver.click("Skip"));
        driver.follow();
        assertFalse(driver.describe(), driver.visibleFragment() instanceof OnBoardingFragment);
        // Skipping leaves the tour and records lastStatusId as STATUS_SKIPPED on the server.
        assertEquals(OnBoardingFragment.STATUS_SKIPPED, driver.server().state().snapshot("onboarding").getAsJsonObject().get("lastStatusId").getAsInt());
    }

    /** Each tab of the navigation bar shows its label on one line, under the screen's content and inside the screen. */
    private static void tabsUnderTheContent(AppDriver driver, int contentId) {
        // Positions are window coordinates from getLocationInWindow, where index 1 is y. Each
        // tab's top must be at or below the content's bottom. For example, content at y=100 with
        // height 1500 means every tab top must be at least 1600. Each tab's bottom must also fit
        // within the decor view's height, and its label must take one line.
        View content = driver.current.findViewById(contentId);
        int[] contentAt = new int[2];
        content.getLocationInWindow(contentAt);
        // The predicate accepts every RadioButton that shownViews returns under the navigation
        // bar.
        for (RadioButton tab : AppDriver.shownViews(driver.current.findViewById(R.id.user_session_navigation), RadioButton.class, t -> true)) {
            int[] at = new int[2];
            tab.getLocationInWindow(at);
            assertTrue(tab.getText() + " at " + at[1], at[1] >= contentAt[1] + content.getHeight()
                    && at[1] + tab.getHeight() <= driver.current.getWindow().getDecorView().getHeight());
            assertEquals(tab.getText().toString(), 1, tab.getLineCount());
        }
    }

    @Test
    public void biometricSignInIsOfferedEnabledAndUsedNextTime() {
        AppDriver driver = new AppDriver();
        // With biometrics reported as enrolled, the app offers to enable biometric sign-in right
        // after the first sign-in.
        driver.setBiometricsEnrolled(true);
        AppDriver.tap(loginScreen(driver).getBinding().cancelButton);
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof BiometricEnableFragment);
        AppDriver.tap(((BiometricEnableFragment) driver.visibleFragment()).getBinding().buttonCta);
        driver.follow();
        System.out.println("After enable: " + driver.describe() + " " + driver.texts());
        assertTrue(driver.describe(), driver.visibleFragment() instanceof BiometricSuccessFragment);
        SSOLoginActivity login = loginScreen(driver);
        System.out.println("Login shows: " + driver.texts());
        // Tapping footerLayout starts biometric sign-in, and settle lets the prompt come up. The
        // crafted success result is then handed straight to the login screen's authenticate
        // method.
        AppDriver.tap(login.getBinding().footerLayout);
        driver.settle();
        login.authenticate(biometricSuccess());
        driver.follow();
        System.out.println("Screens: " + driver.screens + " now " + driver.describe());
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("AuthorizationActivity init_screen"));
        // Steps through at most ten onboarding pages. It taps Next, or Done when no Next label is
        // found, and stops as soon as the tour is gone.
        for (int page = 0; page < 10 && driver.visibleFragment() instanceof OnBoardingFragment; page++) {
            if (!driver.click(driver.app.getString(R.string.text_next))) driver.click(driver.app.getString(R.string.text_onboarding_done));
            driver.follow();
        }
        // Signed in with biometrics, the home screen's order-status widget shows the latest order, its words apart, and its progress.
        JsonArray requests = driver.server().state().snapshot("prescriptionRequests").getAsJsonArray();
        // The first prescription request is marked current with progress 80. The widget should
        // then show that order and set its progress bar to 80.
        requests.get(0).getAsJsonObject().addProperty("isCurrent", true);
        requests.get(0).getAsJsonObject().getAsJsonObject("orderTrackingDetails").addProperty("progress", 80);
        driver.server().state().replace("prescriptionRequests", requests);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(driver.app));
        // The same widget id is bound here, passed in the update extras and read back with
        // getViewFor. All three must match or the widget view is not found.
        widgets.bindAppWidgetId(7, new ComponentName(driver.app, OrderStatusWidget.class));
        // An ACTION_APPWIDGET_UPDATE broadcast makes AppWidgetProvider.onReceive call onUpdate for
        // the ids listed in the extras.
        new OrderStatusWidget().onReceive(driver.app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(driver.app, OrderStatusWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        View widget = widgets.getViewFor(7);
        // Attaching the widget view to a set-up activity gets it laid out, so getLeft and getRight
        // below return real positions.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(widget);
        // The tracker appears only once the order data has loaded. Up to twenty settles give it
        // time, and the assertion after the loop reports a timeout.
        for (int i = 0; i < 20 && widget.findViewById(R.id.order_tracker).getVisibility() != View.VISIBLE; i++) {
            driver.settle();
        }
        assertEquals(View.VISIBLE, widget.findViewById(R.id.order_tracker).getVisibility());
        assertEquals("Issued", ((TextView) widget.findViewById(R.id.progressStatusText)).getText().toString());
        assertEquals(80, ((ProgressBar) widget.findViewById(R.id.orderProgressViewGreen)).getProgress());
        TextView initials = widget.findViewById(R.id.user_name_avatar), name = widget.findViewById(R.id.user_Name);
        assertEquals("JD", initials.getText().toString());
        assertEquals("Jane Doe", name.getText().toString());
        // The name must start right of the initials' right edge, so the avatar and name never
        // overlap.
        assertTrue(initials.getRight() + " < " + name.getLeft(), name.getLeft() > initials.getRight());
        assertEquals("+ 1 Medications", ((TextView) widget.findViewById(R.id.noOfMedication)).getText().toString());
    }

    @Test
    public void lockedAccountNoticeOffersSupport() {
        AppDriver driver = new AppDriver();
        // The error intent carries a LockedAccountError. The login screen must show it as a
        // CustomDialogFragment containing the locked-account text.
        driver.open(SSOLoginActivity.createErrorIntent(driver.app, new SSOLoginActivity.ErrorType.LockedAccountError()));
        List<String> texts = dialogTexts(driver);
        System.out.println("Locked: " + texts);
        assertTrue(texts.contains(driver.app.getString(R.string.login_text_account_is_locked)));
        // The support label is searched only inside the dialog's own view, so a same-named label
        // elsewhere on screen cannot satisfy the click.
        assertTrue(driver.click(((FragmentActivity) driver.current).getSupportFragmentManager().getFragments().get(0).getView(),
                driver.app.getString(R.string.contact_support)));
        driver.follow();
        System.out.println("Locked: " + driver.screens);
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("WebViewActivity"));
    }

    @Test
    public void helpOnTheSignInScreenOpensTheSupportPage() {
        AppDriver driver = new AppDriver();
        // subtitleText on the login screen is the help action. Tapping it must open the support
        // page in WebViewActivity.
        AppDriver.tap(loginScreen(driver).getBinding().subtitleText);
        driver.follow();
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("WebViewActivity"));
    }

    @Test
    public void reLoginScreenShowsTheErrorAndSignsInAgain() {
        AppDriver driver = new AppDriver();
        // The RE_LOGIN_SCREEN error intent routes to ReLoginActivity, which shows the given
        // message. Its action button must pass through the logout screen and back to login.
        driver.open(AuthorizationActivity.createErrorIntent(driver.app, "RE_LOGIN_SCREEN", "Service is down"));
        driver.follow();
        assertTrue(driver.texts().contains("Service is down"));
        AppDriver.tap(((ReLoginActivity) driver.current).binding.actionButton);
        driver.follow();
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("AuthorizationActivity sso_logout_screen"));
        assertTrue(driver.describe(), driver.current instanceof SSOLoginActivity);
    }

    @Test
    public void loginLinkOpensSignInWithTheLinkedUser() {
        AppDriver driver = new AppDriver();
        // The plus in the id is percent-encoded in the link. It must reach the browser's emailId
        // parameter as a literal plus, not as a space or as the encoded form.
        driver.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.clinic-app.example/login?id=linked.user%2Bclinic@example.com"))
                .setClass(driver.app, DeepLinkingActivity.class));
        driver.follow();
        AppDriver.tap(((SSOLoginActivity) driver.current).getBinding().header.btnReAuthSignIn);
        driver.settle();
        driver.open(shadowOf(driver.app).getNextStartedActivity());
        Intent browser = shadowOf(driver.app).peekNextStartedActivity();
        assertEquals("linked.user+clinic@example.com", browser.getData().getQueryParameter("emailId"));
    }

    @Test
    public void signOutFromTheProfileEndsTheSession() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        driver.closeWidgetTip();
        // The open-session count is read before sign-out, so the assertion below can require
        // exactly one session to end.
        int open = driver.server().openSessionCount();
        driver.click("More");
        // The visible fragment's binding field is read by reflection, using the fragment's runtime
        // class. Its actionView leads to the screen holding btn_sign_out.
        AppDriver.tap(((ListScreenBinding4) binding(driver.visibleFragment(), driver.visibleFragment().getClass())).actionView);
        driver.follow();
        AppDriver.tap(driver.current.findViewById(R.id.btn_sign_out));
        driver.settle();
        // The confirmation dialog is looked up by its tag. textView4 in its binding is the confirm
        // action that starts the logout flow.
        Fragment dialog = ((FragmentActivity) driver.current).getSupportFragmentManager().findFragmentByTag("SIGN_OUT_DIALOG_SCREEN");
        System.out.println("Dialog: " + driver.describe() + " " + dialog);
        AppDriver.tap(((SimpleTextBinding) binding(dialog, SignOutDialogFragment.class)).textView4);
        driver.follow();
        System.out.println("Signout: " + driver.screens + " " + driver.describe() + " open " + open + "->" + driver.server().openSessionCount());
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("AuthorizationActivity sso_logout_screen"));
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("SSOLogoutActivity"));
        assertEquals(open - 1, driver.server().openSessionCount());
        // returnResult must report true before the flow can finish. Afterwards the login screen is
        // current and the global settings table is empty.
        assertTrue(driver.returnResult());
        driver.follow();
        System.out.println("Signed out: " + driver.screens + " " + driver.describe());
        assertTrue(driver.describe(), driver.current instanceof SSOLoginActivity);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(driver.app.getDatabasePath("RenneVo.db").getPath(), null, 0);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "GlobalSettingsEntity"));
    }

    @Test
    public void signOutEndsWhenTheUserClosesTheBrowserStep() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        driver.closeWidgetTip();
        driver.click("More");
        AppDriver.tap(((ListScreenBinding4) binding(driver.visibleFragment(), driver.visibleFragment().getClass())).actionView);
        driver.follow();
        AppDriver.tap(driver.current.findViewById(R.id.btn_sign_out));
        driver.settle();
        Fragment dialog = ((FragmentActivity) driver.current).getSupportFragmentManager().findFragmentByTag("SIGN_OUT_DIALOG_SCREEN");
        AppDriver.tap(((SimpleTextBinding) binding(dialog, SignOutDialogFragment.class)).textView4);
        // The app's screens open up to the provider's sign-out page, which the user then closes with Back.
        for (int i = 0; i < 40 && !driver.current.getClass().getName().startsWith("net.openid.appauth."); i++) {
            driver.settle();
            Intent next = shadowOf(driver.app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                driver.open(next);
            }
        }
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("SSOLogoutActivity"));
        // The provider's sign-out page is started as an ACTION_VIEW intent. Back on the AppAuth
        // screen stands for the user closing it, and the flow must still end on the login screen.
        Intent browser = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        driver.current.onBackPressed();
        assertTrue(driver.returnResult());
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof SSOLoginActivity);
    }

    /**
     * getDeclaredField sees only fields declared on the given class, not inherited ones. Callers
     * therefore pass the class that declares binding, and a wrong class throws
     * IllegalStateException.
     */
    private static Object binding(Fragment fragment, Class<?> type) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField("binding");
            f.setAccessible(true);
            return f.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void inactivitySignsOutWhenTheSessionTimerRunsOut() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        // The TestScheduler is installed after sign-in, so only computation timers requested from
        // now on run on it. onUserInteraction then starts the inactivity countdown on this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        driver.current.onUserInteraction();
        // Nine seconds is short of the timeout, so the session screen must still be current. The
        // further ten minutes runs the timer out and forces the logout route.
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        driver.settle();
        assertTrue(driver.describe(), driver.current instanceof UserSessionActivity);
        clock.advanceTimeBy(10, TimeUnit.MINUTES);
        driver.follow();
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("AuthorizationActivity sso_logout_screen"));
        assertTrue(driver.describe(), driver.current instanceof SSOLoginActivity);
    }

    @Test
    public void sessionIsKeptAliveUntilTheProviderRefusesTheRefresh() {
        AppDriver driver = new AppDriver();
        // The access token lasts sixty seconds. The clock is installed before sign-in, so the
        // refresh timer is scheduled on it from the start.
        driver.server().state().setAccessTokenLifetimeSeconds(60);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        driver.signIn();
        int signIns = driver.server().state().snapshot("user").getAsJsonObject().get("signInCount").getAsInt();
        // Sixty-one seconds passes the token lifetime. The refresh that follows counts as one more
        // sign-in on the server, and the session screen stays current.
        clock.advanceTimeBy(61, TimeUnit.SECONDS);
        driver.follow();
        System.out.println("KeepAlive: " + driver.screens + " " + driver.describe() + " " + signIns + " -> "
                + driver.server().state().snapshot("user"));
        assertEquals(signIns + 1, driver.server().state().snapshot("user").getAsJsonObject().get("signInCount").getAsInt());
        assertTrue(driver.describe(), driver.current instanceof UserSessionActivity);
        // After all server sessions end, the next refresh is refused. Sixty-one more seconds then
        // sends the app through the logout screen back to login.
        driver.server().endAllSessions();
        clock.advanceTimeBy(61, TimeUnit.SECONDS);
        driver.follow();
        assertTrue(String.valueOf(driver.screens), driver.screens.contains("AuthorizationActivity sso_logout_screen"));
        driver.returnResult();
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof SSOLoginActivity);
    }
}
