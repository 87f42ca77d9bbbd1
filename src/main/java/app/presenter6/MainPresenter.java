/*
 * Runs a chain of steps after a value is entered. onSymptomSelected links a proxy request built
 * from the current PatientProfile, clears the practice cache and reloads the account, then passes
 * the isIxvoVel flag to loadPatients. From there the stored OpenID AuthState is refreshed through
 * a token request, encrypted and saved, user info is fetched, the SSO session is saved, login
 * runs, cookies are cleared, the session is initialized, and consent and account data are
 * refreshed. Each step subscribes the next in its success callback, so the flag travels as a
 * parameter. Most failures go through handleError5. attach() also loads account details on their
 * own for showPatient.
 */
package app.presenter6;

import app.settings2.CommunicationPreferencesUseCase;
import app.articles.StringUtils;
import app.articles.UseCasesWrapper;
import app.authorization.AuthorizationRepoWrapper;
import app.authorization.LoginUseCase;
import app.authorization.SaveSsoSessionUseCase;
import app.authorization.SsoAuthorizationService;
import app.authorization.UserInfoUseCase;
import app.authorization.UserSessionLoader;
import app.config.Appointment;
import app.config.AuthStateHolder;
import app.config.NotificationPreference;
import app.config.PatientProfile;
import app.config.PatientProfile2;
import app.config.SearchFilter;
import app.config.SessionConfig;
import app.config.UserAccount;
import app.consent.model.ConsentItem;
import app.consent.model.ConsentPreferences;
import app.contact.PaymentAccountState;
import app.environment.Environment2;
import com.google.gson.JsonParseException;
import json.JsonParser;
import app.model3.LoginResult;
import app.http2.ApiException;
import app.registration.RegistrationResponse;
import app.repo.CacheManager;
import app.repo.PreferenceKeys;
import app.rx.RxSchedulers;
import app.security.EncryptSecureDataTask;
import app.security.KeyStoreKeyProvider;
import app.session.SessionInitializer;
import app.ui3.CookieUtils;
import app.usecase.ClearPracticeCacheUseCase;
import app.usecase.FetchUserConsentUseCase;
import app.usecase.GetCurrentUserUseCase;
import app.usecase.LinkProxyUseCase;
import app.common.Pair2;

import appointment.mvp.SymptomPresenter;
import appointment.mvp.SymptomView;

import com.rennevo.RenneVo;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import consent.UpdatePromptConsent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.IOException;

import javax.crypto.SecretKey;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.TokenResponse;

import retrofit2.Response;

public class MainPresenter extends SymptomPresenter {
    private CacheManager accountContext;
    private KeyStoreKeyProvider tokenStore;
    private GetCurrentUserUseCase getCurrentUserUseCase;
    private LinkProxyUseCase linkProxyUseCase;
    private CommunicationPreferencesUseCase accountUseCase;
    private ClearPracticeCacheUseCase clearPracticeCacheUseCase;
    private SessionInitializer sessionInitializer;
    private LoginUseCase loginUseCase;
    private UserSessionLoader userSessionLoader;
    private SaveSsoSessionUseCase saveSsoSessionUseCase;
    private EncryptSecureDataTask encryptSecureDataTask;
    private UserInfoUseCase userInfoUseCase;
    private UpdatePromptConsent updatePromptConsent;
    private FetchUserConsentUseCase fetchUserConsentUseCase;
    private CommunicationPreferencesUseCase accountDetailsUseCase;

    private JsonParser jsonParser;

