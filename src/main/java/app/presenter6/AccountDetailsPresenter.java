/*
 * Drives an account details card by combining the loaded patient, a cached session entry, a
 * boolean flag and account usage dates into one PaymentAccountState that the view shows.
 * updateCard either loads that model directly or first refreshes the OpenID tokens. The refresh
 * path runs fetchSession, a refresh token request, encryption of the updated auth state, a user
 * info load, an SSO session save, a login, cookie clearing and a session initialize, and then
 * loads the same model. Every subscription is added to the base class's getDisposables().
 */
package app.presenter6;

import analytics2.AnalyticsTracker;

import app.authorization.SsoAuthorizationService;
import app.cache.SingleValueCache;
import app.consent.model.AccountDates;
import app.config.AccountUsage;
import app.config.Appointment;
import app.config.AuthSession;
import app.config.AuthStateHolder;
import app.config.NotificationPreference;
import app.config.SessionConfig;
import app.config.PatientProfile2;
import app.repo.PreferenceKeys;
import app.config.UserAccount;
import appointment.mvp.ContactCardPresenter;
import appointment.mvp.ContactCardView;
import app.contact.PaymentAccountState;
import app.dates.TaggedValue;
import app.environment.Environment2;
import app.mapper3.StatusMapper;
import app.mapper4.DetailsMapper;
import app.mapper4.PatientMapper;
import app.mapper4.ReferenceMapper;
import app.profile.MaskedContactToken;
import app.profile.UserType;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.security.CheckSecureDataTask;
import app.security.EncryptSecureDataTask;
import app.security.KeyStoreKeyProvider;
import app.security.SaveBooleanFlagTask;
import app.session.SessionInitializer;
import app.ui3.CookieUtils;
import app.authorization.LoginUseCase;
import app.authorization.SaveSsoSessionUseCase;
import app.authorization.UserInfoUseCase;
import app.authorization.UserSessionLoader;
import app.settings2.CommunicationPreferencesUseCase;
import app.usecase.GetAccountUsageUseCase;
import app.usecase.GetContactDataUseCase;
import app.usecase.SendEmailVerificationUseCase;
import app.usecase.SendPhoneVerificationCodeUseCase;

import com.rennevo.RenneVo;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import javax.crypto.SecretKey;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.TokenResponse;

import app.articles.StringUtils;

public class AccountDetailsPresenter extends ContactCardPresenter {
    private final String logTag = "AccountDetailsPresenter";

    private KeyStoreKeyProvider keyProvider;
    private GetContactDataUseCase addressService;
    private CommunicationPreferencesUseCase patientService;
    private SendPhoneVerificationCodeUseCase identityService;
    private SendEmailVerificationUseCase emailService;
    private CheckSecureDataTask passwordService;
    private SaveBooleanFlagTask linkService;
    private GetAccountUsageUseCase osuService;
    private SessionInitializer consentService;
    private UserSessionLoader authorizationService;
    private EncryptSecureDataTask linkedUserService;
    private UserInfoUseCase profileService;
    private SaveSsoSessionUseCase tokenService;
    private LoginUseCase accountService;
    private DetailsMapper practiceMapper;
    private PatientMapper restrictionMapper;
    private StatusMapper linkedAccountMapper;
    private ReferenceMapper addressMapper;

    public AccountDetailsPresenter(AuthorizationApiService authorizationApiService,
                                   UserSessionApiService userSessionApiService,
                                   CacheManager cacheManager,
                                   KeyStoreKeyProvider keyProvider) {
        this.keyProvider = keyProvider;
        addressService = new GetContactDataUseCase(userSessionApiService, cacheManager);
        patientService = new CommunicationPreferencesUseCase(userSessionApiService, cacheManager);
        identityService = new SendPhoneVerificationCodeUseCase(userSessionApiService, cacheManager);
        emailService = new SendEmailVerificationUseCase(userSessionApiService, cacheManager);
        passwordService = new CheckSecureDataTask(authorizationApiService, cacheManager);
        linkService = new SaveBooleanFlagTask(userSessionApiService, cacheManager);
        osuService = new GetAccountUsageUseCase(userSessionApiService, cacheManager);
        consentService = new SessionInitializer(userSessionApiService, cacheManager);
        authorizationService = new UserSessionLoader(userSessionApiService, cacheManager);
        linkedUserService = new EncryptSecureDataTask(authorizationApiService, cacheManager);
        profileService = new UserInfoUseCase(userSessionApiService, cacheManager);
        tokenService = new SaveSsoSessionUseCase(userSessionApiService, cacheManager);
        accountService = new LoginUseCase(userSessionApiService, cacheManager);
        practiceMapper = new DetailsMapper();
        restrictionMapper = new PatientMapper();
        linkedAccountMapper = new StatusMapper();
        addressMapper = new ReferenceMapper();
    }

