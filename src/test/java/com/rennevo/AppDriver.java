package com.rennevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.hardware.biometrics.BiometricManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import app.ui2.BiometricEnableFragment;
import app.ui2.OnBoardingFragment;

import com.rennevo.initialization.InitializationActivity;
import com.rennevo.startup.StartupActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import net.openid.appauth.RedirectUriReceiverActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import stub.keystore.AndroidKeyStoreProvider;
import stub.server.StubServer;

import uk.co.patient.rennevo.R;

/**
 * The host's side of a run: starts the backend and sign-in stand-ins, launches the launcher activity
 * and follows the screens the app starts, doing the browser's part of the OpenID sign-in.
 */
public final class AppDriver {
    private static final String BROWSER = "org.example.browser";

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<String> screens = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final Map<Activity, Intent> startIntents = new HashMap<>();
    private final Map<Activity, Activity> starters = new HashMap<>();
    public Activity current;
    private boolean widgetTipClosed;

    public AppDriver() {
        StubServer.start();
        AndroidKeyStoreProvider.install();
        installBrowser();
        setBiometricsEnrolled(false);
        forgetFileProviderFolders();
        startFirebase();
    }

    /**
     * The system creates the manifest's content providers as the app starts; Robolectric leaves that to
     * the host. FirebaseInitProvider starts FirebaseApp (once per test: FirebaseApp keeps its apps statically).
     */
    private void startFirebase() {
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        // Picasso's PicassoProvider hands Picasso.get() its context in the same way.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
    }

    /** androidx's FileProvider keeps the folders it shares in a static cache across tests, while each test gets new folders. */
    private static void forgetFileProviderFolders() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the device has a fingerprint enrolled (the sign-in offers biometric sign-in only then). */
    public void setBiometricsEnrolled(boolean enrolled) {
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(enrolled);
    }

    /** Puts the backend stand-in's data back to its seed between runs, and drops App Center's SDK state. */
    public static void resetServer() {
        if (StubServer.get() != null) {
            StubServer.get().resetState();
            StubServer.get().state().setClientSettingsUnavailable(false);
        }
        forgetAppCenter();
    }

