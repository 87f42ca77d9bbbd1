package app.consent;

import app.articles.UseCasesWrapper;
import app.config.UserAccount;
import app.fields.FieldAction;
import app.fields.FieldValidator;
import app.settings2.CommunicationPreferencesUseCase;
import app.rx.RxSchedulers;

import com.rennevo.login.ContactModel;

import data.store.PatientDataStore;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import registration.EmailSubscriptionUseCase;

/**
 * The ContactDetailsPresenter is responsible for confirming (or changing) the users contact details
 * <ol>
 *     <li>Listening for changes in the fields</li>
 *     <li>Show and hide errors (delegated by {@link FieldAction})</li>
 *     <li>Perform the contact details request</li>
 * </ol>
 */
public class ContactDetailsPresenter extends ContactModel {

    /**
     * Saves the contact details
     */
    private final EmailSubscriptionUseCase accountApi;

    /**
     * Session api, it is responsible to load user details
     * */
    private final CommunicationPreferencesUseCase sessionApi;

    /**
     * Form field validator
     */
    private final FieldValidator throttle = new FieldValidator();

    /**
     * Constructor
     *
     * @param wrapper contains main APIs and Database instance
     * */
    public ContactDetailsPresenter(final UseCasesWrapper wrapper,
                                   PatientDataStore dataStore) {

        accountApi = new EmailSubscriptionUseCase(wrapper, dataStore);
        // The session use case uses the wrapper's service and cache, while the save use case also
        // gets the separate data store.
        sessionApi = new CommunicationPreferencesUseCase(wrapper.getUserSessionApiService(), wrapper.getCacheContext());
    }

    /**
     * Display the Contact info
     *
     * @param account the loaded user account
     * @throws Throwable error
     */
    private void onDetailsLoaded(final UserAccount account) throws Throwable {

        // A null session shows an empty contact. ContactInfo takes phone, name, code, so county
        // fills the name slot, country the phone slot and the contact e-mail the code slot.
        getView().showNameFields(new ContactInfo(account.getCountry(), account.getCounty(),
                account.getSession() != null ? account.getSession().getUserId() : ""));
    }

    /**
     * Notify the view that information has been saved
     */
    private void onSaved() throws Throwable {
        getView().hideLoading();
        getView().showSubscribeSuccess();
    }

    /**
     * Conveys that an error has occurred while trying to save the contact details
     *
     * @param err the error thrown when saving failed
     * @throws Throwable system error
     */
    private void onSaveError(final Throwable err) throws Throwable {
        getView().hideLoading();
        super.handleError(err);
    }

    /**
     * Load the user details
     */
    @Override
    public void loadDetails() {
        // A load failure is delegated to the view for a user friendly error and the view keeps
        // its current fields.
        getDisposables().add(sessionApi
                .execute(null)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribe(this::onDetailsLoaded, this::onEventError)
        );
    }

    /**
     * Save contact details
     *
     * @param name name
     * @param phone phone number
     * @param country country code e.g (+44)
     */
    @Override
    public void saveDetails(String name, String phone, String country) {
        // An invalid form only shows field errors; nothing is sent and no progress is shown.
        if (throttle.isEmpty()) {
            getView().showLoading();

            // The request takes name, phone, country in that order.
            getDisposables().add(accountApi
                    .subscribeEmail(new EmailSubscriptionUseCase.EmailSubscriptionRequest(name, phone, country))
                    .compose(RxSchedulers.applyCompletableSchedulers())
                    .subscribe(this::onSaved, this::onSaveError)
            );
        } else {
            throttle.runAll();
        }
    }

    /**
     * Handle change events from the view.
     * Errors are delegated to the view.
     *
     * @param events list of fields and observables responsible to handle every time the field
     *               is required
     */
    @Override
    public void subscribeEvents(final List<Observable<FieldAction>> events) {
        for (Observable<FieldAction> error : events) {
            // Each field stream is subscribed on its own, all added to the presenter's
            // disposables.
            getDisposables().add(throttle.observeCallbacks(error, true)
                    .compose(RxSchedulers.applyObservableSchedulers())
                    .subscribe(FieldAction.Callback::call, this::onEventError)
            );
        }
    }

    /**
     * Handles events exceptions, delegating it to the view for user friendly errors
     *
     * @param error error occurred when handling an event
     * @throws Throwable system error
     */
    private void onEventError(final Throwable error) throws Throwable {
        super.handleError(error);
    }

    /**
     * Holds the contact details shown by the view
     */
    public class ContactInfo {

        /**
         * ContactInfo is a non-static inner class, so each instance keeps a reference to its
         * presenter; its fields are set once in the constructor.
         */
        private final String phone;
        private final String name;
        private final String code;

        /**
         * Initialise holder.
         *
         * @param phone phone number
         * @param name     name
         * @param code    country code
         */
        public ContactInfo(final String phone,
                           final String name,
                           final String code) {

            this.phone = phone;
            this.name = name;
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }
    }
}