    /**
     * Replaces a blank payer name and a blank card number with the same alternate text and leaves
     * non-blank values alone. For example, loadAccountWithDefault passes "not specified", so an
     * empty card number is shown as that text; details is changed in place.
     */
    private void fillBlankFields(String alternate, PaymentAccountState details) {
        if (StringUtils.isBlank(details.getPayerName())) {
            details.setPayerName(alternate);
        }
        if (StringUtils.isBlank(details.getCardNumber())) {
            details.setCardNumber(alternate);
        }
    }

    /**
     * Progress is shown here and stays up through the asynchronous token request, while a failure
     * to fetch the session only hides it.
     */
    private void refreshAuthorization() {
        getView().showProgress();
        getDisposables().add(authorizationService.fetchSession(null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onAuthorization, this::onLogoutError));
    }

    /**
     * A holder without an auth state has nothing to refresh, so progress is hidden and the flow
     * ends; otherwise the result arrives later in the token callback. An exception while building
     * or starting the request hides progress and goes to handleError.
     */
    private void onAuthorization(AuthStateHolder response) {
        try {
            // refresh the tokens only when an auth state is available
            if (response != null && response.getAuthState() != null) {
                final AuthState authState = response.getAuthState();

                // A new SsoAuthorizationService is created for each refresh and disposed inside
                // its callback before the response is handled, so it is never reused across
                // refreshes.
                SsoAuthorizationService authorizationService = new SsoAuthorizationService(RenneVo.getAppContext());

                authorizationService.performTokenRequest(authorizationService.buildRefreshTokenRequest(authState), (tokenResponse, ex) -> {
                    authorizationService.dispose();
                    onTokenResponse(authState, tokenResponse, ex);
                });
            } else {
                getView().hideProgress();
            }
        } catch (Exception e) {
            getView().hideProgress();
            handleError(e);
        }
    }

    /**
     * True for every account type except the two proxy types without a self patient or without
     * patients; buildAccountModel uses it to decide whether to set the confirmed flag.
     */
    private boolean isNotProxyWithoutPatient(UserAccount patient) {
        return patient.getAccountType() != UserType.PROXY_WITHOUT_SELF_PATIENT &&
                patient.getAccountType() != UserType.PROXY_WITHOUT_PATIENTS;
    }

    private void onAttachError(Throwable throwable) throws Throwable {
        AnalyticsTracker.reportError(throwable, logTag, "attachView");
    }

    /**
     * An exception hides progress, is reported under "refreshAuthorization" and goes to
     * handleError; a token response continues to linkAccount with the PASSWORD login method.
     */
    private void onTokenResponse(AuthState authState, TokenResponse tokenResponse, AuthorizationException exception) {
        if (exception != null) {
            getView().hideProgress();
            exception.printStackTrace();
            AnalyticsTracker.reportError(exception, logTag, "refreshAuthorization");
            handleError(exception);
        } else {
            if (tokenResponse != null) {
                // Merges the refreshed tokens into the auth state before it is serialized, so the
                // JSON that is encrypted and later logged in with carries the new tokens.
                authState.update(tokenResponse, exception);
                linkAccount(authState.jsonSerializeString(), LoginUseCase.LoginMethod.PASSWORD);
            }
        }
    }