    /**
     * App Center keeps its SDK statically, bound to the app that started it (its database, its crash
     * handler); it is dropped between runs, so that the next run's app starts it anew as a new process does.
     */
    private static void forgetAppCenter() {
        try {
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            if (handler != null && handler.getClass().getName().startsWith("com.microsoft.appcenter.")) {
                Method unregister = handler.getClass().getDeclaredMethod("unregister");
                unregister.setAccessible(true);
                unregister.invoke(handler);
            }
            for (Class<?> sdk : new Class<?>[] {AppCenter.class, Analytics.class, Crashes.class}) {
                Method unset = sdk.getDeclaredMethod("unsetInstance");
                unset.setAccessible(true);
                unset.invoke(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public StubServer server() {
        return StubServer.get();
    }

    /** Moves the stand-in's video appointment (APT-5002) to start at the given time, for ten minutes; returns the appointments. */
    public JsonArray startVideoAppointmentAt(Date start) {
        JsonArray appointments = server().state().snapshot("appointments").getAsJsonArray();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
        appointments.get(1).getAsJsonObject().addProperty("start", iso.format(start));
        appointments.get(1).getAsJsonObject().addProperty("end", iso.format(new Date(start.getTime() + 600_000L)));
        server().state().replace("appointments", appointments);
        return appointments;
    }

    private void installBrowser() {
        PackageInfo info = new PackageInfo();
        info.packageName = BROWSER;
        info.signatures = new Signature[] {new Signature("01")};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = BROWSER;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName browser = new ComponentName(BROWSER, BROWSER + ".Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the launcher activity and follows the app until it waits for the user. */
    public Activity launch() {
        return open(new Intent(app, StartupActivity.class));
    }

    /** Sets the stand-in's auto sign-out timeout (seconds) to an hour: longer than a test's walk. */
    public void keepSessionOpen() {
        JsonObject settings = server().state().snapshot("globalSettings").getAsJsonObject();
        settings.addProperty("autoLogoutTimeout", 3600);
        server().state().replace("globalSettings", settings);
    }

    /** Opens the profile and settings menu from the More tab. */
    public void openProfile() {
        closeWidgetTip();
        click(app.getString(R.string.text_navigation_more));
        follow();
        tap(current.findViewById(R.id.tv_open_profile));
        follow();
    }

    /** Opens this entry of the More menu, scrolling the menu's list to it as a user does; false when it has none. */
    public boolean openMoreOption(String text) {
        closeWidgetTip();
        click(app.getString(R.string.text_navigation_more));
        follow();
        RecyclerView options = current.findViewById(R.id.rv_features);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            options.scrollToPosition(i);
            settle();
            if (click(options, text)) {
                follow();
                return true;
            }
        }
        return false;
    }

    /** Whether the stand-in holds the user's consent of that type as given. */
    public boolean optedIn(String consentType) {
        for (JsonElement consent : server().state().snapshot("consents").getAsJsonObject().getAsJsonArray("consents")) {
            if (consentType.equals(consent.getAsJsonObject().get("consentType").getAsString())) {
                return consent.getAsJsonObject().get("isOptedIn").getAsBoolean();
            }
        }
        return false;
    }

    /** Signs in with the seeded user and returns the screen the app lands on. */
    public Activity signIn() {
        launch();
        follow();
        click(app.getString(R.string.action_sign_in));
        follow();
        // On a loaded machine a step of the sign-in may take longer than follow()'s quiet time.
        for (int i = 0; i < 3 && (current instanceof StartupActivity || current instanceof InitializationActivity
                || current.getClass().getName().startsWith("net.openid.appauth.")); i++) {
            follow();
        }
        if (visibleFragment() instanceof BiometricEnableFragment) {
            tap(((BiometricEnableFragment) visibleFragment()).getBinding().btnRemindLater);
            follow();
        }
        for (int page = 0; page < 10 && visibleFragment() instanceof OnBoardingFragment; page++) {
            if (!current.findViewById(R.id.btn_on_board_next).getGlobalVisibleRect(new Rect())) {
                throw new AssertionError("the onboarding's Next stands off the screen");
            }
            if (!click(app.getString(R.string.text_next))) {
                click(app.getString(R.string.text_onboarding_done));
            }
            follow();
        }
        return current;
    }

    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> running = running(type);
            boolean toTop = (intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0;
            if (running != null && toTop) {
                leave(running.get());
                running.newIntent(intent);
                if (running.get() != current) {
                    running.restart();
                }
                running.resume();
                current = running.get();
            } else {
                Activity starter = current;
                leave(null);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                controllers.add(controller);
                current = controller.get();
                startIntents.put(current, intent);
                starters.put(current, starter);
            }
            screens.add(type.getSimpleName() + screenKey(intent));
            System.out.println("screen: " + type.getSimpleName() + screenKey(intent));
            settle();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hands the result of the last finished activity back to the activity that started it for a result,
     * which then comes to the front again (as Android does on the finished one's return); false when none
     * waits.
     */
    public boolean returnResult() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> done = controllers.get(i);
            Activity finished = done.get();
            Activity starter = starters.get(finished);
            if (!finished.isFinishing() || starter == null || running(starter.getClass()) == null
                    || running(starter.getClass()).get() != starter) {
                continue;
            }
            ActivityController<? extends Activity> back = running(starter.getClass());
            starters.remove(finished);
            try {
                shadowOf(starter).receiveResult(startIntents.get(finished), shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
            } catch (RuntimeException notForResult) {
                continue;
            }
            if (current == finished && !finished.isDestroyed()) {
                done.pause().stop().destroy();
            }
            if (starter != current) {
                leave(starter);
                back.restart().resume();
            }
            current = starter;
            screens.add(starter.getClass().getSimpleName() + " (result)");
            settle();
            return true;
        }
        return false;
    }

    /** Presses Back; when the screen finishes, the one that started it comes to the front again, as Android does. */
    public Activity back() {
        ((FragmentActivity) current).getOnBackPressedDispatcher().onBackPressed();
        settle();
        Activity below = starters.get(current);
        while (below != null && below.isFinishing()) {
            below = starters.get(below);
        }
        for (ActivityController<? extends Activity> controller : controllers) {
            if (current.isFinishing() && controller.get() == below && !below.isFinishing() && !below.isDestroyed()) {
                leave(below);
                controller.restart().resume();
                current = below;
                screens.add(below.getClass().getSimpleName() + " (back)");
                settle();
                break;
            }
        }
        return current;
    }

    private ActivityController<? extends Activity> running(Class<? extends Activity> type) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get().getClass() == type && !controller.get().isFinishing() && !controller.get().isDestroyed()) {
                return controller;
            }
        }
        return null;
    }

    /** The current screen goes to the background (or away, when it finished) as another one opens. */
    private void leave(Activity next) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == current && current != next && !current.isDestroyed()) {
                controller.pause().stop();
                if (current.isFinishing()) {
                    controller.destroy();
                }
            }
        }
    }

    private static String screenKey(Intent intent) {
        String key = intent.getStringExtra("START_SCREEN_KEY");
        return key == null ? "" : " " + key;
    }


