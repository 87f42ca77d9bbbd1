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
        getView().hideLoading();
        getView().showCompletionScreen();
    }

    private void showCompletionError(Throwable th) throws Throwable {
        getView().hideLoading();
        super.handleError(th);
    }

    /**
     * Loads the session for the current user, then caches the completion. Loading is hidden on
     * both success and failure.
     */
    @Override
    public void completePrescription() {
        getView().showLoading();
        // logoutUseCase and userData are inherited and not declared here.
        getDisposables().add(this.logoutUseCase.loadSession(this.userData.getUserId()).flatMapCompletable(this.completionRepository::cacheCompletion)
                .compose(RxSchedulers.applyCompletableSchedulers()).subscribe(this::showCompletion, this::showCompletionError));
    }
}
