/*
 * Loads one result with MedicationsLoader and hands it to the inherited setConfirmed, sending any
 * failure to the inherited handleError.
 */
package app.presenter7;

import com.rennevo.network.UserSessionApiService;

import app.belvelix.MedicationsLoader;
import app.presenter5.UploadPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;

public class AccountPresenter extends UploadPresenter {

    private MedicationsLoader accountApi;

    public AccountPresenter(UserSessionApiService apiService,
                            CacheManager cacheManager) {
        super(apiService, cacheManager);
        accountApi = new MedicationsLoader(apiService, cacheManager);
    }

    @Override
    public void loadData() {
        // These three view calls run before the subscription is made, so the view state is set
        // before any result or error can arrive.
        getView().showLoading();
        getView().onRetry();
        getView().showProgress();
        getDisposables().add(accountApi.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> setConfirmed(result), error -> onError(error)));
    }

    /**
     * Declared to throw Throwable because RxJava 3 error consumers may throw checked exceptions.
     */
    private void onError(final Throwable error) throws Throwable {
        super.handleError(error);
    }
}
