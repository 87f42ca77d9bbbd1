/*
 * Handles a contact update form backed by a field validator and an OpenID token refresh.
 * updateProxy checks the validator and the input, skips input that matches the details last loaded
 * by onSave, sends the update and then reloads the patient. For an untethered patient or a locked
 * appointment it goes on to fetch the session, refresh the tokens, encrypt the refreshed auth
 * state, load user info, save the SSO session, log in, clear cookies and initialize the session,
 * and it ends by enabling save. Errors pass through reportError, which reads 409 and 400 response
 * bodies before falling back to handleError.
 */
package app.presenter6;

import app.authorization.LoginUseCase;
import app.authorization.SaveSsoSessionUseCase;
import app.authorization.SsoAuthorizationService;
import app.authorization.UserInfoUseCase;
import app.authorization.UserSessionLoader;
import app.config.AuthStateHolder;
import app.config.SessionConfig;
import app.repo.PreferenceKeys;
import app.config.UserAccount;
import app.contact.PaymentAccountState;
import app.environment.Environment2;
import app.http2.ApiException;
import json.JsonParser;
import app.mapper4.DetailsMapper;
import app.mapper4.ReferenceMapper;
import app.model3.EmailHolder;
import app.model3.LoginResult;
import appointment.mvp.ProxyPresenter;
import app.profile.UserType;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.security.EncryptSecureDataTask;
import app.security.KeyStoreKeyProvider;
import app.session.SessionInitializer;
import app.ui3.CookieUtils;
import app.settings2.CommunicationPreferencesUseCase;
import app.usecase.UpdateContactDataUseCase;
import app.fields.FieldAction;
import app.fields.FieldValidator;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;
import com.rennevo.RenneVo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.net.HttpURLConnection;
import java.util.List;

import javax.crypto.SecretKey;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.TokenResponse;

import retrofit2.Response;

import app.articles.StringUtils;

public class LoginLinkPresenter extends ProxyPresenter {
    /**
     * Set only by onDetailsLoaded and compared against in updateProxy; it is null until onSave has
     * loaded the patient once, so no input counts as unchanged before then.
     */
    private PaymentAccountState cachedDetails;
    private KeyStoreKeyProvider keyProvider;
    private CommunicationPreferencesUseCase patientService;
    private UpdateContactDataUseCase updateService;
    private SessionInitializer consentService;
    private DetailsMapper practiceMapper;
    private LoginUseCase accountService;
    private UserSessionLoader authService;
    /**
     * Receives the field observables in onProxiesLoaded; updateProxy sends a request only when its
     * isEmpty() is true and otherwise calls runAll().
     */
    private FieldValidator requestFetcher;
    private SaveSsoSessionUseCase sessionService;
    private EncryptSecureDataTask linkedUserService;
    private UserInfoUseCase profileService;
    private final JsonParser jsonParser;
    private ReferenceMapper addressMapper;

    public LoginLinkPresenter(UserSessionApiService userSessionApiService, AuthorizationApiService authorizationApiService, CacheManager cacheManager,
                              KeyStoreKeyProvider keyProvider) {
        this.keyProvider = keyProvider;
        patientService = new CommunicationPreferencesUseCase(userSessionApiService, cacheManager);
        updateService = new UpdateContactDataUseCase(userSessionApiService, cacheManager);
        consentService = new SessionInitializer(userSessionApiService, cacheManager);
        practiceMapper = new DetailsMapper();
        accountService = new LoginUseCase(userSessionApiService, cacheManager);
        authService = new UserSessionLoader(userSessionApiService, cacheManager);
        requestFetcher = new FieldValidator();
        sessionService = new SaveSsoSessionUseCase(userSessionApiService, cacheManager);
        linkedUserService = new EncryptSecureDataTask(authorizationApiService, cacheManager);
        profileService = new UserInfoUseCase(userSessionApiService, cacheManager);
        jsonParser = new JsonParser();
        addressMapper = new ReferenceMapper();
    }

    private void loadAuthorization() {
        getDisposables().add(authService.fetchSession(null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onAuthorization, this::onAuthError));
    }

    /**
     * Only a holder with an auth state starts a refresh request, and its result arrives later in
     * onTokenResponse; an exception while building or starting the request hides progress and goes
     * to handleError.
     */
    private void onAuthorization(AuthStateHolder response) {
        try {
            // refresh the tokens only when an auth state is available
            if (response != null && response.getAuthState() != null) {
                final AuthState authState = response.getAuthState();

                SsoAuthorizationService authorizationService = new SsoAuthorizationService(RenneVo.getAppContext());

                authorizationService.performTokenRequest(authorizationService.buildRefreshTokenRequest(authState), (tokenResponse, ex) -> {
                    onTokenResponse(authState, tokenResponse, ex);
                });
            }
        } catch (Exception e) {
            getView().hideProgress();
            handleError(e);
        }
    }

