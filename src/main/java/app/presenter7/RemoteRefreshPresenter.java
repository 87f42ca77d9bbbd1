/*
 * Shares records on refresh: shows progress, runs the share use case with a null parameter and,
 * with the result delivered on the main thread, hides progress and either opens the returned share
 * id's details or passes the failure to the inherited handleError.
 */
package app.presenter7;

import app.belvelix.ShareRecordUseCase;
import app.presenter5.RefreshPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import com.rennevo.network.UserSessionApiService;

/**
 * Shares the chosen record sections (ShareRecordUseCase, which reads the chosen sections) and
 * opens the new share's details.
 */
public class RemoteRefreshPresenter extends RefreshPresenter {

    private final ShareRecordUseCase shareRecord;

    public RemoteRefreshPresenter(UserSessionApiService apiService, CacheManager cacheManager) {
        this.shareRecord = new ShareRecordUseCase(apiService, cacheManager);
    }

    @Override
    public void refresh() {
        getView().showProgress();
        // Added to the inherited disposables so this subscription is held with the presenter's
        // other subscriptions.
        getDisposables().add(shareRecord.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onShared, this::onError));
    }

    private void onShared(String shareId) {
        getView().hideProgress();
        getView().showShareDetails(shareId);
    }

    private void onError(Throwable error) {
        getView().hideProgress();
        handleError(error);
    }
}