    /**
     * The checks run in order, so proxy access wins and only triggers showLoading, even when a
     * search filter exists. Otherwise a non-empty filter on a non-recurring appointment makes save
     * visible, and every remaining case shows the access level's value as an error message.
     */
    private void showAccountState(UserAccount patient) throws Throwable {
        if (patient.hasProxyAccess()) {
            getView().showLoading();
        } else if (patient.getSearchFilter() != null && !patient.getSearchFilter().isEmpty() && !patient.getAppointment().isRecurring()) {
            getView().setSaveVisible(true);
        } else {
            getView().showErrorMessage(patient.getAccessLevel().getValue());
        }
    }

    private void onLinkError(Throwable throwable) throws Throwable {
        getView().showError(throwable.getMessage());
        AnalyticsTracker.reportError(throwable, logTag, "linkOsuOrRestrictedUser");
    }

    /**
     * Combiner for combineLatest in loadAccountData, so its parameter order must match the sources
     * there: patient, cache entry, boolean flag, account dates. Most fields are copied from the
     * patient or its appointment onto the details mapped from the entry.
     */
    private TaggedValue buildAccountModel(UserAccount patient, SingleValueCache.Entry entry, Boolean restrictedUsers, AccountDates accountDates) throws Throwable {
        NotificationPreference pref = patient.getNotificationPreference();
        PatientProfile2 contactMethod = patient.getContactMethod();
        Appointment appointmentMethod = patient.getAppointment();
        // EmptyAccountDates is what fallbackRestriction returns when the usage request fails; it
        // yields null usage, so receipt number and transaction id keep their mapped values.
        AccountUsage accountUsage = accountDates instanceof AccountDates.EmptyAccountDates ? null : linkedAccountMapper.map(accountDates);
        // The cached entry's value must be an AuthSession; any other type throws here and ends the
        // load in loadAccountError.
        PaymentAccountState details = practiceMapper.map((AuthSession) entry.getValue());
        details.setSuppressed(appointmentMethod.isPaid());
        details.setEnabled(restrictedUsers);
        details.setAttempts(patient.getPatientCount());
        details.setStatusCode(patient.getTitle());
        details.setCurrency(patient.getPendingEmail());
        // Partial needs all four conditions: a no-show appointment, a search filter that is
        // present, and a clinician filter that is both selected and enabled. The null check keeps
        // a missing filter from throwing.
        details.setPartial(appointmentMethod.isNoShow() && patient.getSearchFilter() != null && patient.getSearchFilter().getClinicianFilter().isSelected() && patient.getSearchFilter().getClinicianFilter().isEnabled());
        details.setReversed(patient.getAccountType() == UserType.PROXY_WITHOUT_SELF_PATIENT);
        details.setWaived(appointmentMethod.isChaperoneRequired());
        details.setOverdue(appointmentMethod.isBookedOnline());
        details.setRefundable(pref != null && pref.isEnabled());
        details.setPaymentPlan(addressMapper.map(patient.getPractice()));
        details.setReference(contactMethod != null ? contactMethod.getGender() : "");
        details.setLocked(patient.isOptedIn());

        // Confirmed is only written for accounts that pass isNotProxyWithoutPatient, so the two
        // proxy types keep the mapper's value. It is true when the appointment is high risk or not
        // virtual; a virtual, non-high-risk appointment gives false.
        if (isNotProxyWithoutPatient(patient)) {
            boolean highRiskRestriction = appointmentMethod.isHighRisk();
            boolean virtualRestriction = !appointmentMethod.isVirtual();
            details.setConfirmed(highRiskRestriction || virtualRestriction);
        }

        boolean foreignContactRestriction = appointmentMethod.isRecurring();
        // True only when the search filter is missing or empty and there is also no contact
        // method; an empty filter with a contact method gives false, so options are still mapped
        // below.
        boolean noMethodRestriction = (patient.getSearchFilter() == null || patient.getSearchFilter().isEmpty()) && patient.getContactMethod() == null;

        boolean virtualContactRestriction = appointmentMethod.isVirtual();
        details.setCancellable(appointmentMethod.isReviewed() ||
                appointmentMethod.isBookedOnline());
        details.setProcessed(appointmentMethod.isUrgent());
        details.setPrinted(patient.isSurveyCompleted());
        details.setDisputed(foreignContactRestriction);

        if (!noMethodRestriction) {
            details.setOptions(restrictionMapper.map(patient));
        }

        details.setSent(noMethodRestriction);
        details.setVoided(appointmentMethod.isLocked());
        details.setPayable(virtualContactRestriction);
        details.setExpedited(appointmentMethod.isRescheduled());
        details.setPaid(patient.hasProxyAccess());
        details.setInvoiceNumber(patient.getLastLogin());
        if (accountUsage != null) {
            details.setReceiptNumber(accountUsage.getAccountCreationDateTime());
            details.setTransactionId(accountUsage.getLinkedToGPDateTime());
        }
        details.setClosed(appointmentMethod.isGroupBooking());
        details.setApproved(appointmentMethod.isSmsReminder());

        // The flag is true only for a positive entry timestamp, and onModelLoaded hides progress
        // only for such a model; an emission built from an entry with timestamp 0 leaves progress
        // showing.
        return new TaggedValue<>(details, entry.getTimestamp() > 0);
    }