    /**
     * Every use case is built from the session gateway and shared cache, except
     * encryptSecureDataTask, which uses the authorization service, and fetchUserConsentUseCase,
     * which takes the whole wrapper. accountUseCase and accountDetailsUseCase are separate
     * instances built with the same arguments.
     */
    public MainPresenter(UseCasesWrapper useCasesWrapper,
                         AuthorizationRepoWrapper authorizationRepoWrapper,
                         KeyStoreKeyProvider store) {

        UserSessionApiService sessionGateway = useCasesWrapper.getUserSessionApiService();
        AuthorizationApiService authorizationApiService = useCasesWrapper.getAuthorizationUseCase();
        this.accountContext = useCasesWrapper.getCacheContext();
        this.tokenStore = store;
        this.getCurrentUserUseCase = new GetCurrentUserUseCase(sessionGateway, accountContext);
        this.linkProxyUseCase = new LinkProxyUseCase(sessionGateway, accountContext);
        this.accountUseCase = new CommunicationPreferencesUseCase(sessionGateway, accountContext);
        this.clearPracticeCacheUseCase = new ClearPracticeCacheUseCase(sessionGateway, accountContext);
        this.sessionInitializer = new SessionInitializer(sessionGateway, accountContext);
        this.loginUseCase = new LoginUseCase(sessionGateway, accountContext);
        this.userSessionLoader = new UserSessionLoader(sessionGateway, accountContext);
        this.saveSsoSessionUseCase = new SaveSsoSessionUseCase(sessionGateway, accountContext);
        this.encryptSecureDataTask = new EncryptSecureDataTask(authorizationApiService, accountContext);
        this.userInfoUseCase = new UserInfoUseCase(sessionGateway, accountContext);
        this.updatePromptConsent = new UpdatePromptConsent(sessionGateway, accountContext);
        this.fetchUserConsentUseCase = new FetchUserConsentUseCase(useCasesWrapper);
        this.accountDetailsUseCase = new CommunicationPreferencesUseCase(sessionGateway, accountContext);

        this.jsonParser = new JsonParser();
    }

