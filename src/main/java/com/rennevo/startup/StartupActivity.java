/*
 * Runs the app's launch checks and routes the user to a sign-in or update screen. onCreate saves
 * the device time zone, sets the JVM default zone to Europe/London and runs root checks. If the
 * device looks rooted, a dialog closes the task. Otherwise onStart attaches the presenter, checks
 * the session and picks a route from intent extras: AppAuth token exchange, fingerprint sign-in,
 * or an app version check. The presenter answers through the PatientListView callbacks. Most of
 * these start AuthorizationActivity with a screen key and then finish this activity. dismiss
 * starts a Play in-app update check.
 */
package com.rennevo.startup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import analytics2.AnalyticsTracker;
import analytics2.AnalyticsTracker.EventCategory;
import analytics2.AnalyticsTracker.EventName;
import analytics2.AnalyticsTracker.EventParameter;

import app.ui.SecureScreenActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.rennevo.authorization.AuthorizationActivity;
import com.rennevo.util.RootDetector;

import app.articles.RxBus;
import app.articles.StringUtils;

import app.repo.PreferenceKeys;

import app.databinding.DotLoaderBinding;

import app.formatting.ReminderDateFormatter;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import app.authorization.LoginUseCase;

import app.medication.AlarmReminder;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

import app.auth.session.SignInMethod;
import app.auth.session.SignOutReason;

import uk.co.patient.rennevo.R;

import app.util.BiometricChecker;
import app.util.CustomTabsLauncher;
import app.util.DialogHelper;
import app.util.Notifications;
import app.util.SettingsStore;

import app.patient.list.PatientListView;

public class StartupActivity extends SecureScreenActivity implements PatientListView, HasAndroidInjector {

    /**
     * These fields are package-private so StartupFieldSetter in this package can assign them.
     * onCreate calls AndroidInjection.inject before any of them is read.
     */
    StartupPresenter startupPresenter;
    DispatchingAndroidInjector<Object> injector;
    SettingsStore appPreferences;
    CustomTabsLauncher securityHelper;
    RxBus sessionManager;

    /**
     * Play Core update manager, created in onCreate. subscribeBiometricResults uses it to query
     * update info and handleBiometricStatus uses it to launch the update flow.
     */
    private AppUpdateManager biometricHelper;
    /**
     * Created in onCreate only after the root check passes, so it stays null on a rooted device.
     * processAuthResponse checks for null before a token request, and onDestroy disposes it.
     */
    private AuthorizationService authService;
    private DotLoaderBinding binding;

    /**
     * Request code for the immediate update flow. onActivityResult finishes the activity whenever
     * this code comes back, whatever the result code.
     */
    private static int activityRequestCode = 1000;

    /**
     * Prefers the zone ID that setupTimeZone stored from the device. When none is stored it falls
     * back to the JVM default, which setupTimeZone has already set to Europe/London. Per standard
     * TimeZone behaviour, an unrecognised stored ID yields GMT.
     */
    private TimeZone resolveTimeZone() {
        if (appPreferences != null && StringUtils.isNotEmpty(appPreferences.getDefaultTimezone())) {
            return TimeZone.getTimeZone(appPreferences.getDefaultTimezone());
        }
        return TimeZone.getDefault();
    }

