/*
 * Runs startup and sign-in for the patient list screen. It restores or refreshes a stored OpenID
 * session, logs in, then loads validation patterns, settings, account data and consent, and tidies
 * medication reminders. Each step is an RxJava chain on RxSchedulers that reports its outcome to
 * the view and its errors to AnalyticsTracker. The main path runs from signInWith, which decrypts
 * the saved auth state, through a token refresh to signInWithCredentials, which re-encrypts it.
 * loginWithAppAuth then saves the session and logs in, and onLoginSuccess starts loadRegExps and
 * loadGlobalSettings, which leads through loadAccountSettings to updateUserSession. Subscriptions
 * are held either in the inherited getDisposables() or in reminderDisposables.
 */
package app.patient.list;

import app.articles.RxBus;
import app.articles.StringUtils;
import app.articles.UseCasesWrapper;
import app.authorization.AuthorizationRepoWrapper;
import app.authorization.DecryptCachedSecretUseCase;
import app.authorization.EncryptStoredCredential;
import app.authorization.GetCachedLong;
import app.authorization.GetUserFirstNameUseCase;
import app.authorization.IncrementCounterUseCase;
import app.authorization.LoginUseCase;
import app.authorization.SaveSsoSessionUseCase;
import app.authorization.SsoAuthorizationService;
import app.authorization.StoreSessionFlag;
import app.authorization.UserInfoUseCase;
import app.config.UserAccount;
import app.config.SessionConfig;
import app.config2.RemoteConfig;
import app.config2.ValidationPatterns;
import app.consent.model.ConsentItem;
import app.consent.model.ConsentPreferences;
import app.environment.Environment2;
import app.fields.FieldAction;
import app.http2.ApiException;
import app.http2.UnauthorizedException;
import app.medication.AlarmReminder;
import app.medication.reminders.ClearCacheUseCase;
import app.medication.reminders.ClearRemindersUseCase;
import app.medication.reminders.GetReminderListUseCase;
import app.medication.reminders.LorbeRixAlarms;
import app.repo.CacheManager;
import app.repo.PreferenceKeys;
import app.security.CheckSecureDataTask;
import app.security.ClearLegacySecureDataTask;
import app.security.ClearSecureDataTask;
import app.security.DecryptSecureDataTask;
import app.security.EncryptSecureDataTask;
import app.security.KeyStoreKeyProvider;
import app.security.SaveEncryptedCredentialsTask;
import app.session.ConfigUseCase;
import app.session.GlobalSettingsUseCase;
import app.session.RecordCountSingleUseCase;
import app.session.RecordCountUseCase;
import app.session.SaveSettingsUseCase;
import app.session.SessionInitializer;
import app.session.UpdateSettingsUseCase;
import app.session.VersionCheckUseCase;
import app.ui3.CookieUtils;
import app.usecase.FetchUserConsentUseCase;
import app.usecase.UpdateUserConsentUseCase;
import app.util.ErrorMessageParser;
import app.util.Notifications;
import app.validation.RegexValidator;
import app.validation.ValidationRegistry;
import analytics2.AnalyticsTracker;
import data.store.PatientDataStore;
import data.store.SettingsKind;

import android.content.Context;
import android.util.Pair;

import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.appcenter.analytics.Analytics;
import com.rennevo.RenneVo;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import app.settings2.CommunicationPreferencesUseCase;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.SecretKey;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.TokenResponse;

import retrofit2.Response;

import app.rx.RxSchedulers;

public class StartupPresenter extends com.rennevo.startup.StartupPresenter {

    private final String TAG = StartupPresenter.class.getSimpleName();

    private final int maxAttempts = 2;
    private final VersionCheckUseCase authRepository;
    private DecryptSecureDataTask authTokenRepository;
    private CheckSecureDataTask loginRepository;
    private SessionInitializer sessionRepository;
    private SaveEncryptedCredentialsTask signOutRepository;
    private LoginUseCase accountRepository;
    private RecordCountUseCase biometricRepository;
    private GlobalSettingsUseCase deviceRepository;
    private UpdateSettingsUseCase settingsRepository;
    private RecordCountSingleUseCase notificationRepository;
    private ConfigUseCase consentRepository;
    private EncryptSecureDataTask profileRepository;
    private ClearSecureDataTask authCodeRepository;
    private UserInfoUseCase regExpRepository;
    private UpdateUserConsentUseCase pushTokenRepository;
    private CommunicationPreferencesUseCase dorsalinRepository;
    private DecryptCachedSecretUseCase userDetailsRepository;
    private FetchUserConsentUseCase loginCountRepository;
    private final EncryptStoredCredential ssoRepository;
    /**
     * Source of the SecretKey passed to the encrypt, decrypt, login and cached-secret use cases;
     * it is read only through getEncryptionKey.
     */
    private KeyStoreKeyProvider keyProvider;
    private StoreSessionFlag analyticsRepository;
    private GetUserFirstNameUseCase globalSettingsRepository;
    private ClearLegacySecureDataTask userAttributeRepository;
    private SaveSettingsUseCase appAuthRepository;
    private GetReminderListUseCase reminderRepository;
    private ClearRemindersUseCase reminderCredentialRepository;
    private ClearCacheUseCase ssoCredentialRepository;
    private IncrementCounterUseCase credentialRepository;
    private GetCachedLong loginCountStoreRepository;
    /**
     * Kept apart from getDisposables(): it holds the chains started by showAccountList,
     * deleteExistingReminders, clearSsoData and checkSessionState.
     */
    private CompositeDisposable reminderDisposables;
    private SaveSsoSessionUseCase userSessionRepository;

