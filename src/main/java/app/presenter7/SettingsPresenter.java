/*
 * Loads a boolean through MedicalProblemsLoader and passes it to the inherited setConfirmed,
 * routing failures to handleError. The view is set to its loading, retry and progress states
 * before the request starts.
 */
package app.presenter7;

import com.rennevo.network.UserSessionApiService;

import app.belvelix.MedicalProblemsLoader;
import app.presenter5.UploadPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;

public class SettingsPresenter extends UploadPresenter {

    private MedicalProblemsLoader settingsApi;

    public SettingsPresenter(UserSessionApiService apiService,
                             CacheManager cacheManager) {
        super(apiService, cacheManager);
        settingsApi = new MedicalProblemsLoader(apiService, cacheManager);
    }

    @Override
    public void loadData() {
        getView().showLoading();
        getView().onRetry();
        getView().showProgress();
        getDisposables().add(settingsApi.execute(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> onResult(result), error -> onError(error)));
    }

    /**
     * The loaded value is received as a primitive boolean. RxJava 3 emits no null items, so
     * unboxing here cannot meet a null.
     */
    private void onResult(final boolean confirm) throws Throwable {
        super.setConfirmed(confirm);
    }

    private void onError(final Throwable error) throws Throwable {
        super.handleError(error);
    }
}