    /**
     * A 400 body that parses to an EmailHolder shows the proxy error with its primary email and
     * true. A null parse falls back to the original error, while a failure to read or parse the
     * body is handled as that new exception instead.
     */
    private void handleBadRequest(Throwable e, Response response) {
        try {
            EmailHolder emailHolder = jsonParser.fromJson(response.errorBody().string(), EmailHolder.class);
            if (emailHolder != null) {
                getView().showProxyError(emailHolder.getPrimaryEmail(), true);
            } else {
                handleError(e);
            }
        } catch (Exception ex) {
            handleError(ex);
        }
    }

    /**
     * A 409 body is read as a LoginResult: ACCOUNT_LOCKED calls showLoading, INVALID_CREDENTIALS
     * shows an empty proxy error plus showSaved when isLockWarning is true, and any other status
     * shows nothing. A null parse falls back to the original error and a read or parse failure to
     * the new exception.
     */
    private void handleConflict(Throwable throwable, Response response) {
        try {
            LoginResult result = jsonParser.fromJson(response.errorBody().string(), LoginResult.class);
            if (result != null) {
                switch (result.getStatus()) {
                    case ACCOUNT_LOCKED:
                        getView().showLoading();
                        break;
                    case INVALID_CREDENTIALS:
                        getView().showProxyError("", false);
                        if (result.isLockWarning()) {
                            getView().showSaved();
                        }
                        break;
                    default:
                        break;
                }
            } else {
                handleError(throwable);
            }
        } catch (Exception ex) {
            handleError(ex);
        }
    }

    /**
     * The cast relies on reportError calling this only for an ApiException; a missing response or
     * any status other than 409 or 400 goes straight to handleError.
     */
    private void handleHttpError(Throwable e) {
        Response response = ((ApiException) e).getResponse();
        if (response != null && response.code() == HttpURLConnection.HTTP_CONFLICT) {
            handleConflict(e, response);
        } else if (response != null && response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            handleBadRequest(e, response);
        } else {
            handleError(e);
        }
    }

    /**
     * An untethered patient or a locked appointment continues into the token refresh with progress
     * still showing; any other account stops here with progress hidden and save enabled.
     */
    private void onPatientLoaded(UserAccount patient) throws Throwable {
        if (patient.getAccountType() == UserType.UNTETHERED_PATIENT || patient.getAppointment().isLocked()) {
            loadAuthorization();
        } else {
            getView().hideProgress();
            getView().setSaveEnabled(true);
        }
    }

    private void onPatientError(Throwable throwable) throws Throwable {
        getView().hideProgress();
        reportError(throwable);
    }

    private void saveDetails(String secret, PaymentAccountState accountDetails) throws Throwable {
        loadPatientDetails(secret, accountDetails);
    }

    private void onUnlinkError(Throwable throwable) throws Throwable {
        getView().hideProgress();
        reportError(throwable);
    }

    private void onAuthError(Throwable throwable) throws Throwable {
        getView().hideProgress();
        reportError(throwable);
    }

    /**
     * An exception hides progress and goes through reportError's status handling; a token response
     * is merged into the auth state before that state is serialized for linkAccount with the
     * PASSWORD method.
     */
    private void onTokenResponse(AuthState authState, TokenResponse tokenResponse, AuthorizationException exception) {
        if (exception != null) {
            getView().hideProgress();
            reportError(exception);
            exception.printStackTrace();
        } else {
            if (tokenResponse != null) {
                authState.update(tokenResponse, exception);
                linkAccount(authState.jsonSerializeString(), LoginUseCase.LoginMethod.PASSWORD);
            }
        }
    }

    /**
     * Builds the details from the patient's session and stores them in cachedDetails before
     * showing them, so updateProxy can treat equal input with a non-blank card number and payer
     * name as unchanged.
     */
    private void onDetailsLoaded(UserAccount patient) throws Throwable {
        PaymentAccountState details = practiceMapper.map(patient.getSession());
        details.setPaid(patient.hasProxyAccess());
        details.setPartial(patient.getAppointment().isNoShow() && patient.getSearchFilter().getClinicianFilter().isSelected() && patient.getSearchFilter().getClinicianFilter().isEnabled());
        details.setReversed(patient.getAccountType() == UserType.PROXY_WITHOUT_SELF_PATIENT);
        details.setPaymentPlan(addressMapper.map(patient.getPractice()));
        cachedDetails = details;

        getView().hideProgress();
        getView().showAccountState(details);
    }

    private void showPasswordPrompt() throws Throwable {
        getView().hideProgress();
        getView().setSaveEnabled(true);
    }

    private void onLogoutError(Throwable throwable) throws Throwable {
        getView().hideProgress();
        reportError(throwable);
    }

    private void linkWithOpenId(String authStateJson, LoginUseCase.LoginMethod method) throws Throwable {
        startUnlink(AuthState.jsonDeserialize(authStateJson), method);
    }

    /**
     * Called inside Observable.defer, so the login request is only created after the SSO session
     * save completes; the key may be null.
     */
    private ObservableSource<SessionConfig> createAccountRequest(LoginUseCase.LoginMethod method) throws Throwable {
        return accountService.login(new LoginUseCase.LoginArgs(method, getSecretKey()));
    }