    /**
     * Builds every use case eagerly. The session API, authorization API and cache manager are
     * fetched once here and handed to each use case that takes them, so those use cases share the
     * same instances.
     */
    public StartupPresenter(UseCasesWrapper sessionDeps,
                     AuthorizationRepoWrapper authDeps,
                     KeyStoreKeyProvider keyProvider) {
        super();
        // Instantiate repositories directly
        this.keyProvider = keyProvider;

        // biometricRepository and deviceRepository share this one store. Each later use case that
        // takes a store gets the result of its own getGlobalSettingsRepo() call.
        PatientDataStore freshStore = authDeps.getGlobalSettingsRepo();
        UserSessionApiService apiService = sessionDeps.getUserSessionApiService();
        AuthorizationApiService consentApi = sessionDeps.getAuthorizationUseCase();
        CacheManager cacheContext = sessionDeps.getCacheContext();

        this.userSessionRepository = new SaveSsoSessionUseCase(apiService, cacheContext);
        this.authRepository = new VersionCheckUseCase(consentApi, cacheContext);
        this.authTokenRepository = new DecryptSecureDataTask(consentApi, cacheContext);
        this.loginRepository = new CheckSecureDataTask(consentApi, cacheContext);
        this.sessionRepository = new SessionInitializer(apiService, cacheContext);
        this.signOutRepository = new SaveEncryptedCredentialsTask(null, cacheContext);
        this.accountRepository = new LoginUseCase(apiService, cacheContext);
        this.biometricRepository = new RecordCountUseCase(sessionDeps, freshStore);
        this.deviceRepository = new GlobalSettingsUseCase(sessionDeps, freshStore);
        this.settingsRepository = new UpdateSettingsUseCase(sessionDeps, authDeps.getGlobalSettingsRepo());
        this.notificationRepository = new RecordCountSingleUseCase(sessionDeps, authDeps.getGlobalSettingsRepo());
        this.consentRepository = new ConfigUseCase(sessionDeps, authDeps.getGlobalSettingsRepo());
        this.profileRepository = new EncryptSecureDataTask(consentApi, cacheContext);
        this.authCodeRepository = new ClearSecureDataTask(consentApi, cacheContext);
        this.regExpRepository = new UserInfoUseCase(apiService, cacheContext);
        this.pushTokenRepository = new UpdateUserConsentUseCase(apiService, cacheContext);
        this.dorsalinRepository = new CommunicationPreferencesUseCase(apiService, cacheContext);
        this.userDetailsRepository = new DecryptCachedSecretUseCase(apiService, cacheContext);
        this.loginCountRepository = new FetchUserConsentUseCase(sessionDeps);
        this.ssoRepository = new EncryptStoredCredential(apiService, cacheContext);
        this.analyticsRepository = new StoreSessionFlag(apiService, cacheContext);
        this.globalSettingsRepository = new GetUserFirstNameUseCase(consentApi, cacheContext);
        this.userAttributeRepository = new ClearLegacySecureDataTask(consentApi, cacheContext);
        this.appAuthRepository = new SaveSettingsUseCase(sessionDeps, authDeps.getGlobalSettingsRepo());
        // The two reminder use cases are built on authDeps.getLorbeRixRepo() rather than getGlobalSettingsRepo().
        this.reminderRepository = new GetReminderListUseCase(sessionDeps, authDeps.getLorbeRixRepo());
        this.reminderCredentialRepository = new ClearRemindersUseCase(sessionDeps, authDeps.getLorbeRixRepo());
        this.ssoCredentialRepository = new ClearCacheUseCase(apiService, cacheContext);
        this.credentialRepository = new IncrementCounterUseCase(apiService, cacheContext);
        this.loginCountStoreRepository = new GetCachedLong(apiService, cacheContext);
        this.reminderDisposables = new CompositeDisposable();
    }

    @Override
    public void attachView(PatientListView patientListView) {
        super.attachView(patientListView);
    }

    /**
     * On any exception from the provider the failure is only reported and null is returned, so
     * callers hand null on to the use cases they build.
     */
    private SecretKey getEncryptionKey() {
        SecretKey secretKey = null;

        try {
            secretKey = keyProvider.getOrCreateKey();
        } catch (Exception e) {
            AnalyticsTracker.reportError(e, "StartupPresenter", "getEncryptionKey");
        }

        return secretKey;
    }