    /**
     * The flag is the isIxvoVel result from onSymptomSelected and is carried unchanged
     * through every later step to setContinueEnabled.
     */
    private void loadPatients(boolean hasFilter) {
        // If fetchSession fails, onAccountError ends the chain here.
        getDisposables().add(userSessionLoader.fetchSession(null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(authStateHolder -> onAuthStateLoaded(hasFilter, authStateHolder), this::onAccountError));
    }

    private void onAuthStateLoaded(boolean hasFilter, AuthStateHolder authStateHolder) throws Throwable {
        startOpenIdFlow(authStateHolder, hasFilter);
    }

    /**
     * With a null holder or a null AuthState nothing happens and the chain stops without a view
     * call. The callback disposes the service before passing the result on. The catch covers
     * exceptions thrown while the refresh request is built and started.
     */
    private void startOpenIdFlow(AuthStateHolder authState, boolean hasFilter) {
        try {
            if (authState != null && authState.getAuthState() != null) {
                AuthState state = authState.getAuthState();
                SsoAuthorizationService ssoAuthorizationService = new SsoAuthorizationService(RenneVo.getAppContext());
                ssoAuthorizationService.performTokenRequest(
                        ssoAuthorizationService.buildRefreshTokenRequest(state),
                        (tokenResponse, authorizationException) -> {
                            ssoAuthorizationService.dispose();
                            onTokenResponse(state, hasFilter, tokenResponse, authorizationException);
                        }
                );
            }
        } catch (Exception e) {
            getView().showSuccess();
            handleError(e);
        }
    }

    /**
     * Returns true only when the body parses to a RegistrationResponse at step PERSONAL_DETAILS,
     * which shows the message with the restricted flag of the cached account, or at step PRACTICE,
     * which shows the message. Other steps, a null result or a JsonParseException return false so
     * that handleError5 falls back.
     */
    private boolean handlePersonalDetailsError(String errorMessage) {
        try {
            RegistrationResponse registrationResponse = jsonParser.parse(errorMessage, RegistrationResponse.class);
            if (registrationResponse != null && registrationResponse.getRegistrationStep() == RegistrationResponse.RegistrationStep.PERSONAL_DETAILS) {
                UserAccount userAccount = accountContext.get(UserAccount.class);
                getView().showSymptomError(registrationResponse.getErrorMessage(), hasRestrictedAccess(userAccount));
                return true;
            } else if (registrationResponse != null && registrationResponse.getRegistrationStep() == RegistrationResponse.RegistrationStep.PRACTICE) {
                getView().showMessage(registrationResponse.getErrorMessage());
                return true;
            }
        } catch (JsonParseException e) {
            return false;
        }
        return false;
    }

    /**
     * INVALID_CREDENTIALS shows either the lock-warning view or the plain error, never both.
     * ACCOUNT_LOCKED only hides loading. Any other status leaves the switch and returns false.
     */
    private boolean handleAuthError(String errorMessage) {
        try {
            LoginResult loginResult = jsonParser.parse(errorMessage, LoginResult.class);
            if (loginResult != null && loginResult.getStatus() != null) {
                switch (loginResult.getStatus()) {
                    case INVALID_CREDENTIALS:
                        if (loginResult.isLockWarning()) {
                            getView().showConfirmed();
                        } else {
                            getView().showError();
                        }
                        return true;
                    case ACCOUNT_LOCKED:
                        getView().hideLoading();
                        return true;
                }
            }
        } catch (JsonParseException e) {
            return false;
        }
        return false;
    }

    /**
     * True when there is no search filter or it is available-only, the same test as hideSymptoms
     * in AccountMenuPresenter.
     */
    private Boolean isIxvoVel(UserAccount account) {
        SearchFilter filter = account.getSearchFilter();
        return filter == null || filter.isAvailableOnly();
    }

    /**
     * Short-circuits, so when isIxvoVel is true the appointment is never read. Otherwise the
     * account's appointment must be non-null.
     */
    private boolean hasRestrictedAccess(UserAccount account) {
        Appointment appointment = account.getAppointment();
        return isIxvoVel(account) || appointment.isRecurring();
    }

    /**
     * Each error callback in this chain calls showSuccess on the view before handleError5.
     */
    private void onAccountError(Throwable error) throws Throwable {
        getView().showSuccess();
        handleError5(error);
    }

    /**
     * An exception takes precedence. When both the exception and the response are null, nothing
     * happens. Otherwise the response is applied to state before its jsonSerializeString() value is used for login.
     */
    private void onTokenResponse(AuthState state, boolean hasFilter, TokenResponse tokenResponse, AuthorizationException authorizationException) {
        // update() receives the exception argument, which is always null on this branch. After the
        // exception branch has been handled, the stack trace is also printed.
        if (authorizationException != null) {
            getView().showSuccess();
            handleError5(authorizationException);
            authorizationException.printStackTrace();
        } else if (tokenResponse != null) {
            state.update(tokenResponse, authorizationException);
            loginWithToken(state.jsonSerializeString(), LoginUseCase.LoginMethod.PASSWORD, hasFilter);
        }
    }

    /**
     * Reference and refundable are set only when the contact method or notification preference
     * exists. The pending email is set every time, even when null.
     */
    private void showUserDetails(UserAccount account) throws Throwable {
        PatientProfile2 contactMethod = account.getContactMethod();
        NotificationPreference preference = account.getNotificationPreference();
        PaymentAccountState form = PaymentAccountState.builder().build();

        if (contactMethod != null) {
            form.setReference(contactMethod.getNhsNumber());
        }

        if (preference != null) {
            form.setRefundable(preference.isEnabled());
        }

        form.setCurrency(account.getPendingEmail());

        getView().showPatient(form);
    }

    private void onSearchError(Throwable error) throws Throwable {
        getView().showSuccess();
        handleError5(error);
    }

    private void onRefreshError(Throwable error) throws Throwable {
        getView().showSuccess();
        handleError5(error);
    }

    /**
     * The SessionConfig from login is not used. Cookies are cleared before the session is
     * initialized.
     */
    private void onSessionSaved(boolean hasFilter, SessionConfig session) throws Throwable {
        CookieUtils.clearCookies();
        initializeSession(hasFilter);
    }

    private void onSessionError(Throwable error) throws Throwable {
        getView().showSuccess();
        handleError5(error);
    }

    /**
     * The pair comes from refreshAccount's zipWith: consent preferences first, account second. For
     * a non-guardian with both values present, the opted-in state of the UseNhsNumber consent is
     * sent; otherwise the step completes at once.
     */
    private CompletableSource linkNhsNumber(Pair2 data) throws Throwable {
        if (shouldUseNhsNumber((ConsentPreferences) data.getFirst(), (UserAccount) data.getSecond())) {
            return updatePromptConsent.execute(((ConsentPreferences) data.getFirst()).isOptedIn(ConsentItem.ConsentType.UseNhsNumber));
        }
        return Completable.complete();
    }

    /**
     * Success and failure end the same way in the view: continue is enabled according to the
     * original flag. On failure the error itself is dropped.
     */
    private void onRefreshComplete(Boolean hasFilter) throws Throwable {
        getView().showSuccess();
        getView().setContinueEnabled(hasFilter);
    }

    private void onRefreshFailed(Boolean hasFilter, Throwable error) throws Throwable {
        getView().showSuccess();
        getView().setContinueEnabled(hasFilter);
    }

    private void onRefreshed(boolean hasFilter) throws Throwable {
        refreshAccount(hasFilter);
    }

    /**
     * Deserializes the same JSON string that loginWithToken encrypted, so the AuthState that is
     * saved matches the stored copy.
     */
    private void onTokenExchanged(String token, LoginUseCase.LoginMethod method, boolean hasFilter) throws Throwable {
        storeSession(AuthState.jsonDeserialize(token), method, hasFilter);
    }

    /**
     * Reads the keystore key again through currentToken, which may be null.
     */
    private ObservableSource<SessionConfig> requestToken(LoginUseCase.LoginMethod method) throws Throwable {
        return loginUseCase.login(new LoginUseCase.LoginArgs(method, currentToken()));
    }

    /**
     * Only ioScheduler is applied here. refreshAccount applies ioToMain itself before its view
     * callbacks.
     */
    private void initializeSession(boolean hasFilter) {
        getDisposables().add(sessionInitializer.initialize(null)
                .compose(RxSchedulers.ioScheduler())
                .subscribe(() -> onRefreshed(hasFilter), this::onRefreshError));
    }

    /**
     * The entered string becomes the request's email. Every other field is copied from the
     * PatientProfile getter shown beside it.
     */
    private LinkProxyUseCase.LinkProxyRequest buildUserDetails(String symptom, PatientProfile patient) {
        return new LinkProxyUseCase.LinkProxyRequest.LinkProxyRequestBuilder()
                .setFirstName(patient.getAddressLine())
                .setLastName(patient.getPostcode())
                .setTitle(patient.getFirstName())
                .setMobilePhone(patient.getLastName())
                .setDateOfBirth(patient.getDateOfBirth())
                .setTelephone(patient.getCity())
                .setAddress(patient.getEmail())
                .setPostcode(patient.getTitle())
                .setEmail(symptom)
                .build();
    }

    // HTTP errors with a body are inspected and those without one are dropped; non-HTTP errors go to handleError.
    private void handleError5(Throwable error) {
        if (error instanceof ApiException) {
            Response response = ((ApiException) error).getResponse();
            if (response != null && response.errorBody() != null) {
                try {
                    // errorBody().string() consumes the body, so it is read once here and the same
                    // string goes to both parsers in turn.
                    String errorMessage = response.errorBody().string();

                    if (handleAuthError(errorMessage)) {
                        return;
                    }

                    if (handlePersonalDetailsError(errorMessage)) {
                        return;
                    }

                    // Neither parser recognised the body, so the overridden handleError decides.
                    handleError(error);
                } catch (IOException e) {
                    // A failed body read drops the error with no view update.
                    return;
                }
            }
        } else {
            handleError(error);
        }
    }

    private void loginWithToken(String token, LoginUseCase.LoginMethod loginMethod, boolean hasFilter) {

        // The serialized AuthState is encrypted under the keystore key with the SSO preference
        // keys, then user info is fetched. Only after both complete is the same token string
        // passed on.
        getDisposables().add(encryptSecureDataTask.execute(new EncryptSecureDataTask.EncryptParams(currentToken(),
                PreferenceKeys.ENCRYPTED_SSO_KEY, PreferenceKeys.IV_SSO_KEY, token))
                .andThen(userInfoUseCase.execute(null))
                .compose(RxSchedulers.ioScheduler())
                .subscribe(() -> onTokenExchanged(token, loginMethod, hasFilter), this::onSessionError));
    }

    private void storeSession(AuthState authState, LoginUseCase.LoginMethod loginMethod, boolean hasFilter) {

        // defer delays requestToken, and its key lookup, until the SSO session save has completed,
        // not when the chain is assembled. A save failure skips the login.
        getDisposables().add(saveSsoSessionUseCase.buildCompletable(new SaveSsoSessionUseCase.SsoSaveParams(authState, Environment2.Companion.ssoClientFor(PreferenceKeys.ENVIRONMENT)))
                .andThen(Observable.defer(() -> requestToken(loginMethod)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(session -> onSessionSaved(hasFilter, session), this::onSessionError));
    }

    private void refreshAccount(Boolean hasFilter) {
        // Pairs the first consent emission with the first account emission. Each pair is passed to
        // linkNhsNumber, and completion or failure ends in the continue-button update.
        getDisposables().add(fetchUserConsentUseCase.buildConsentFlow(null)
                .zipWith(accountUseCase.execute(null), Pair2::new)
                .compose(RxSchedulers.ioToMain())
                .flatMapCompletable(this::linkNhsNumber)
                .subscribe(() -> onRefreshComplete(hasFilter), error -> onRefreshFailed(hasFilter, error)));
    }

    @Override
    public void attach(SymptomView view) {
        // super.attach runs before loadAccount subscribes.
        super.attach(view);
        loadAccount();
    }

    public void loadAccount() {
        // Errors are ignored, so a failed load leaves the patient section as it was.
        getDisposables().add(accountDetailsUseCase.execute(null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::showUserDetails, MainPresenter::ignoreError));
    }

    @Override
    public void handleError(Throwable ex) {
        // Every ApiException, including bodies that neither parser in handleError5 recognised,
        // shows the submitted state. Other errors go to the base handler.
        if (ex instanceof ApiException) {
            getView().showSubmitted();
        } else {
            super.handleError(ex);
        }
    }

    private static void ignoreError(Throwable ignore) throws Throwable {
    }

    @Override
    public void onSymptomSelected(String symptom) {
        // Runs for every input, blank included. A blank value (by StringUtils.isBlank) shows the
        // empty-value message and starts no request.
        getView().showAlternateSymptoms();
        if (StringUtils.isBlank(symptom)) {
            getView().showPasswordEmpty();
        } else {
            getView().showProgress();
            // andThen makes each step wait for the one before: link, clear cache, then reload the
            // account. Each account emission is mapped to the isIxvoVel flag and starts its own
            // loadPatients.
            getDisposables().add(getCurrentUserUseCase.getCurrentUser(null)
                    .map(patientProfile -> mapUserDetails(symptom, patientProfile))
                    .flatMapCompletable(linkProxyUseCase::execute)
                    .andThen(clearPracticeCacheUseCase.execute(null))
                    .andThen(accountUseCase.execute(null)
                            .map(this::isIxvoVel))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(this::loadPatients, this::onSearchError));
        }
    }

    /**
     * Guardians are excluded, as are missing preferences or accounts.
     */
    private boolean shouldUseNhsNumber(ConsentPreferences preferences, UserAccount patient) {
        return preferences != null && patient != null && !patient.isGuardian();
    }

    /**
     * Any keystore exception becomes null, which is passed as it is to EncryptParams and
     * LoginArgs.
     */
    private SecretKey currentToken() {
        try {
            return tokenStore.getOrCreateKey();
        } catch (Exception e) {
            return null;
        }
    }

    private LinkProxyUseCase.LinkProxyRequest mapUserDetails(String symptom, PatientProfile patient) throws Throwable {
        return buildUserDetails(symptom, patient);
    }
}
