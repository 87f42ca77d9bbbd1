/*
 * Lists linked patients, searches them by identifier and switches the session to a chosen one.
 * Selecting an item first logs an analytics event, then saves the selection, then initializes the
 * session, and only after both complete reloads the current account to update the view. Loaded and
 * searched results both pass through PaymentMethodMapper.mapAll to become LabelModel items.
 */
package app.ixvovel;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import java.util.HashMap;
import java.util.List;

import app.settings2.CommunicationPreferencesUseCase;

import app.repo.CacheManager;

import app.config.UserAccount;

import app.session.SessionInitializer;

import app.mapping2.PaymentMethodMapper;

import app.patient.session.PatientLoader;
import app.patient.session.PatientSaver;
import app.patient.session.PatientSearch;

import app.views.ViewPresenter;

import app.labels.LabelModel;

import analytics2.AnalyticsTracker;

import app.rx.RxSchedulers;

public class ProxyUserPresenter extends ViewPresenter {

    private CacheManager resolver;
    private final PatientLoader proxyUserRepo;

    private final PatientSaver linkUserRepo;
    private final SessionInitializer switchRepo;
    private final PatientSearch searchRepo;
    private CommunicationPreferencesUseCase sessionRepo;

    public ProxyUserPresenter(UserSessionApiService userSessionApiService,
                              CacheManager resolver) {
        this.resolver = resolver;
        proxyUserRepo = new PatientLoader(userSessionApiService, resolver);
        linkUserRepo = new PatientSaver(userSessionApiService, resolver);
        switchRepo = new SessionInitializer(userSessionApiService, resolver);
        searchRepo = new PatientSearch(userSessionApiService, resolver);
        sessionRepo = new CommunicationPreferencesUseCase(userSessionApiService, resolver);
    }

    @Override
    public void onStart() {
        // The bar shown here is hidden again in both onProxyUsers and onLoadError, so every load
        // outcome clears it.
        getView().showLoadingBar();
        getView().showContent();
        getView().hideLoading();
        getDisposables().add(proxyUserRepo.load(null)
                .map((new PaymentMethodMapper())::mapAll)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onProxyUsers, this::onLoadError));
    }

    private void onProxyUsers(List<LabelModel> proxyUsers) {
        getView().hideLoadingBar();
        // An empty list offers a retry; more than three items also trigger showEmpty, so four
        // items call showEmpty then showPatients while three call only showPatients.
        if (proxyUsers.isEmpty()) {
            getView().showRetry();
        } else {
            if (proxyUsers.size() > 3) {
                getView().showEmpty();
            }
            getView().showPatients(proxyUsers);
        }
    }

    private void onLoadError(Throwable throwable) {
        getView().hideLoadingBar();
        super.handleError(throwable);
    }

    @Override
    public void onItemSelected(LabelModel item) {
        try {
            // Any exception in this analytics block, such as a missing account or id, is swallowed
            // so the switch below still runs.
            UserAccount resolterAccount = resolver.get(UserAccount.class);
            String currentAccountId = resolterAccount.getRegistrationStatus().getValue();
            HashMap<AnalyticsTracker.EventParameter, String> parameters = new HashMap<>();
            // Choosing the current account's own id records a switch back to the proxy user, with
            // the linked id taken from getAddressLine2(); any other id records a link switch to
            // that item's id.
            if (currentAccountId.equals(item.getId())) {
                parameters.put(AnalyticsTracker.EventParameter.SWITCH_TO, AnalyticsTracker.EventName.PROXY_USER.getValue());
                parameters.put(AnalyticsTracker.EventParameter.LINKED_PATIENT_ID, resolterAccount.getAddressLine2());
            } else {
                parameters.put(AnalyticsTracker.EventParameter.SWITCH_TO, AnalyticsTracker.EventName.LINK_USER.getValue());
                parameters.put(AnalyticsTracker.EventParameter.LINKED_PATIENT_ID, item.getId());
            }
            parameters.put(AnalyticsTracker.EventParameter.PROXY_PATIENT_ID, currentAccountId);
            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.SWITCH_ACCOUNT, AnalyticsTracker.EventName.SWITCH_ACCOUNT, parameters);
        } catch (Exception ex) {
            //Ignore any errors from analytics
        }
        getView().showLoadingBar();
        // Completable.defer delays calling initialize(null) until the save has completed, so the
        // session is not initialized when saving fails; that failure, like an initialize failure,
        // goes to onSwitchFailure.
        getDisposables().add(linkUserRepo.save(toLinkRequest(item))
                .andThen(Completable.defer(this::fetchSwitchTarget))
                .compose(RxSchedulers.ioScheduler())
                .subscribe(this::reloadUser, this::onSwitchFailure));
    }

    @Override
    public void onIdentifier(String identifier) {
        // Search failures reach onSearchFailure, which does nothing, so the items already shown
        // stay unchanged.
        getDisposables().add(searchRepo.search(identifier)
                .map((new PaymentMethodMapper())::mapAll)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::showSearchResults, ProxyUserPresenter::onSearchFailure));
    }

    private PatientSaver.PatientSelection toLinkRequest(LabelModel user) {
        // Copies id, name and code from the chosen label into the request the saver expects.
        return new PatientSaver.PatientSelection(user.getId(), user.getName(), user.getCode());
    }

    private void loadCurrentUser(final boolean isRoot) {
        // The only call, from reloadUser, passes false; with true, success and failure would both
        // end in showError.
        getDisposables().add(sessionRepo.loadPreferences(null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(user -> ProxyUserPresenter.this.showUser(isRoot, user), reason -> ProxyUserPresenter.this.onUserLoadFailure(isRoot,
                        reason)));
    }

    private void showUser(boolean isRoot, UserAccount user) {
        if (isRoot) {
            getView().showError();
        } else {
            // Shows the appointment label of the reloaded account, then swaps the loading bar for
            // the loading view.
            getView().showMessage(user.getAppointment().getLabel());
            getView().hideLoadingBar();
            getView().showLoading();
        }
    }

    private void onUserLoadFailure(boolean isRoot, Throwable error) {

        if (isRoot) {
            getView().showError();
        } else {
            handleError(error);
            getView().hideLoadingBar();
            getView().showLoading();
        }
    }

    private void showSearchResults(final List<LabelModel> testUserLabels) {
        getView().showItems(testUserLabels);
    }

    private static void onSearchFailure(Throwable throwable) {

    }

    private void onSwitchFailure(Throwable throwable) {
        super.handleError(throwable);
    }

    private CompletableSource fetchSwitchTarget() {
        return switchRepo.initialize(null);
    }

    private void reloadUser() {
        loadCurrentUser(false);
    }
}
