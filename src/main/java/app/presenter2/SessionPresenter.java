/*
 * Fetches data for the given title string through PrescriptionByCodeUseCase, maps it with
 * DomainEntityMapper and shows it. The last result is kept in userData for subclasses.
 */
package app.presenter2;

import com.rennevo.base.mapper.DomainEntityMapper;
import com.rennevo.network.UserSessionApiService;

import messages.model.NotificationMessage;

import app.presenter.patient.AbstractDetailsPresenter;

import app.prescriptions.NominatePharmacyUseCase;
import app.prescriptions.PrescriptionByCodeUseCase;

import app.repo.CacheManager;

import app.rx.RxSchedulers;

public abstract class SessionPresenter extends AbstractDetailsPresenter {

    private PrescriptionByCodeUseCase loginUseCase;
    /**
     * Built in the constructor and protected, so subclasses use this same instance.
     */
    protected NominatePharmacyUseCase logoutUseCase;
    /**
     * Null until the first successful fetch, then overwritten by each later one.
     */
    protected NotificationMessage userData;
    private DomainEntityMapper errorMapper;

    public SessionPresenter(UserSessionApiService userService,
                            CacheManager cacheManager) {
        loginUseCase = new PrescriptionByCodeUseCase(userService, cacheManager);
        logoutUseCase = new NominatePharmacyUseCase(userService, cacheManager);
        errorMapper = new DomainEntityMapper();
    }

    @Override
    public void showTitle(String title) {
        // Success hides loading and shows the details; errors only reach the superclass handler,
        // and this class calls hideLoading only on the success path.
        getView().showLoading();
        getDisposables().add(
                loginUseCase.execute(title)
                        .map(userDto -> errorMapper.map(userDto))
                        .compose(RxSchedulers.ioToMainSingle())
                        .subscribe(this::applyUserData, this::handleFetchError)
        );
    }

    /**
     * Stores the data before touching the view, so it is already set when showDetails runs.
     */
    private void applyUserData(NotificationMessage userData) throws Throwable {
        this.userData = userData;
        getView().hideLoading();
        getView().showDetails(userData);
    }

    private void handleFetchError(Throwable throwable) throws Throwable {
        super.handleError(throwable);
    }
}
