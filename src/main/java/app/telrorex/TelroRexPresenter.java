/*
 * Refreshes a home screen. The patient list is loaded only for its size, then the patient is
 * loaded and mapped to a menu config, and the three travel together in a Snapshot to the callback.
 * That callback shows the menu, picks at most one of a retry or close prompt, and opens a page
 * when a link is pending.
 */
package app.telrorex;

import app.config.UserAccount;
import app.home.mapper.HomeMenuMapper;
import app.menu.MenuConfig;
import app.patient.session.PatientLoader;
import app.presenter4.Presenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.settings2.CommunicationPreferencesUseCase;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import app.articles.StringUtils;

public class TelroRexPresenter extends Presenter {
    private final PatientLoader listInteractor;

    private final CommunicationPreferencesUseCase patientInteractor;

    public TelroRexPresenter(UserSessionApiService apiService,
                                   CacheManager cacheManager) {
        patientInteractor = new CommunicationPreferencesUseCase(apiService, cacheManager);
        listInteractor = new PatientLoader(apiService, cacheManager);
    }

    private static Snapshot buildSnapshot(Integer count, UserAccount patient) throws Throwable {
        MenuConfig menu = new HomeMenuMapper().map(patient);
        return new Snapshot(menu, patient, count);
    }

    /**
     * flatMap carries the list size into the patient load, so a snapshot is built only after both
     * loads succeed.
     */
    private ObservableSource<Snapshot> loadSnapshot(Integer count) throws Throwable {
        return patientInteractor.load(null).map(patient -> buildSnapshot(count, patient));
    }

    /**
     * The page opens with the list size, after the menu and any prompt have been handled.
     */
    private void onSnapshotLoaded(Snapshot snapshot) throws Throwable {
        getView().hideLoading();
        getView().showData(snapshot.account);
        updateView(snapshot);

        if (hasPendingLink(snapshot.patient, snapshot.count)) {
            getView().showPage(snapshot.count);
        }
    }

    private void onLoadError(Throwable throwable) throws Throwable {
        getView().hideLoading();
        super.handleError(throwable);
    }

    private void updateView(Snapshot snapshot) {
        // A guardian with an empty search filter gets onRetry; only when that does not apply does
        // a blank menu title lead to onClose.
        if (isPromptRequired(snapshot)) {
            getView().onRetry();
        } else if (hasBlankId(snapshot)) {
            getView().onClose();
        }
    }

    @Override
    public void refresh() {
        getView().showLoading();
        getDisposables().add(listInteractor.load(null)
                .map(List::size)
                .flatMap(this::loadSnapshot)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onSnapshotLoaded, this::onLoadError));
    }

    private boolean isPromptRequired(Snapshot snapshot) {
        return snapshot.patient.isGuardian() && snapshot.patient.getSearchFilter().isEmpty();
    }

    /**
     * A count of zero never opens the page, even when the account has linked patients (the flag
     * PatientLoader sets from the session's hasProxyPatients as it loads the list).
     */
    private boolean hasPendingLink(UserAccount patient, int count) {
        return count >= 1 && patient.isDataShared();
    }

    /**
     * Checks the mapped menu config's title, not the patient's.
     */
    private boolean hasBlankId(Snapshot snapshot) {
        return StringUtils.isBlank(snapshot.account.getTitle());
    }

    /**
     * Holds the menu, the patient and the list size, so onSnapshotLoaded gets all three in one
     * emission.
     */
    private static class Snapshot {
        private MenuConfig account;
        private int count;
        private UserAccount patient;

        Snapshot(MenuConfig account, UserAccount patient, int count) {
            this.account = account;
            this.count = count;
            this.patient = patient;
        }
    }
}