    /**
     * The session config is ignored; cookies are cleared, then the session is initialized before
     * save is enabled.
     */
    private void onPasswordSet(SessionConfig response) throws Throwable {
        CookieUtils.clearCookies();
        loadPasswordStatus();
    }

    /**
     * Calls the base handleError directly, so HTTP 409 and 400 bodies from field callbacks are not
     * inspected.
     */
    private void onRefreshError(Throwable throwable) throws Throwable {
        getView().hideProgress();
        super.handleError(throwable);
    }

    private void loadPasswordStatus() {
        getDisposables().add(consentService.initialize(null)
                .compose(RxSchedulers.completableToMain())
                .subscribe(this::showPasswordPrompt, this::onLogoutError));
    }

    /**
     * Routes every error in this presenter except field callback errors: an ApiException goes to
     * status handling and everything else to handleError.
     */
    private void reportError(Throwable e) {
        if (e instanceof ApiException) {
            handleHttpError(e);
        } else {
            handleError(e);
        }
    }

    /**
     * Encrypts the auth state JSON under the keystore key with the ENCRYPTED_SSO_KEY and
     * IV_SSO_KEY preference keys, and loads user info only after that completes. It then continues
     * with the same JSON; failures go to onAuthError.
     */
    private void linkAccount(String authStateJson, LoginUseCase.LoginMethod method) {
        getDisposables().add(linkedUserService
                .execute(new EncryptSecureDataTask.EncryptParams(getSecretKey(), PreferenceKeys.ENCRYPTED_SSO_KEY, PreferenceKeys.IV_SSO_KEY, authStateJson))
                .andThen(profileService.load(null))
                .compose(RxSchedulers.completableToMain())
                .subscribe(() -> linkWithOpenId(authStateJson, method), this::onAuthError));
    }

    /**
     * The SSO client for the configured environment is saved with the auth state, and then the
     * deferred login runs; errors from either step go to onStartUnlinkError.
     */
    private void startUnlink(AuthState authState, LoginUseCase.LoginMethod method) {
        String environmentValue = Environment2.Companion.ssoClientFor(PreferenceKeys.ENVIRONMENT);

        getDisposables().add(sessionService
                .buildCompletable(new SaveSsoSessionUseCase.SsoSaveParams(authState, environmentValue))
                .andThen(Observable.defer(() -> createAccountRequest(method)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onPasswordSet, this::onStartUnlinkError));
    }

    private void onStartUnlinkError(Throwable throwable) throws Throwable {
        getView().hideProgress();
        reportError(throwable);
    }

    private boolean rejectBlankInput(String source) {
        if (StringUtils.isBlank(source)) {
            getView().showEmpty();
            return true;
        }
        return false;
    }

    /**
     * Loads the patient and passes it to onPatientLoaded; failures hide progress and go through
     * reportError.
     */
    private void loadPatientDetails(String secret, PaymentAccountState accountDetails) {
        getDisposables().add(patientService.load(null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onPatientLoaded, this::onPatientError));
    }

    @Override
    public void updateProxy(String cardNumber, PaymentAccountState accountDetails) {
        getView().showProxies();
        if (requestFetcher.isEmpty()) {
            if (rejectBlankInput(cardNumber)) {
                return;
            }
            if (accountDetails.equals(cachedDetails) &&
                    StringUtils.isNotBlank(accountDetails.getCardNumber()) &&
                    StringUtils.isNotBlank(accountDetails.getPayerName())) {
                getView().setSaveEnabled(false);
                return;
            }
            getView().showProgress();
            getDisposables().add(updateService.updateContactData(buildRequest(cardNumber, accountDetails))
                    .compose(RxSchedulers.completableToMain())
                    .subscribe(() -> saveDetails(cardNumber, accountDetails), this::onUnlinkError));
        } else {
            requestFetcher.runAll();
            rejectBlankInput(cardNumber);
        }
    }

    private UpdateContactDataUseCase.ContactParams buildRequest(String cardNumber, PaymentAccountState accountDetails) {
        // Uses the typed cardNumber argument, not the card number inside accountDetails, together
        // with the details' payer name.
        return new UpdateContactDataUseCase.ContactParams(cardNumber, accountDetails.getPayerName());
    }

    @Override
    public void onSave() {
        getView().showProgress();
        getDisposables().add(patientService.load(null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onDetailsLoaded, this::onPatientError));
    }

    @Override
    public void onProxiesLoaded(List<Observable<FieldAction>> list) {
        for (Observable<FieldAction> fieldActionObservable : list) {
            getDisposables().add(requestFetcher
                    .observeCallbacks(fieldActionObservable, true)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(FieldAction.Callback::call, this::onRefreshError));
        }
    }

    private SecretKey getSecretKey() {
        try {
            return keyProvider.getOrCreateKey();
        } catch (Exception ex) {
            return null;
        }
    }
}
