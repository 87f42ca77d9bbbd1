/*
 * Searches pharmacies by query and lists them, and separately centres the view on a default
 * position taken from the user's account. Search results are mapped to NotificationMessage items,
 * numbered in sequence by a scan, and collected into one list for the inherited showItems. A
 * failed search goes to the inherited error handling and to analytics; a failed default position
 * is only reported.
 */
package app.prescription;

import analytics2.AnalyticsTracker;

import app.config.PatientDetails;

import app.config.UserAccount;

import app.prescriptions.FindPharmaciesUseCase;

import app.repo.CacheManager;

import app.study.presenter.ListPresenter;
import app.study.presenter.ListView;

import com.rennevo.base.mapper.DomainEntityMapper;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import messages.model.NotificationMessage;

import app.settings2.CommunicationPreferencesUseCase;

import app.rx.RxSchedulers;

public class PrescriptionPharmacySearchPresenter extends ListPresenter<ListView<NotificationMessage>> {
    private CommunicationPreferencesUseCase locationRepository;
    private DomainEntityMapper positionMapper;
    private FindPharmaciesUseCase searchRepository;
    private final String tag = "PrescriptionPharmacySearchPresenter";

    public PrescriptionPharmacySearchPresenter(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        this.searchRepository = new FindPharmaciesUseCase(userSessionApiService, cacheManager);
        this.locationRepository = new CommunicationPreferencesUseCase(userSessionApiService, cacheManager);
        this.positionMapper = new DomainEntityMapper();
    }

    // Numbers the results: each item's count is the previous item's count plus one.
    private static NotificationMessage accumulateCount(NotificationMessage notificationMessage, NotificationMessage notificationMessage2) throws Throwable {
        // Mutates and returns the later item. scan emits the first item unchanged, so if the first
        // count is 3, the next items get 4, 5 and 6.
        notificationMessage2.setCount(notificationMessage.getCount() + 1);
        return notificationMessage2;
    }

    private Observable<PatientDetails> getDefaultMapPosition() {
        // The account's getAccessLevel supplies the map coordinates.
        return this.locationRepository.execute(null).map(UserAccount::getAccessLevel);
    }

    private void showLocations(List list) throws Throwable {
        super.showItems(list);
    }

    private void onFindLocationsError(Throwable th) throws Throwable {
        super.handleError(th);
        AnalyticsTracker.reportError(th, "PrescriptionPharmacySearchPresenter", "findLocations");
    }

    private void showMapPosition(PatientDetails patientDetails) throws Throwable {
        getView().showLocation(patientDetails.getLatitude(), patientDetails.getLongitude());
    }

    private void onDefaultPositionError(Throwable th) throws Throwable {
        AnalyticsTracker.reportError(th, "PrescriptionPharmacySearchPresenter", "loadDefaultMapPosition");
    }

    @Override
    public void loadByQuery(String query) {
        getView().showLoading();
        getView().showRetry();
        // The list is flattened so scan can see consecutive items, then rebuilt with toList so the
        // view gets all results at once; an empty search gives an empty list.
        getDisposables().add(this.searchRepository.execute(query).toObservable().map(this.positionMapper::mapAll).flatMapIterable(list -> list)
                .scan(PrescriptionPharmacySearchPresenter::accumulateCount).toList().compose(RxSchedulers.applyMaybeSchedulers())
                .subscribe(this::showLocations, this::onFindLocationsError));
    }

    @Override
    public void load() {
        getDisposables().add(getDefaultMapPosition().compose(RxSchedulers.applySchedulers()).subscribe(this::showMapPosition, this::onDefaultPositionError));
    }
}
