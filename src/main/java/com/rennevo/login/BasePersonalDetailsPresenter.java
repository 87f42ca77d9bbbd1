package com.rennevo.login;

import app.config.UserAccount;
import app.fields.FieldAction;
import app.json.JsonFormatException;
import app.mapper3.DateMapper;
import app.model6.ExtendedProfile;
import app.model6.Profile;
import app.profile.Identifier;
import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;

import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.Date;
import java.util.List;

import json.JsonParser;
import registration.UserRegistrationRequest;

/**
 * The personal-details presenter's base under the names its implementation
 * (app.consent.PersonalDetailsPresenter) uses: the account is loaded into the form, the details are
 * saved to the registration profile, then the registration is sent (POST api/Register/onlineV2 or
 * api/v3/Register/letter) and the screen moves on.
 */
public abstract class BasePersonalDetailsPresenter extends PersonalDetailsPresenter {

    private final CacheManager cacheManager;
    private final ErrorBodyParser jsonParser = new ErrorBodyParser();
    private final DateMapper dateMapper = new DateMapper();
    private String lastName;
    private Date dateOfBirth;

    protected BasePersonalDetailsPresenter(UserSessionApiService userSessionApi,
                                           AuthorizationApiService authorizationApi,
                                           CacheManager cacheManager,
                                           KeyStoreKeyProvider keyStore) {
        this.cacheManager = cacheManager;
    }

    /** Loads the account and sends the registration; hasEmis is the change-practice choice. */
    public abstract void loadPersonal(boolean hasEmis);

    /** A linked registration: last name, date of birth, and the change-practice choice. */
    public abstract void updateRecord(String lastName, Date dateOfBirth, boolean changePractice);

    public abstract void loadDetails();

    public abstract void submit(ExtendedProfile profile);

    public abstract void subscribeEvents(List<Observable<FieldAction>> events);

    @Override
    public void start() {
        loadDetails();
    }

    @Override
    public void initForm(boolean isChangeGp) {
        loadPersonal(isChangeGp);
    }

    @Override
    public void bindValidations(List<Observable<FieldAction>> validations) {
        subscribeEvents(validations);
    }

    @Override
    public void submitLinkedRegistration(String lastName, Date dateOfBirth, boolean isChangeGp) {
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        updateRecord(lastName, dateOfBirth, isChangeGp);
    }

    @Override
    public void submitRegistration(Profile profile) {
        submit((ExtendedProfile) profile);
    }

    /**
     * The account's NHS number and whether it is untethered go to the completion screen with the
     * last name and date of birth that were sent.
     */
    @Override
    public void onComplete() {
        UserAccount account = cacheManager.get(UserAccount.class);
        Identifier identifier = account != null ? account.getAccountInfo() : null;
        String nhsNumber = identifier != null && identifier.getType() == Identifier.IdentifierType.NHS
                ? identifier.getValue() : "";
        getView().completeChangeGp(nhsNumber, lastName, dateOfBirth != null ? dateMapper.reverse(dateOfBirth) : "",
                account != null && account.isNotLinkedToGp());
    }

    protected ErrorBodyParser getJsonParser() {
        return jsonParser;
    }

    /**
     * The registration request from the account: its e-mail address, the password (empty for an
     * account that signs in with NHS login), the marketing choice and whether the practice changes.
     */
    protected UserRegistrationRequest.UserRegistrationParams buildRegistrationParams(UserAccount account, String password,
                                                                                    boolean changePractice) {
        return new UserRegistrationRequest.UserRegistrationParams.UserRegistrationParamsBuilder()
                .setDoctorName(account.getEmail())
                .setSlotCode(password)
                .setCancelled(true)
                .setAttended(account.isMarketingOptIn())
                .setChangePractice(changePractice)
                .build();
    }

    /**
     * The registration went through. Whether the contact card must be updated is acted on at the
     * next sign-in; the screen moves on either way.
     */
    protected void handleRegistrationState(boolean updateContactCardAfterSignIn) {
        getView().hideProgress();
        getView().navigateToNextScreen();
    }

    /**
     * Reads an error body; text that is not the expected JSON throws JsonFormatException.
     */
    protected static final class ErrorBodyParser {
        private final JsonParser parser = new JsonParser();

        public <T> T parse(String json, Class<T> type) {
            try {
                return parser.parse(json, type);
            } catch (RuntimeException e) {
                throw new JsonFormatException(e);
            }
        }
    }
}