    /**
     * Logs in the user with the {@code LoginUseCase.LoginMethod}.
     */
    public void loginWithAppAuth(AuthState authState, LoginUseCase.LoginMethod method) {
        // The session save must finish before login starts. andThen subscribes to the deferred
        // refreshAccessToken only after the Completable completes, and defer also postpones the
        // getEncryptionKey call until then.
        try {
            getDisposables().add(
                    userSessionRepository
                            .buildCompletable(new SaveSsoSessionUseCase.SsoSaveParams(
                                    authState,
                                    Environment2.Companion.ssoClientFor(PreferenceKeys.ENVIRONMENT)
                            ))
                            .andThen(
                                    Observable.defer(() -> refreshAccessToken(method))
                            )
                            .compose(RxSchedulers.applyObservable())
                            .subscribe(
                                    data -> onLoginSuccess((SessionConfig) data),
                                    err -> onLoginError((Throwable) err)
                            )
            );
        } catch (Exception e) {
            // Catches exceptions thrown synchronously while the chain is built and sends them to
            // the same handler as stream errors.
            handleTokenSaveError(e);
        }
    }

    /**
     * Links the Firebase push token to the current user.
     */
    protected void setDorsalinProperties() {
        // Each emission reaches setupPushToken as a UserAccount, or as null when it is not one.
        try {
            getDisposables().add(
                    dorsalinRepository.execute(null)
                            .compose(RxSchedulers.applyObservable())
                            .subscribe(
                                    data -> setupPushToken((data != null && data instanceof UserAccount) ? data : null),
                                    err -> onDorsalinError(err)
                            )
            );
        } catch (Exception e) {
            AnalyticsTracker.reportError(e, "StartupPresenter", "setDorsalinProperties");
            // Whether setup fails here or in the stream, the view's search is cleared, as on
            // setupPushToken's success path.
            getView().clearSearch();
        }
    }

    /**
     * Checks the push notification consent and grants it when it is missing.
     */
    public void loadPushConsent() {
        // The consent preferences are reduced to one Boolean for PushNotification. False, or a
        // non-Boolean value, makes handlePushConsent register consent, so consent is written only
        // when it is not already granted.
        getDisposables().add(
                loginCountRepository.buildConsentFlow(null)
                        .map(StartupPresenter::hasPushNotificationEnabled)
                        .compose(RxSchedulers.applyObservable())
                        .subscribe(
                                data -> handlePushConsent(data != null && data instanceof Boolean ?  data : false),
                                err -> onSessionExpiredTokenError(err)
                        )
        );
    }