    /**
     * The saved prompt appears when the survey is not completed (printed) and confirmed is true;
     * the account state is shown on every emission.
     */
    private void onModelLoaded(TaggedValue model) throws Throwable {
        if (model.isSelected()) {
            getView().hideProgress();
        }

        PaymentAccountState details = (PaymentAccountState) model.getPayload();
        if (!details.isPrinted() && details.isConfirmed()) {
            getView().showSaved();
        }
        getView().showAccountState(details);
    }

    /**
     * Reports under "loadAccountData" but does not call handleError, so the user sees only the
     * progress indicator disappear.
     */
    private void loadAccountError(Throwable throwable) throws Throwable {
        getView().hideProgress();
        AnalyticsTracker.reportError(throwable, logTag, "loadAccountData");
    }

    private void onReloadError(Throwable throwable) throws Throwable {
        getView().hideProgress();
    }

    private void onEmailError(Throwable throwable) throws Throwable {
        getView().hideProgress();
        AnalyticsTracker.reportError(throwable, logTag, "sendEmailVerificationLink");
        handleError(throwable);
    }

    /**
     * A failed flag save is only reported, so the save control keeps its previous enabled state.
     */
    private void onBiometricError(Throwable throwable) throws Throwable {
        AnalyticsTracker.reportError(throwable, logTag, "setBiometricLoginStatus");
    }

