/*
 * Decides what the medications screen shows from the nominated pharmacy's profile and the user's
 * filter and access settings. Each nominated-pharmacy emission fetches a profile in turn and is
 * paired with the latest preferences, and the newest pair picks one of four view outcomes.
 */
package app.prescription;

import app.mapping.WrappedItemMapper;

import android.util.Pair;

import messages.model.MessageWrapper;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import app.pharmacy.model.PharmacyResult;

import app.settings2.CommunicationPreferencesUseCase;

import app.repo.CacheManager;

import app.config.NavigationState;
import app.config.SearchFilter;
import app.config.UserAccount;

import app.rx.RxSchedulers;

import app.prescriptions.NominatedPharmacyUseCase;
import app.prescriptions.PharmacyProfileRepository;

import app.adapters.MedicationsView;
import app.adapters.BaseMedicationsPresenter;

public class PrescriptionStatusPresenter extends BaseMedicationsPresenter {

    private CommunicationPreferencesUseCase sessionRepo;
    private NominatedPharmacyUseCase medicationRepo;
    private PharmacyProfileRepository prescriptionRepo;
    private WrappedItemMapper medicationMapper;

    public PrescriptionStatusPresenter(UserSessionApiService userSessionApiService,
                                       CacheManager cacheManager) {
        sessionRepo = new CommunicationPreferencesUseCase(userSessionApiService, cacheManager);
        medicationRepo = new NominatedPharmacyUseCase(userSessionApiService, cacheManager);
        prescriptionRepo = new PharmacyProfileRepository(userSessionApiService, cacheManager);
        medicationMapper = new WrappedItemMapper();
    }

    @Override
    public void attach(MedicationsView view) {
        super.attach(view);
        getView().showLoading();
        // A failed profile fetch is replaced by a new MessageWrapper so it does not end the
        // combined stream; errors from the pharmacy or preference sources still reach the error
        // handler below.
        getDisposables().add(Observable.combineLatest(medicationRepo.execute(null).concatMap(r -> prescriptionRepo.fetchPharmacyProfile(r.getId())
                        .map(this::mapToMedication)
                        .onErrorReturnItem(new MessageWrapper())),
                sessionRepo.loadPreferences(null), Pair::new)
                .compose(RxSchedulers.ioToMain())
                .subscribe(pair -> {
                    getView().hideLoading();
                    MessageWrapper result = pair.first;
                    UserAccount user = pair.second;
                    SearchFilter filter = user.getSearchFilter();
                    NavigationState nav = filter.getDateFilter();
                    // A placeholder or hidden date filter only toggles the loading indicator,
                    // which is visible only when the status filter is enabled, selected and not a
                    // placeholder.
                    if (nav.isPlaceholder() || !nav.isVisible()) {
                        boolean isVisible = filter.getStatusFilter().isEnabled()
                                && filter.getStatusFilter().isSelected()
                                && !filter.getStatusFilter().isPlaceholder();
                        getView().setLoadingVisible(isVisible);
                    } else if (!nav.isExpanded()) {
                        getView().showEmptyState();
                    } else if (result.getPayload() != null
                            && result.getPayload().isOpen()
                            && !user.isGuardian()
                            && !user.hasProxyAccess()
                            && user.getAppointment() != null
                            && user.getAppointment().isOnlineBooking()) {
                        getView().showErrorMessage(3);
                    } else {
                        getView().showErrorMessage(2);
                    }
                }, throwable -> {
                    getView().hideLoading();
                    handleError(throwable);
                }));
    }

    private MessageWrapper mapToMedication(PharmacyResult response) {
        // Wraps the profile response with WrappedItemMapper so it can be paired with the user
        // account.
        return medicationMapper.wrap(response);
    }
}