    /**
     * Tracks a failed login for the given authorization error.
     *
     * @param ex {@code AuthorizationException}
     */
    @Override
    public void showAuthorizationError(AuthorizationException ex) {
        // Sends the exception's JSON, numeric code and description as parameters of one
        // LOGIN_FAILURE event; the view is not touched.
        HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();

        params.put(AnalyticsTracker.EventParameter.ERROR, ex.toJsonString());
        params.put(AnalyticsTracker.EventParameter.ERROR_CODE,
                String.valueOf(ex.code));
        params.put(AnalyticsTracker.EventParameter.ERROR_DESCRIPTION,
                ex.errorDescription);
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.LOGIN,
                AnalyticsTracker.EventName.LOGIN_FAILURE, params);
    }

    @Override
    public void clearSession() {
        // Two checks combine into the refreshing flag. If the secure-data check yields true the
        // result is false; otherwise the stored counter decides through isEvenCount, e.g. a count
        // of 3 gives true and 4 gives false. On error, refreshing is set to false and handleError
        // runs.
        getDisposables().add(
                loginRepository
                        .execute(null)
                        .flatMap(data -> checkUserLoginCount(data))
                        .compose(RxSchedulers.applySingle())
                        .subscribe(
                                data -> applyBiometricSetting((data != null && data instanceof Boolean) ? (Boolean) data : null),
                                err -> onCheckBiometricLoginError((Throwable) err)
                        )
        );
    }

    @Override
    public void checkAppVersion(String version) {
        // A supported version shows the empty state and an unsupported one dismisses; a failed
        // check navigates back instead.
        getDisposables().add(
                authRepository
                        .isVersionSupported(version)
                        .compose(RxSchedulers.applyObservable())
                        .subscribe(
                                data -> handleBiometricEnabled(
                                        (data != null && data instanceof Boolean) ? data : null
                                ),
                                err -> onVersionCheckError(err)
                        )
        );
    }

    @Override
    protected void showAccountList(Context context, List<AlarmReminder> data) {
        // Alarms are cancelled one by one with the given context, and only then is the
        // clear-reminders chain subscribed. An empty list goes straight to clearing.
        for (AlarmReminder reminder : data) {
            LorbeRixAlarms.cancelAlarm(context,
                    reminder.getAlarmId(),
                    reminder.getType());
        }

        // This path is also taken from showExistingReminders when no view is attached, and it is
        // tracked in reminderDisposables.
        reminderDisposables.add(
                reminderCredentialRepository.buildObservable(null)
                        .compose(RxSchedulers.applyCompletable())
                        .subscribe(
                                () -> noopDeleteReminders(),
                                err -> onDeleteReminderError(err)
                        )
        );
    }

    @Override
    public void beginSession() {
        // Reads the value stored under USER_FIRST_NAME_KEY and shows it as the view message; on
        // failure an empty message is shown instead.
        getDisposables().add(
                globalSettingsRepository.execute(PreferenceKeys.USER_FIRST_NAME_KEY)
                        .compose(RxSchedulers.applySingle())
                        .subscribe(
                                data -> showUserFirstName((data != null && data instanceof String) ? data : null),
                                err -> onUserFirstNameError(err)
                        )
        );
    }

    @Override
    public void checkSession(RxBus rxBus) {
        // Only UnauthorizedException events pass; the filter runs before cast, so other bus events
        // never reach cast and cannot make it fail. Each event that passes asks the view to
        // refresh.
        getDisposables().add(
                rxBus.toObservable()
                        .filter(StartupPresenter::isSessionExpiredEvent)
                        .cast(UnauthorizedException.class)
                        .compose(RxSchedulers.applyObservable())
                        .subscribe(
                                data -> onSessionExpired((data instanceof UnauthorizedException) ? data : null),
                                err -> onSessionExpiredListenerError(err)
                        )
        );
    }

    @Override
    public void signInWithCredentials(String authCode, LoginUseCase.LoginMethod method) {
        // Steps run strictly in order: clear secure data, clear legacy secure data, encrypt
        // authCode under the SSO key and IV preference keys, then run the user-info use case. Only
        // when all four complete is authCode deserialized and logged in. authCode is the
        // serialized AuthState JSON from onAccessTokenResponse. getEncryptionKey runs once while
        // the chain is built, not when the encrypt step runs.
        getDisposables().add(
                authCodeRepository
                        .execute(null)
                        .andThen(userAttributeRepository.execute(null))
                        .andThen(profileRepository.execute(new EncryptSecureDataTask.EncryptParams(
                                getEncryptionKey(),
                                PreferenceKeys.ENCRYPTED_SSO_KEY,
                                PreferenceKeys.IV_SSO_KEY,
                                authCode
                        )))
                        .andThen(regExpRepository.execute(null))
                        .compose(RxSchedulers.applyCompletable())
                        .subscribe(
                                () -> loginWithAuthCodeString(authCode, method),
                                err -> onSsoCredentialSaveError(err)
                        )
        );
    }

    @Override
    public void signInWith(LoginUseCase.LoginMethod method) {
        // Shows progress and starts the first-name load as a separate chain, then decrypts the
        // saved SSO auth state. A non-empty value goes on to a token refresh; an empty value or a
        // decrypt failure hides the keyboard.
        getView().showProgress();

        beginSession();

        getDisposables().add(
                authTokenRepository.execute(new DecryptSecureDataTask.DecryptParams(
                                getEncryptionKey(),
                                PreferenceKeys.ENCRYPTED_SSO_KEY,
                                PreferenceKeys.IV_SSO_KEY
                        ))
                        .compose(RxSchedulers.applySingle())
                        .subscribe(
                                authToken -> refreshTokenOrFail(method, (authToken instanceof String) ? authToken : null),
                                err -> onSsoUpdateError(err)
                        )
        );
    }

    /**
     * Pairs the communication-preferences UserAccount with the decrypted cached value as (value,
     * value differs from the account's pending email); combineLatest emits a new pair whenever
     * either source emits. The two merged use cases share the stream, so an error from any of the
     * three sources ends it in onPushTokenUpdateError.
     */
    protected void updateUserSession() {
        try {
            getDisposables().add(
                    Observable.combineLatest(
                            dorsalinRepository.execute(null),
                            userDetailsRepository.execute(getEncryptionKey()),
                            (exp, token) -> {
                                // Example: a decrypted value equal to the pending email gives
                                // (value, false), so onLoginPairReceived skips its identify and
                                // cleanup branch.
                                return new Pair<>(token, !token.equals(exp.getPendingEmail()));
                            })
                            .mergeWith(
                                    ssoRepository
                                            .execute(getEncryptionKey())
                            )
                            .mergeWith(
                                    analyticsRepository
                                            .execute(false)
                            )
                            .compose(RxSchedulers.applyObservable())
                            .subscribe(
                                    data -> onLoginPairReceived(data),
                                    err -> onPushTokenUpdateError(err)
                            )
            );
        } catch (Exception e) {
            // Only exceptions thrown while the chain is assembled land here; stream errors go to
            // onPushTokenUpdateError.
            AnalyticsTracker.reportError(e, "StartupPresenter", "clearPreviousUserPushToken");
        }
    }

    /**
     * Runs once login returns a SessionConfig: counter update, analytics session, cookie clear,
     * then the two loaders. The loaders start independent chains, so neither waits for the other.
     */
    private void onLoginSuccess(SessionConfig loginDetails) throws Throwable {
        clearSavedCredentials();

        logLoginAnalytics(loginDetails);

        CookieUtils.clearCookies();

        loadRegExps();

        loadGlobalSettings();
    }

    private void onLoginError(Throwable data) throws Throwable {
        handleTokenSaveError(data);
    }

    private void onSsoCredentialSaveError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "saveSsoCredential");
    }

    private void onUserFirstNameError(Throwable data) throws Throwable {
        getView().showMessage("");

        AnalyticsTracker.reportError(data, "StartupPresenter", "getUserFirstName");
    }

    private void onSessionExpiredListenerError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "onSessionExpListener");
    }

    private void onSessionExpiredTokenError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "onSessionExpListener");
    }

    private void onVersionCheckError(Throwable data) throws Throwable {
        getView().navigateBack();

        AnalyticsTracker.reportError(data, "StartupPresenter", "checkIfVersionSupported");
    }

    private void handleBiometricEnabled(Boolean data) throws Throwable {
        if (data) {
            getView().showEmptyState();
        } else {
            getView().dismiss();
        }
    }

    private void handleUserDetails(RemoteConfig data) throws Throwable {
        setAnalyticsUser(data);
    }

    /**
     * Analytics is switched off on any failure. Account settings are still loaded unless the
     * failure was a SocketException or SocketTimeoutException, in which case the startup chain
     * stops here.
     */
    private void onUserDetailsError(Throwable data) throws Throwable {
        Analytics.setEnabled(false);

        if (!(data instanceof SocketException) && !(data instanceof SocketTimeoutException)) {
            loadAccountSettings();
        }
    }

    private void onDorsalinError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "setDorsalinProperties gettingUserDetails");
        getView().clearSearch();
    }

    private void onPushTokenUpdateError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "clearPreviousUserPushToken updatePrevIAm");
    }

    /**
     * second is true when the decrypted value differs from the pending email. The customer is then
     * identified with an empty first argument and the value, loading is hidden, SSO data is
     * cleared, push consent is checked and reminders are looked up. The session-state check and
     * push-token setup run for every pair.
     */
    private void onLoginPairReceived(Pair<String, Boolean> nameDetails) throws Throwable {
        if (nameDetails.second) {
            Notifications.identifyCustomer(
                    "",
                    nameDetails.first);

            getView().hideLoading();

            clearSsoData();

            loadPushConsent();

            deleteExistingReminders();
        }

        checkSessionState();

        setDorsalinProperties();
    }

    private void onSsoUpdateError(Throwable data) throws Throwable {
        getView().hideKeyboard();

        AnalyticsTracker.reportError(data, "StartupPresenter", "updateSSOCredentials");
    }

    /**
     * A count of 0 loads user details first, which then leads to account settings; any other count
     * goes straight to account settings.
     */
    private void onGlobalSettingsLoaded(Integer data) throws Throwable {
        if (data == 0) {
            loadUserDetails();
        } else {
            loadAccountSettings();
        }
    }

    /**
     * Re-evaluated whenever the account or the consent flow emits, so reminders may be looked up
     * more than once.
     */
    private void checkSessionState() {
        reminderDisposables.add(
                Observable.combineLatest(
                        dorsalinRepository.execute(null),
                        loginCountRepository.buildConsentFlow(null),
                        Pair::new
                )
                        .compose(RxSchedulers.applyObservable())
                        .subscribe(
                                data -> handleSessionState(data),
                                err -> onCheckReminderDeleteError(err)
                        )
        );
    }

    private void onCheckReminderDeleteError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "checkIfExistingReminderCanDelete");
    }

    private void onCheckBiometricLoginError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "checkBiometricLoginStatus");
        getView().setRefreshing(false);
        handleError(data);
    }

    private void onClearCredentialsError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "clearSavedReminderCredentials");
    }

    private void onAccountSettingsError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "loadAccountSettings");

        if (data instanceof ApiException) {
            Response response = ((ApiException) data).getResponse();

            if (response != null) {
                response.code();
            }
        }
    }

    private void onDeleteReminderError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "deleteReminder");
    }

    private void onDeleteRemindersError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "deleteRemindersAndDB");
    }

    private void onPushConsentError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "updatePushConsent");
    }

    private void onRegExpsError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "loadRegExps");
    }

    private void onLoginCountUpdateError(Throwable data) throws Throwable {
        AnalyticsTracker.reportError(data, "StartupPresenter", "updateUserLoginCount");
    }

    /**
     * authCode is the serialized AuthState JSON written by onAccessTokenResponse; it is
     * deserialized back before the login chain starts.
     */
    private void loginWithAuthCodeString(String authCode, LoginUseCase.LoginMethod method) throws Throwable {
        loginWithAppAuth(AuthState.jsonDeserialize(authCode), method);
    }

    /**
     * Returns false when the user has not opted in to PushNotification, which makes
     * handlePushConsent register consent.
     */
    private static Boolean hasPushNotificationEnabled(ConsentPreferences consentPreferences) throws Throwable {
        return consentPreferences.isOptedIn(ConsentItem.ConsentType.PushNotification);
    }

    private static void noopPushConsentSaved(ConsentPreferences response) throws Throwable {
        //Not implemented
    }

    private static void noopUpdateUser() throws Throwable {
        //Not implemented
    }

    /**
     * Called inside Observable.defer, so the key lookup and login request happen only after the
     * session save completes.
     */
    private ObservableSource refreshAccessToken(LoginUseCase.LoginMethod method) throws Throwable {
        return accountRepository.login(new LoginUseCase.LoginArgs(method, getEncryptionKey()));
    }

    private void applyBiometricSetting(Boolean status) throws Throwable {
        getView().setRefreshing(status);
    }

    private static void noopDeleteReminders() throws Throwable {
        //Not implemented
    }

    private void showUserFirstName(String name) throws Throwable {
        getView().showMessage(name);
    }

    private static void onAnalyticsDisableError(Throwable throwable) throws Throwable {
        Analytics.setEnabled(false);
    }

    /**
     * The REGEX record count from loadRegExps is passed unchanged as the argument of the settings
     * use case.
     */
    private ObservableSource<ValidationPatterns> fetchRegExps(Integer alias) throws Throwable {
        return settingsRepository.execute(alias);
    }

    private void applyProfileAttributes(ValidationPatterns data) throws Throwable {
        setUserProfileAttributes(data);
    }

    /**
     * Wrapping in a Completable delays registration until flatMapCompletable subscribes, once for
     * each emitted ValidationPatterns.
     */
    private CompletableSource buildProfileCompletable(ValidationPatterns regExps) throws Throwable {
        return Completable.fromAction(() -> {
            applyProfileAttributes(regExps);
        });
    }

    private static void noopLoadRegExps() throws Throwable {
        //Not implemented
    }

    private static boolean isSessionExpiredEvent(Object event) throws Throwable {
        return event instanceof UnauthorizedException;
    }

    private void onSessionExpired(UnauthorizedException event) throws Throwable {
        getView().onRefresh();
    }

    private static void noopClearSso() throws Throwable {
        //Not implemented
    }

    /**
     * Analytics is enabled only when a config is present and its isVideoEnabled flag is true;
     * otherwise it is disabled.
     */
    private static void setAnalyticsUserId(RemoteConfig response) throws Throwable {
        Analytics.setEnabled(response != null &&
                response.isVideoEnabled());
    }

    private static void onAnalyticsError(Throwable throwable) throws Throwable {
        Analytics.setEnabled(false);
    }

    /**
     * Passes the user id, session id, end-user id and clinical system type from the login result
     * to AnalyticsTracker.
     */
    private void logLoginAnalytics(SessionConfig response) {
        AnalyticsTracker.setUserSession(
                response.getUserId(),
                response.getSessionId(),
                response.getEndUserId(),
                response.getClinicalSystemType());
    }

    /**
     * A null config does nothing. Otherwise the config is saved first, and only after the save
     * completes is the analytics flag set from it; a failed save disables analytics.
     */
    private void setAnalyticsUser(RemoteConfig config) {
        if (config != null) {
            getDisposables().add(
                    appAuthRepository.execute(config)
                            .compose(RxSchedulers.applyCompletable())
                            .subscribe(
                                    () -> setAnalyticsUserId(config),
                                    err -> onAnalyticsError(err)
                            )
            );
        }
    }

    /**
     * Builds one RegexValidator per pattern and registers it for its field types. The name
     * validator serves both FIRST_NAME and LAST_NAME, so eight field types use seven validators.
     */
    private void setUserProfileAttributes(ValidationPatterns patterns) {
        RegexValidator nameValidator = new RegexValidator(patterns.getNamePattern());

        RegexValidator mobilePhoneValidator = new RegexValidator(patterns.getMobilePhonePattern());

        RegexValidator emailValidator = new RegexValidator(patterns.getEmailAddressPattern());

        RegexValidator postcodeValidator = new RegexValidator(patterns.getPostcodePattern());

        RegexValidator homePhoneValidator = new RegexValidator(patterns.getTelephonePattern());

        RegexValidator passwordValidtor = new RegexValidator(patterns.getPasswordStrengthPattern());

        RegexValidator houseNumberValidator = new RegexValidator(patterns.getAddressPattern());

        ValidationRegistry.register(FieldAction.FieldType.FIRST_NAME, nameValidator);

        ValidationRegistry.register(FieldAction.FieldType.LAST_NAME, nameValidator);

        ValidationRegistry.register(FieldAction.FieldType.MOBILE_PHONE, mobilePhoneValidator);

        ValidationRegistry.register(FieldAction.FieldType.EMAIL, emailValidator);

        ValidationRegistry.register(FieldAction.FieldType.POSTCODE, postcodeValidator);

        ValidationRegistry.register(FieldAction.FieldType.HOME_PHONE, homePhoneValidator);

        ValidationRegistry.register(FieldAction.FieldType.NEW_PASSWORD, passwordValidtor);

        ValidationRegistry.register(FieldAction.FieldType.HOUSE_NUMBER, houseNumberValidator);
    }

    /**
     * Initializes the session and, only if that completes, runs updateUserSession. It is reached
     * from loadGlobalSettings, from loadUserDetails on completion, and from loadUserDetails errors
     * other than socket failures.
     */
    private void loadAccountSettings() {
        getDisposables().add(
                sessionRepository
                        .initialize(null)
                        .compose(RxSchedulers.applyCompletable())
                        .subscribe(
                                this::updateUserSession,
                                err -> onAccountSettingsError(err)
                        )
        );
    }

    /**
     * Counts stored GLOBAL_SETTINGS records. An error only disables analytics, so neither user
     * details nor account settings are loaded then.
     */
    private void loadGlobalSettings() {
        getDisposables().add(
                biometricRepository
                        .count(SettingsKind.GLOBAL_SETTINGS)
                        .toObservable()
                        .compose(RxSchedulers.applyObservable())
                        .subscribe(
                                data -> onGlobalSettingsLoaded((data != null && data instanceof Integer) ? data : null),
                                err -> onAnalyticsDisableError(err)
                        )
        );
    }

    /**
     * An empty decrypted value ends the attempt with the keyboard hidden; otherwise the JSON is
     * deserialized into an AuthState and refreshed.
     */
    private void refreshTokenOrFail(LoginUseCase.LoginMethod method, String authToken) throws Throwable {
        if (StringUtils.isNotEmpty(authToken)) {
            fetchNewAccessToken(AuthState.jsonDeserialize(authToken), method);
        } else {
            getView().hideKeyboard();
        }
    }

    /**
     * Maps parity to the flag: even counts give FALSE and odd counts give TRUE, e.g. 0 and 2 give
     * FALSE, 1 and 3 give TRUE.
     */
    private SingleSource isEvenCount(Long count) throws Throwable {
        if (count % 2 == 0) {
            return Single.just(Boolean.FALSE);
        } else {
            return Single.just(Boolean.TRUE);
        }
    }

    /**
     * A true status short-circuits to FALSE without reading the stored count.
     */
    private SingleSource checkUserLoginCount(Boolean status) throws Throwable {
        if (!status) {
            return loginCountStoreRepository
                    .execute(null)
                    .flatMap(this::isEvenCount);
        }
        return Single.just(Boolean.FALSE);
    }

    /**
     * An empty list shows nothing. A non-empty one is passed to the view as patients, which
     * requires the view to be a PatientListView; once StartupActivity has moved on (no view), its
     * alarms are cancelled and the stored reminders cleared with the application's context.
     */
    private void showExistingReminders(List reminders) throws Throwable {
        if (!reminders.isEmpty() && getView() == null) {
            showAccountList(RenneVo.getAppContext(), reminders);
        } else if (!reminders.isEmpty()) {
            getView().showPatients(reminders);
        }
    }

    /**
     * AppAuth reports either an exception or a token response. On success the AuthState is
     * updated, re-serialized and passed to signInWithCredentials, which stores it encrypted before
     * logging in. If both are null nothing happens.
     */
    private void onAccessTokenResponse(AuthState authState, LoginUseCase.LoginMethod method, TokenResponse tokenResponse, AuthorizationException ex) {
        if (ex != null) {
            AnalyticsTracker.reportError(ex, "StartupPresenter", "getNewAccessToken PerformTokenRequest");
            showAuthorizationError(ex);
            getView().hideKeyboard();
        } else if (tokenResponse != null) {
            authState.update(tokenResponse, ex);
            signInWithCredentials(authState.jsonSerializeString(), method);
        }
    }

    /**
     * Outcome by error: 503 navigates home; 401 shows nothing; any other HTTP code shows the
     * parsed message. An ApiException without a response shows nothing, and any other throwable
     * asks the view to retry.
     */
    private void handleTokenSaveError(Throwable throwable) {
        AnalyticsTracker.reportError(
                throwable,
                "StartupPresenter",
                "saveTokenInTempFile");

        if (throwable instanceof ApiException) {
            Response response = ((ApiException) throwable).getResponse();
            if (response != null) {
                if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                    getView().navigateToHome();
                } else if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    getView().showError(ErrorMessageParser.extractMessage(throwable));
                }
            }
        } else {
            getView().onRetry();
        }
    }

    /**
     * A null auth state is ignored. The service is created for this one request and disposed
     * inside the callback before the response is handled.
     */
    private void fetchNewAccessToken(AuthState authState,
                                     LoginUseCase.LoginMethod method) {
        if (authState != null) {
            try {
                SsoAuthorizationService service = new SsoAuthorizationService(
                        RenneVo.getAppContext());
                service.performTokenRequest(service.buildRefreshTokenRequest(authState),
                        (tokenResponse, ex) -> {
                            service.dispose();
                            onAccessTokenResponse(authState,
                                    method,
                                    tokenResponse,
                                    ex
                            );
                        }
                );
            } catch (Exception ex) {
                // Synchronous failures while building or sending the request hide the keyboard,
                // the same end state as a failed decrypt.
                getView().hideKeyboard();
                AnalyticsTracker.reportError(
                        ex,
                        "StartupPresenter",
                        "getNewAccessToken");
            }
        }
    }

    /**
     * Each RemoteConfig emitted is saved and sets the analytics flag. Account settings are loaded
     * only when the stream completes normally; errors go through onUserDetailsError instead.
     */
    private void loadUserDetails() {
        getDisposables().add(
                deviceRepository.loadGlobalSettings(null)
                        .compose(RxSchedulers.applyObservable())
                        .doOnComplete(this::loadAccountSettings)
                        .subscribe(
                                data -> handleUserDetails((data != null && data instanceof RemoteConfig) ? data : null),
                                err -> onUserDetailsError(err)
                        )
        );
    }

    /**
     * Reminders are deleted when the account has an appointment that is not active. They are also
     * deleted when consent preferences exist and MedicationManagement or MedicationReminder is not
     * opted in; e.g. opting in to management alone still deletes. Null consent preferences never
     * trigger deletion on their own.
     */
    private void handleSessionState(Pair statusDetails) throws Throwable {
        UserAccount config = (UserAccount) statusDetails.first;
        ConsentPreferences consentStatus = (ConsentPreferences) statusDetails.second;
        Boolean isPostAuthReminderEnabled = config != null &&
                config.getAppointment() != null && !config.getAppointment().isActive();
        Boolean isPushNotificationEnabled = consentStatus != null &&
                (!consentStatus.isOptedIn(ConsentItem.ConsentType.MedicationManagement)
                        || !consentStatus.isOptedIn(ConsentItem.ConsentType.MedicationReminder));

        if (isPostAuthReminderEnabled || isPushNotificationEnabled) {
            deleteExistingReminders();
        }
    }

    /**
     * Runs in the Firebase completion callback. A failed task or an empty token is ignored;
     * otherwise the customer is identified with the token and the account's pending email.
     */
    private static void onFirebaseTokenReceived(UserAccount config, Task it) {
        if (!it.isSuccessful()) {
            return;
        }
        if (StringUtils.isNotEmpty((CharSequence) it.getResult())) {
            Notifications.identifyCustomer(
                    (String) it.getResult(),
                    config.getPendingEmail());
        }
    }

    /**
     * getToken completes asynchronously, so clearSearch runs before the token arrives and
     * onFirebaseTokenReceived fires later.
     */
    private void setupPushToken(UserAccount config) throws Throwable {
        FirebaseMessaging instance = FirebaseMessaging.getInstance();
        instance.getToken()
                .addOnCompleteListener(it ->
                        onFirebaseTokenReceived(config, it));

        getView().clearSearch();
    }

    private void handlePushConsent(Boolean status) throws Throwable {
        if (!status) {
            registerPushNotifications();
        }
    }

    /**
     * Sends one consent item, PushNotification set to true. The response is ignored and only
     * failures are reported.
     */
    private void registerPushNotifications() {
        List<ConsentItem> consents = new ArrayList<>();
        consents.add(
                new ConsentItem(
                        ConsentItem.ConsentType.PushNotification.getTypeName(),
                        true));

        getDisposables().add(
                pushTokenRepository
                        .updateConsent(new UpdateUserConsentUseCase.UpdateConsentArgs(consents))
                        .compose(RxSchedulers.applyObservable())
                        .subscribe(
                                data -> noopPushConsentSaved((data != null && data instanceof ConsentPreferences) ? data : null),
                                err -> onPushConsentError(err)
                        )
        );
    }

    /**
     * The REGEX count feeds fetchRegExps, and every resulting pattern set is registered. Upstream
     * errors are reported once by doOnError and then turned into normal completion by
     * onErrorComplete, so they never reach the subscriber's error callback.
     */
    private void loadRegExps() {
        getDisposables().add(
                biometricRepository
                        .count(SettingsKind.REGEX)
                        .toObservable()
                        .flatMap(this::fetchRegExps)
                        .flatMapCompletable(this::buildProfileCompletable)
                        .doOnError(this::onRegExpsError)
                        .onErrorComplete()
                        .compose(RxSchedulers.applyCompletable())
                        .subscribe(
                                () -> noopLoadRegExps(),
                                err -> onRegExpsError(err)
                        )
        );
    }

    /**
     * Runs the clear-cache use case as one of the reminderDisposables chains; success is ignored
     * and failures are reported.
     */
    private void clearSsoData() {
        reminderDisposables.add(
                ssoCredentialRepository.execute(null)
                        .compose(RxSchedulers.applyCompletable())
                        .subscribe(
                                () -> noopClearSso(),
                                err -> onClearCredentialsError(err)
                        )
        );
    }

    /**
     * Runs the counter-increment use case; success is ignored and only failures are reported.
     */
    private void clearSavedCredentials() {
        getDisposables().add(
                credentialRepository.execute(null)
                        .compose(RxSchedulers.applyCompletable())
                        .subscribe(
                                () -> noopUpdateUser(),
                                err -> onLoginCountUpdateError(err)
                        )
        );
    }

    /**
     * Looks up the stored reminders and hands them to showExistingReminders, which shows them or
     * cancels them depending on whether a view is attached.
     */
    private void deleteExistingReminders() {
        reminderDisposables.add(
                reminderRepository.buildObservable(null)
                        .compose(RxSchedulers.applySingle())
                        .subscribe(
                                rems -> showExistingReminders((rems != null && rems instanceof List) ? (List) rems : null),
                                err -> onDeleteRemindersError(err)
                        )
        );
    }
}