    /** Runs the main looper and background work for a while. */
    public void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pause(20);
        }
    }

    /**
     * Follows the activities the app starts (and the browser step of the sign-in) until none is started
     * for a few seconds, and returns the last one.
     */
    public Activity follow() {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 4000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                pause(50);
                continue;
            }
            quietSince = System.currentTimeMillis();
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
            } else if (next.getComponent() != null && next.getComponent().getClassName().startsWith("net.openid.appauth.")) {
                open(next);
            } else if (Intent.ACTION_VIEW.equals(next.getAction()) && next.getData() != null
                    && StubServer.SSO_HOST.equals(next.getData().getHost())) {
                browse(next.getData());
            } else {
                screens.add("(outside the app: " + next + ")");
            }
        }
        return current;
    }

    /** The browser's part: the user signs in on the provider's page, which redirects back to the app. */
    private void browse(Uri authorizeUrl) {
        try {
            leave(null);
            String redirect = server().browserSignIn(authorizeUrl.toString());
            screens.add("browser sign-in");
            Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(redirect));
            back.setClass(app, RedirectUriReceiverActivity.class);
            open(back);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Fragment visibleFragment() {
        if (!(current instanceof FragmentActivity)) {
            return null;
        }
        Fragment found = null;
        for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                found = f;
            }
        }
        return found;
    }

    /** The current activity and its fragments, for the run's printout. */
    public String describe() {
        StringBuilder out = new StringBuilder(current.getClass().getSimpleName());
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                out.append(" / ").append(f.getClass().getSimpleName()).append(f.isVisible() ? "" : " (hidden)");
            }
        }
        return out.toString();
    }

    /** Clicks the shown view with this text on the top window (a showing dialog, else the screen), as a user would; false when there is none. */
    public boolean click(String text) {
        Dialog dialog = topDialog(current);
        return click(dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView(), text);
    }

    /** Clicks the shown view with this text inside root, as a user would; false when there is none. */
    public boolean click(View root, String text) {
        List<TextView> found = shownViews(root, TextView.class, shown -> text.equalsIgnoreCase(shown.getText().toString()));
        View view = found.isEmpty() ? null : found.get(0);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null || wholeWindow(view) || !tappable(view)) {
            return false;
        }
        view.performClick();
        settle();
        return true;
    }

    /** Whether this view covers its whole window (a screen's or dialog's root): tapping words there taps nothing they name. */
    private static boolean wholeWindow(View view) {
        View content = view.getRootView().findViewById(android.R.id.content);
        View window = content != null ? content : view.getRootView();
        return view.getWidth() >= window.getWidth() && view.getHeight() >= window.getHeight();
    }

    /** The dialog on top of this activity's screen, or null when none shows. */
    private static Dialog topDialog(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && activityOf(shown.get(i).getContext()) == activity) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The home screen offers its widget once after a sign-in, in a sheet over the screen, when its checks end;
     * the user closes it with its button (Continue) before tapping what stands under it. Once closed it does not
     * come back, so a later call waits for nothing.
     */
    public void closeWidgetTip() {
        for (int i = 0; i < 30 && !widgetTipClosed; i++) {
            Dialog tip = topDialog(current);
            if (tip != null && tip.findViewById(R.id.widget_description_four) != null) {
                tap(tip.findViewById(R.id.buttonCta));
                settle();
                widgetTipClosed = true;
                return;
            }
            settle();
        }
    }

    /** Taps this view as a user does: it must show on the screen at a size above zero. */
    public static void tap(View view) {
        if (!tappable(view)) {
            throw new AssertionError("not on the screen to tap: " + view);
        }
        view.performClick();
    }

    /**
     * Whether a finger can find this view: attached, enabled, on the top window (a showing dialog's, when one
     * shows), it and all that hold it VISIBLE, wider and taller than zero.
     */
    public static boolean tappable(View view) {
        if (view == null || !view.isAttachedToWindow() || !view.isEnabled() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Dialog dialog = topDialog(activityOf(view.getContext()));
        if (dialog != null && view.getRootView() != dialog.getWindow().getDecorView()) {
            return false;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** Every text shown on the current screen. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (TextView shown : shownViews(current.getWindow().getDecorView(), TextView.class, text -> text.getText().length() > 0)) {
            out.add(shown.getText().toString());
        }
        return out;
    }

    /** The views of this type in the tree under root (root too), in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        return views(root, type, view -> true);
    }

    /** The views of this type in the tree under root (root too), in layout order, that match. */
    public static <T extends View> List<T> views(View root, Class<T> type, Predicate<? super T> matching) {
        List<T> out = new ArrayList<>();
        collect(root, type, matching, false, out);
        return out;
    }

    /** As views(), passing over each view that is not VISIBLE together with all it holds. */
    public static <T extends View> List<T> shownViews(View root, Class<T> type, Predicate<? super T> matching) {
        List<T> out = new ArrayList<>();
        collect(root, type, matching, true, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, Predicate<? super T> matching, boolean shownOnly, List<T> out) {
        if (view == null || shownOnly && view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view) && matching.test(type.cast(view))) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, matching, shownOnly, out);
        }
    }

    /** Waits as a user does between two taps of one button (the app ignores a second tap within a second). */
    public static void pauseBetweenTaps() {
        pause(1100);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
