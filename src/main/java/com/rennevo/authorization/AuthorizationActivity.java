/*
 * Routes among authorization screens. The start screen key comes from the launching intent and
 * defaults to "sso_screen". Its navigator turns each key either into a fragment in
 * container_fragment (update required, client-settings retry) or into an intent for another
 * activity, such as SSO login, SSO logout or re-login. Static factories put the key, error
 * message, sign-out reason and token-failure flag into the intent, and private getters read them
 * back when the next intent is built. While alive, it shows each AppointmentsChangedEvent from the
 * bus as a snackbar and marks the process as authorized.
 */
package com.rennevo.authorization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.rennevo.base.BaseActivity;
import com.rennevo.initialization.InitializationActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.articles.RxBus;
import app.articles.StringUtils;
import app.auth.session.SignOutReason;
import app.fragments.ClientSettingsRetryFragment;
import app.fragments.UpdateRequiredFragment;
import app.ui3.FragmentBackNavigator;
import app.ui3.SnackbarHelper;
import app.util.SettingsStore;

import app.events.AppointmentsChangedEvent;


import uk.co.patient.rennevo.R;

public class AuthorizationActivity extends BaseActivity {

    /**
     * Set by AuthorizationActivityInjector; onCreate subscribes to it right after super.onCreate,
     * so it must already be assigned by then.
     */
    RxBus eventBus;
    SettingsStore idleTimer;

    /**
     * Holds the bus subscription made in onCreate; onDestroy clears it so no later event reaches a
     * destroyed activity.
     */
    private CompositeDisposable subscriptions;

    /**
     * BaseActivity sets this as the navigator on resume and removes it on pause, so screen
     * commands act only while this activity is resumed.
     */
    private ru.terrakok.cicerone.Navigator screenProvider = new FragmentBackNavigator(this, getSupportFragmentManager(),
            R.id.container_fragment) {

        @Override
        protected Fragment createFragment(String screenKey, Object args) {
            // Any other key throws IllegalArgumentException.
            switch (screenKey) {
                case "UPDATE_SCREEN":
                    return UpdateRequiredFragment.newInstance();
                case "CLIENT_SETTINGS_RETRY_SCREEN":
                    return ClientSettingsRetryFragment.newInstance();
                default:
                    throw new IllegalArgumentException("Screen doesn't exist: " + screenKey);
            }
        }

        @Override
        protected Intent createActivityIntent(String screenKey, Object args) {
            // The sign-out and re-login intents carry data read from this activity's own launching
            // intent, so extras from createSignOutIntent or createErrorIntent travel on to the
            // next screen. Unknown keys give null.
            switch (screenKey) {
                case "sso_screen":
                    return SSOLoginActivity.createIntent(AuthorizationActivity.this);
                case "sso_logout_screen":
                    return SSOLogoutActivity.createIntent(AuthorizationActivity.this, getSignOutArgs());
                case "RE_LOGIN_SCREEN":
                    return ReLoginActivity.getStartIntent(AuthorizationActivity.this, getErrorMessage());
                case "init_screen":
                    return InitializationActivity.createIntent(AuthorizationActivity.this);
                case "ENABLE_BIOMETRIC_SCREEN":
                    // Both biometric keys open InitializationActivity with the same key as its
                    // screen.
                    return InitializationActivity.createIntentForScreen(AuthorizationActivity.this, "ENABLE_BIOMETRIC_SCREEN");
                case "ENABLE_BIOMETRIC_SUCCESS_SCREEN":
                    return InitializationActivity.createIntentForScreen(AuthorizationActivity.this, "ENABLE_BIOMETRIC_SUCCESS_SCREEN");
                default:
                    return null;
            }
        }
    };

    /**
     * Enabled from the start, it takes every back press and hands it to the screen navigator, so
     * back follows its screen stack.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            screenNavigator.goBack();
        }
    };

    @Override
    protected ru.terrakok.cicerone.Navigator getScreenProvider() {
        return screenProvider;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AuthorizationActivity.class);
    }

    /**
     * The message is stored under the sign-out extra and later read as the sign-out reason type.
     * For example, SessionActivity passes "sso_logout_screen", so this activity opens SSO logout
     * with that message as the reason.
     */
    public static Intent createSignOutIntent(Context context, String screenKey, String message,
                                             boolean isAccessTokenFailed) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.putExtra("START_SCREEN_KEY", screenKey);
        intent.putExtra("EXTRA_IS_SIGN_OUT", message);
        intent.putExtra("EXTRA_IS_ACCESS_TOKEN_FAILED", isAccessTokenFailed);
        return intent;
    }

    /**
     * Falls back to NO_SIGN_OUT's type when the extra is missing, null or empty.
     */
    private String getSignOutType() {
        if (getIntent().hasExtra("EXTRA_IS_SIGN_OUT") &&
                StringUtils.isNotEmpty(getIntent().getStringExtra("EXTRA_IS_SIGN_OUT"))) {
            return getIntent().getStringExtra("EXTRA_IS_SIGN_OUT");
        }
        return SignOutReason.NO_SIGN_OUT.getType();
    }

    public static Intent createStartIntent(Context context, String screenKey) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.putExtra("START_SCREEN_KEY", screenKey);
        return intent;
    }

    public static Intent createErrorIntent(Context context, String screenKey, String message) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.putExtra("START_SCREEN_KEY", screenKey);
        intent.putExtra("EXTRA_ERROR_MESSAGE", message);
        return intent;

    }

    /**
     * Gives an empty string, not null, when no error message was passed.
     */
    private String getErrorMessage() {
        return getIntent().hasExtra("EXTRA_ERROR_MESSAGE") ?
                getIntent().getStringExtra("EXTRA_ERROR_MESSAGE") : "";
    }

    @Override
    protected String getStartScreen() {
        // A plain createIntent launch has no extras, and a null key behaves the same way, so both
        // land on "sso_screen".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String screen = extras.getString("START_SCREEN_KEY");
            if (screen != null) {
                return screen;
            }
        }
        return "sso_screen";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is static and process-wide: once set, BaseActivity.onCreate lets every other
        // subclass open instead of redirecting here. Setting it after super.onCreate is enough,
        // because this class is exempt from the check by its type.
        authorizedAccess = true;
        // Writes -1 as the screen lock time, the same value SessionActivity.onResume writes after
        // reading it.
        idleTimer.setScreenLockTime(-1);
        subscriptions = new CompositeDisposable();
        // Only AppointmentsChangedEvent objects pass the filter, so the cast cannot fail.
        subscriptions.add(eventBus.observe()
                .filter(AuthorizationActivity::isClientEvent)
                .cast(AppointmentsChangedEvent.class)
                .subscribe(this::showMessage));
        // Bound to this activity as lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }


    private SSOLogoutActivity.SignOutArguments getSignOutArgs() {
        // The reason type and token flag come from the launching intent; the other three arguments
        // are always false, an empty string and false here.
        return new SSOLogoutActivity.SignOutArguments(getSignOutType(), isAccessTokenFailed(), false, "", false);
    }

    private boolean isAccessTokenFailed() {
        return getIntent().getBooleanExtra("EXTRA_IS_ACCESS_TOKEN_FAILED", false);
    }

    private static boolean isClientEvent(Object message) {
        return message instanceof AppointmentsChangedEvent;
    }

    private void showMessage(AppointmentsChangedEvent event) {
        String message = event.getMessage();
        // Anchors the snackbar to the window's content root, so it shows over whichever fragment
        // is current.
        View view = findViewById(android.R.id.content);
        SnackbarHelper.showNeutral(view, message).show();
    }
}
