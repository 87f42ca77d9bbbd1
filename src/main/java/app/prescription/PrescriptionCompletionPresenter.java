/*
 * Finishes a prescription flow. loadDetails runs the inherited logoutUseCase with the code of the
 * inherited userData and feeds its result into the cache-prescription use case. Progress is shown
 * before the chain and hidden on both success and failure, and failures go to the inherited error
 * handling.
 */
package app.prescription;

import app.presenter2.SessionPresenter;

import app.prescriptions.CachePrescriptionUseCase;

import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

import app.rx.RxSchedulers;

public class PrescriptionCompletionPresenter extends SessionPresenter {
    private CachePrescriptionUseCase completionRepository;

    public PrescriptionCompletionPresenter(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
        this.completionRepository = new CachePrescriptionUseCase(userSessionApiService, cacheManager);
    }

    private void showCompletion() throws Throwable {
        getView().hideProgress();
        getView().showDetails();
    }

    private void showCompletionError(Throwable th) throws Throwable {
        getView().hideProgress();
        super.handleError(th);
    }

    @Override
    public void loadDetails() {
        getView().showProgress();
        // flatMapCompletable starts the cache step only after the first step emits, so the cache
        // step never runs when the first one fails.
        getDisposables().add(this.logoutUseCase.execute(this.userData.getCode()).flatMapCompletable(this.completionRepository::execute)
                .compose(RxSchedulers.applyCompletableSchedulers()).subscribe(this::showCompletion, this::showCompletionError));
    }
}