    /**
     * NO_HISTORY keeps the enable-biometric screen out of the back stack. finish() removes this
     * activity as well, so Back returns to neither.
     */
    private void openEnableBiometricScreen() {
        Intent intent = AuthorizationActivity.createStartIntent(this, "ENABLE_BIOMETRIC_SCREEN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        finish();
    }

    /**
     * Stores the sign-in method's type string under EXTRA_IS_SSO_RESPONSE. getSsoResponseType
     * reads it back so that routeByLoginType can choose a branch.
     */
    public static Intent createSsoIntent(final Context context, final SignInMethod response) {
        final Intent intent = new Intent(context, StartupActivity.class);
        intent.putExtra("EXTRA_IS_SSO_RESPONSE", response.getType());
        return intent;
    }

    private void openUpdateScreen() {
        startActivity(AuthorizationActivity.createStartIntent(this, "UPDATE_SCREEN"));
        finish();
    }

    /**
     * Records the device zone only while the preference is empty, so later launches keep the first
     * recorded zone. The order matters: reading the default after setDefault would store
     * Europe/London instead.
     */
    private void setupTimeZone() {
        if (appPreferences.getDefaultTimezone().isEmpty())
            appPreferences.setDefaultTimezone(TimeZone.getDefault().getID());

        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
    }

    /**
     * Shows the loader and starts a session, then rebuilds the AppAuth response and exception from
     * the current intent. The token exchange runs asynchronously and reports to onTokenResponse.
     * If the intent carries no response, or authService is null, the method goes to onRetry. Any
     * exception is logged as LOGIN_FAILURE with its string and message, then also goes to onRetry.
     */
    private void processAuthResponse() {
        showProgress();
        startupPresenter.beginSession();
        try {
            if (getIntent() != null) {
                Intent intent = getIntent();
                AuthorizationResponse response = AuthorizationResponse.fromIntent(intent);
                AuthorizationException exception = AuthorizationException.fromIntent(intent);

                // Built before the request so the callback can update this same state with the
                // token response.
                final AuthState authState = new AuthState(response, exception);

                if (response != null && authService != null) {
                    authService.performTokenRequest(
                            response.createTokenExchangeRequest(),
                            (tokenResponse, authException) -> {
                                onTokenResponse(authState, tokenResponse, authException);
                            }
                    );
                } else {
                    onRetry();
                }
            }
        } catch (Exception e) {
            HashMap<EventParameter, String> hashMap = new HashMap<>();
            hashMap.put(EventParameter.ERROR, e.toString());
            hashMap.put(EventParameter.ERROR_DESCRIPTION, e.getLocalizedMessage());
            AnalyticsTracker.trackEventWithParams(EventCategory.LOGIN, EventName.LOGIN_FAILURE, hashMap);


            onRetry();
        }


    }

    /**
     * Branches are tried in a fixed order: password SSO, biometric SSO, MFA-prompt extra, then
     * version check. For example, an intent with the password type and EXTRA_IS_MFA_PROMPT=true
     * takes the token-exchange path, never the MFA branch.
     */
    private void routeByLoginType() {
        if (getSsoResponseType().equals(SignInMethod.SIGN_IN_WITH_PASSWORD.getType())) {
            processAuthResponse();
        } else if (getSsoResponseType().equals(SignInMethod.SIGN_IN_WITH_BIOMETRIC.getType())) {
            startupPresenter.signInWith(LoginUseCase.LoginMethod.FINGER_PRINT);
        } else if (isMfaPromptRequired()) {
            startFingerprintSignIn();
        } else {
            handleVersionCheck();
        }
    }

    /**
     * With the retry flag set, handleVersionCheck skips the presenter's version check and calls
     * onRetry directly.
     */
    public static Intent createRestartIntent(final Context context, final boolean isAccountLocked, final boolean isAutoSignedOut, final boolean isVersionCheckedRetry) {
        final Intent intent = new Intent(context, StartupActivity.class);
        intent.putExtra("EXTRA_IS_ACCOUNT_LOCKED", isAccountLocked);
        intent.putExtra("EXTRA_IS_AUTO_SIGNED_OUT", isAutoSignedOut);
        intent.putExtra("EXTRA_IS_VERSION_CHECKED_RETRY", isVersionCheckedRetry);
        return intent;
    }

    /**
     * Writes the same production label to stored settings and to the static
     * PreferenceKeys.ENVIRONMENT, so both sources agree.
     */
    private void configureEnvironment() {
        int sdkVersion = Build.VERSION.SDK_INT;

        appPreferences.setBuildVariant(getString(R.string.text_production));
        PreferenceKeys.ENVIRONMENT = getString(R.string.text_production);
    }

    /**
     * Asks Play asynchronously for update info. The result arrives on the success listener and is
     * passed to handleBiometricStatus.
     */
    private void subscribeBiometricResults() {
        biometricHelper.getAppUpdateInfo().addOnSuccessListener(result -> {
            handleBiometricStatus(result);
        });
    }

    /**
     * All thirteen RootDetector probes are evaluated before the OR, so each one runs on every
     * call. Each result is logged as "true" or "false" in one ROOTED_DEVICE_CHECK event. The
     * method returns true if any probe fires. canExecuteSuCommand counts only when it returns
     * exactly 1. The check is called from both onCreate and onStart, so every start logs a new
     * event.
     */
    private Boolean checkRootedDevice() {

        boolean canExecuteCommand = RootDetector.canExecuteSuCommand() == 1;
        boolean isFoundDangerousProps = RootDetector.isFoundDangerousProps();
        boolean isPermissiveSelinux = RootDetector.isPermissiveSelinux();
        boolean isSuExists = RootDetector.isSuExists();
        boolean isAccessedSuperuserApk = RootDetector.isAccessedSuperuserApk();
        boolean isFoundSuBinary = RootDetector.isFoundSuBinary();
        boolean isFoundXposed = RootDetector.isFoundXposed();
        boolean isFoundResetprop = RootDetector.isFoundResetprop();
        boolean isFoundWrongPathPermission = RootDetector.isFoundWrongPathPermission();
        boolean isFoundHooks = RootDetector.isFoundHooks();
        boolean isFoundRootedHardWare = RootDetector.isFoundRootedHardware();
        boolean isProductRootedGeneric = RootDetector.isProductRootedGeneric();
        boolean isProductRootedSDK = RootDetector.isProductRootedSDK();

        HashMap<EventParameter, String> hashMap = new HashMap<>();
        hashMap.put(EventParameter.CAN_EXECUTE_COMMAND, String.valueOf(canExecuteCommand));
        hashMap.put(EventParameter.IS_FOUND_DANGEROUS_PROPS, String.valueOf(isFoundDangerousProps));
        hashMap.put(EventParameter.IS_PERMISSIVE_SELINUX, String.valueOf(isPermissiveSelinux));
        hashMap.put(EventParameter.IS_SU_EXISTS, String.valueOf(isSuExists));
        hashMap.put(EventParameter.IS_ACCESSED_SUPER_USER_APK, String.valueOf(isAccessedSuperuserApk));
        hashMap.put(EventParameter.IS_FOUND_SU_BINARY, String.valueOf(isFoundSuBinary));
        hashMap.put(EventParameter.IS_FOUND_XPOSED, String.valueOf(isFoundXposed));
        hashMap.put(EventParameter.IS_FOUND_RESET_PROP, String.valueOf(isFoundResetprop));
        hashMap.put(EventParameter.IS_FOUND_WRONG_PATH_PERMISSION, String.valueOf(isFoundWrongPathPermission));
        hashMap.put(EventParameter.IS_FOUND_HOOKS, String.valueOf(isFoundHooks));
        hashMap.put(EventParameter.IS_FOUND_ROOTED_HARDWARE, String.valueOf(isFoundRootedHardWare));
        hashMap.put(EventParameter.IS_PRODUCT_ROOTED_GENERIC, String.valueOf(isProductRootedGeneric));
        hashMap.put(EventParameter.IS_PRODUCT_ROOTED_SDK, String.valueOf(isProductRootedSDK));

        AnalyticsTracker.trackEventWithParams(EventCategory.ROOTED_DEVICE_CHECK, EventName.ROOTED_DEVICE_CHECK, hashMap);

        return canExecuteCommand || isFoundDangerousProps || isPermissiveSelinux || isSuExists || isAccessedSuperuserApk
                || isFoundSuBinary || isFoundXposed || isFoundResetprop || isFoundWrongPathPermission || isFoundHooks
                || isFoundRootedHardWare || isProductRootedGeneric || isProductRootedSDK;

    }

    /**
     * Launches an immediate update when a developer-triggered update is already in progress or
     * IMMEDIATE is allowed. If launching throws, or neither condition holds, it opens
     * UPDATE_SCREEN instead. For example, info with no update in progress and IMMEDIATE not
     * allowed leads to UPDATE_SCREEN.
     */
    private void handleBiometricStatus(AppUpdateInfo result) {
        if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS || result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                biometricHelper.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, this, activityRequestCode);
            } catch (Exception e) {
                openUpdateScreen();
            }
        } else {
            openUpdateScreen();
        }
    }

    /**
     * Returns the extra only when it is present and non-empty. Otherwise it falls back to
     * SignInMethod.UNKNOWN's type string, so routeByLoginType calls equals on that value rather
     * than null.
     */
    private String getSsoResponseType() {
        if (getIntent() != null && StringUtils.isNotEmpty(getIntent().getStringExtra("EXTRA_IS_SSO_RESPONSE"))) {
            return getIntent().getStringExtra("EXTRA_IS_SSO_RESPONSE");
        }
        return SignInMethod.UNKNOWN.getType();
    }


    /**
     * Opens RE_LOGIN_SCREEN carrying the presenter's message and finishes this activity.
     */
    @Override
    public void showError(String message) {
        startActivity(AuthorizationActivity.createErrorIntent(this, "RE_LOGIN_SCREEN", message));
        finish();
    }

    /**
     * Sends the user to CLIENT_SETTINGS_RETRY_SCREEN and finishes.
     */
    @Override
    public void navigateBack() {
        startActivity(AuthorizationActivity.createStartIntent(this, "CLIENT_SETTINGS_RETRY_SCREEN"));
        finish();
    }


    /**
     * When the retry flag from createRestartIntent is set, goes straight to onRetry. Otherwise the
     * presenter checks against the literal version string passed here.
     */
    public void handleVersionCheck() {
        boolean isRetry = getIntent().getBooleanExtra("EXTRA_IS_VERSION_CHECKED_RETRY", false);
        if (isRetry) {
            onRetry();
        } else {
            startupPresenter.checkAppVersion("2.9.0.1");
        }
    }

    /**
     * Both conditions must hold for the enable-biometric screen: the flag is true and
     * BiometricChecker reports biometrics available. For example, flag true on a device without
     * biometrics opens init_screen.
     */
    @Override
    public void setRefreshing(boolean showDataPrivacyStatement) {
        if (showDataPrivacyStatement && BiometricChecker.isBiometricAvailable(this)) {
            openEnableBiometricScreen();
        } else {
            openInitScreen();
        }
    }

    /**
     * Default AuthorizationActivity entry point. The retry flag, a missing auth response, token
     * errors, exceptions and the empty state all end up here.
     */
    @Override
    public void onRetry() {
        startActivity(AuthorizationActivity.createIntent(this));
        finish();
    }

    /**
     * Sets the formatter's zone from the stored device zone before listing, so reminder dates do
     * not follow the Europe/London JVM default.
     */
    @Override
    public void showPatients(List<AlarmReminder> patients) {
        ReminderDateFormatter.setTimeZone(resolveTimeZone());
        startupPresenter.showAccountList(this, patients);
    }

    /**
     * Opens sso_logout_screen with reason NO_SIGN_OUT and the boolean true. onRefresh does the
     * same with false.
     */
    @Override
    public void hideKeyboard() {
        startActivity(AuthorizationActivity.createSignOutIntent(this, "sso_logout_screen", SignOutReason.NO_SIGN_OUT.getType(),true));
        finish();
    }

    @Override
    public void onRefresh() {
        startActivity(AuthorizationActivity.createSignOutIntent(this, "sso_logout_screen", SignOutReason.NO_SIGN_OUT.getType(),false));
        finish();
    }


    /**
     * Always makes the message view visible. A non-empty message is appended after ", ", so
     * message m shows as "<hello text>, m". An empty message shows the greeting alone.
     */
    @Override
    public void showMessage(String message) {
        binding.messageView.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(message)) {
            binding.messageView.setText(getString(R.string.hello).concat(", ").concat(message));
        } else {
            binding.messageView.setText(getString(R.string.hello));
        }
    }

    /**
     * Like openEnableBiometricScreen, this uses NO_HISTORY and finish() so neither screen stays on
     * the back stack.
     */
    private void openInitScreen() {
        Intent intent = AuthorizationActivity.createStartIntent(this, "init_screen");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        finish();
    }


    /**
     * A non-null exception takes precedence: the presenter reports it, then onRetry runs. Only a
     * token response with no exception updates authState, forwards it for sign-in and logs
     * LOGIN_SUCESS.
     */
    private void onTokenResponse(AuthState authState, TokenResponse tokenResponse,
                                 AuthorizationException authException) {
        if (authException != null) {
            startupPresenter.showAuthorizationError(authException);
            onRetry();
        } else if (tokenResponse != null) {
            authState.update(tokenResponse, authException);
            storeTokenCredentials(authState);
            AnalyticsTracker.trackEvent(EventCategory.LOGIN, EventName.LOGIN_SUCESS);
        }
    }

    /**
     * Matches only the update-flow request code. Other request codes pass through untouched.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == activityRequestCode) {
            finish();
        }
    }

    /**
     * Injection runs before super.onCreate so the injected fields are set before any lifecycle
     * code reads them. The root check comes after setupTimeZone. On a rooted device the dialog's
     * close action calls finishAffinity, and the early return skips creating authService, setting
     * orientation, creating channels and configuring the environment.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        biometricHelper = AppUpdateManagerFactory.create(this);

        // Inflates the layout through data binding and keeps the binding for the loader and
        // message views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_startup);

        setupTimeZone();

        if (checkRootedDevice()) {
            DialogHelper.showConfirm(this,
                    getString(R.string.text_title_rooted_device),
                    getString(R.string.text_message_rooted_device),
                    getString(R.string.toolbar_close), this::finishAffinity);
            return;
        }
        binding.loaderView.setVisibility(View.VISIBLE);
        authService = new AuthorizationService(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Notifications.createGeneralChannel(this);
        Notifications.createLorbeRixChannel(this);

        configureEnvironment();
    }


    /**
     * Releases the AppAuth service and clears the binding. Each field is null-checked or nulled
     * here so a late callback does not reuse them after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (authService != null) {
            authService.dispose();
            authService = null;
        }
        binding = null;
    }

    /**
     * setIntent is needed because getIntent would otherwise still return the launch intent.
     * processAuthResponse reads the AppAuth extras from whatever getIntent returns.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processAuthResponse();
    }

    /**
     * The presenter is attached before any presenter call. On a rooted device the method returns
     * before checkSession, so the loader stays visible and no route is taken. Otherwise it checks
     * the session with the injected bus, hides the loader and routes by the intent extras.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startupPresenter.attach(this);
        if (checkRootedDevice()) {
            DialogHelper.showConfirm(this, getString(R.string.text_title_rooted_device),
                    getString(R.string.text_message_rooted_device),
                    getString(R.string.toolbar_close), this::finishAffinity);
            return;
        }

        startupPresenter.checkSession(sessionManager);

        binding.loaderView.setVisibility(View.GONE);
        routeByLoginType();
    }

    /**
     * Detaching here pairs with the attach in onStart, so the presenter holds the view only while
     * it is started.
     */
    @Override
    protected void onStop() {
        super.onStop();
        startupPresenter.detach();
    }

    /**
     * Opens RE_LOGIN_SCREEN with the service-unavailable string as its message.
     */
    @Override
    public void navigateToHome() {
        startActivity(AuthorizationActivity.createErrorIntent(this, "RE_LOGIN_SCREEN",
                getString(R.string.error_service_unavailable)));
        finish();
    }

    /**
     * Returns false when the intent is null or the extra is absent.
     */
    private boolean isMfaPromptRequired() {
        return getIntent() != null && getIntent().getBooleanExtra("EXTRA_IS_MFA_PROMPT", false);
    }

    /**
     * Reached only after a token response arrives without an exception, so authState already holds
     * the exchanged tokens.
     */
    private void storeTokenCredentials(AuthState authState) {
        // The serialized auth state is passed as the first argument; the presenter parses it back.
        startupPresenter.signInWithCredentials(authState.jsonSerializeString(), LoginUseCase.LoginMethod.PASSWORD);
    }

    /**
     * Cancels notifications through Notifications.cancelAllNotifications.
     */
    @Override
    public void hideLoading() {
        Notifications.cancelAllNotifications(this);
    }

    /**
     * An empty state takes the same path as a failure: back to the default AuthorizationActivity
     * screen.
     */
    @Override
    public void showEmptyState() {
        onRetry();
    }

    /**
     * Same presenter call as the biometric-SSO branch of routeByLoginType.
     */
    public void startFingerprintSignIn() {
        startupPresenter.signInWith(LoginUseCase.LoginMethod.FINGER_PRINT);
    }

    @Override
    public void showProgress() {
        binding.loaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchQuery(String query) {
    }

    /**
     * Delegates to the presenter's clearSession.
     */
    @Override
    public void clearSearch() {
        startupPresenter.clearSession();
    }

    /**
     * Returns the injected dispatcher that Dagger uses to inject this activity's children.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    /**
     * Starts the Play update check. Its result either launches the immediate update flow or opens
     * UPDATE_SCREEN.
     */
    @Override
    public void dismiss() {
        subscribeBiometricResults();
    }

}