    /**
     * combineLatest emits nothing until each of the four sources has emitted once, then rebuilds
     * the model whenever any of them emits again. Usage errors become EmptyAccountDates and cannot
     * end the chain, but an error from any other source ends it in loadAccountError.
     */
    private void loadAccountData(String fallback) {
        getView().showProgress();
        getDisposables().add(Observable.combineLatest(patientService.load(null),
                addressService.load(null),
                passwordService.execute(null).toObservable(),
                osuService.getAccountUsage(null).onErrorReturn(this::fallbackRestriction),
                this::buildAccountModel)
                .map(model -> applyDefaultsToModel(fallback, model))
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onModelLoaded, this::loadAccountError));
    }

    /**
     * Runs after the post-login session initialize and hides progress just before loadAccountData
     * shows it again; the fallback here is always "not specified", not the value given to
     * updateCard.
     */
    private void loadAccountWithDefault() throws Throwable {
        getView().hideProgress();
        loadAccountData("not specified");
    }

    private void onPasswordUpdated(SessionConfig response) throws Throwable {
        CookieUtils.clearCookies();
        reloadAfterUpdate();
    }

    private void showEmailMessage(String response) throws Throwable {
        getView().hideProgress();
        getView().showPhoneError(response);
    }

    private void onLogoutError(Throwable throwable) throws Throwable {
        getView().hideProgress();
    }

    private void reloadAfterUpdate() {
        getDisposables().add(consentService.initialize(null)
                .compose(RxSchedulers.completableToMain())
                .subscribe(this::loadAccountWithDefault, this::onReloadError));
    }

    /**
     * Encrypts the serialized auth state under the keystore key with the ENCRYPTED_SSO_KEY and
     * IV_SSO_KEY preference keys, and loads user info only after that completes. It then continues
     * with the same JSON; any failure goes to onUnlinkError.
     */
    private void linkAccount(String authStateJson, LoginUseCase.LoginMethod method) {
        getDisposables().add(linkedUserService
                .execute(new EncryptSecureDataTask.EncryptParams(getSecretKey(), PreferenceKeys.ENCRYPTED_SSO_KEY, PreferenceKeys.IV_SSO_KEY, authStateJson))
                .andThen(profileService.load(null))
                .compose(RxSchedulers.completableToMain())
                .subscribe(() -> startLink(authStateJson, method), this::onUnlinkError));
    }

    private void startLink(String authState, LoginUseCase.LoginMethod method) throws Throwable {
        refreshToken(AuthState.jsonDeserialize(authState), method);
    }

    /**
     * Called inside Observable.defer, so the login request is created only after the SSO session
     * has been saved; the key it passes may be null.
     */
    private ObservableSource<SessionConfig> createAccountRequest(LoginUseCase.LoginMethod method) throws Throwable {
        return accountService.login(new LoginUseCase.LoginArgs(method, getSecretKey()));
    }

    private void onUnlinkError(Throwable throwable) throws Throwable {
        getView().hideProgress();
        AnalyticsTracker.reportError(throwable, logTag, "refreshToken");
        handleError(throwable);
    }

    private void showLoading(boolean response) throws Throwable {
        getView().setSaveEnabled(response);
    }

    @Override
    public void saveToContacts(boolean b, Context context) {
        getDisposables().add(linkService.execute(b)
                .compose(RxSchedulers.completableToMain())
                .subscribe(() -> showLoading(b), this::onBiometricError));
    }

    @Override
    public void updateCard(String defaultValue, boolean isRefresh) {
        if (isRefresh) {
            refreshAuthorization();
        } else {
            loadAccountData(defaultValue);
        }
    }

    @Override
    public void onSave() {
        getDisposables().add(patientService.load(null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::showAccountState, this::onLinkError));
    }

    @Override
    public void attach(ContactCardView view) {
        super.attach(view);

        // Runs after the base attach; success needs no action and a failure is only reported.
        getDisposables().add(consentService.initialize(null)
                .compose(RxSchedulers.completableToMain())
                .subscribe(() -> {
                }, this::onAttachError));
    }

    @Override
    public void onSkip() {
        getView().showProgress();
        getDisposables().add(emailService.sendVerificationEmail(null)
                .map(MaskedContactToken::getMaskedContact)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::showEmailMessage, this::onEmailError));
    }

    /**
     * Any exception from the key provider becomes null, which is then passed on to EncryptParams
     * and LoginArgs.
     */
    private SecretKey getSecretKey() {
        try {
            return keyProvider.getOrCreateKey();
        } catch (Exception ex) {
            return null;
        }
    }
    private AccountDates fallbackRestriction(Throwable throwable) throws Throwable {
        return new AccountDates.EmptyAccountDates();
    }

    private TaggedValue applyDefaultsToModel(String fallback, TaggedValue model) throws Throwable {
        PaymentAccountState details = (PaymentAccountState) model.getPayload();
        fillBlankFields(fallback, details);
        return model;
    }

    private void refreshToken(AuthState authState, LoginUseCase.LoginMethod method) {
        String environmentValue = Environment2.Companion.ssoClientFor(PreferenceKeys.ENVIRONMENT);

        // The login runs only after the SSO session save completes; its result clears cookies and
        // reloads through onPasswordUpdated, and errors from either step go to onUnlinkError,
        // reported under "refreshToken".
        getDisposables().add(tokenService
                .buildCompletable(new SaveSsoSessionUseCase.SsoSaveParams(authState, environmentValue))
                .andThen(Observable.defer(() -> createAccountRequest(method)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onPasswordUpdated, this::onUnlinkError));
    }
}
