/*
 * Runs the retry of the start screen's version check. retry shows progress, checks the version on
 * the schedulers from RxSchedulers, and adds the subscription to the model's disposables. The
 * result or failure then goes back to the view, if one is attached.
 */
package app.authorization.impl;

import com.rennevo.network.AuthorizationApiService;

import analytics2.AnalyticsTracker;

import app.clientsettings.AuthorizationModel;
import app.clientsettings.ClientSettingsView;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.session.VersionCheckUseCase;

/**
 * A supported version restarts without a second version check; an unsupported one restarts with
 * it, so the start screen offers the update. A failed load leaves the retry screen in place.
 */
public class AuthorizationModelImpl extends AuthorizationModel {

    private final VersionCheckUseCase versionCheck;

    public AuthorizationModelImpl(AuthorizationApiService authorizationApiService, CacheManager cacheManager) {
        this.versionCheck = new VersionCheckUseCase(authorizationApiService, cacheManager);
    }

    @Override
    public void retry(String version) {
        // The view may be detached, so each step checks for it first, and a result that arrives
        // with no view is dropped.
        if (getView() != null) {
            getView().showProgress();
        }
        getDisposables().add(
                versionCheck
                        .isVersionSupported(version)
                        .compose(RxSchedulers.applyObservable())
                        .subscribe(this::onVersionChecked, this::onRetryError));
    }

    private void onVersionChecked(Boolean supported) {
        ClientSettingsView view = getView();
        if (view == null) {
            return;
        }
        view.hideProgress();
        // Boolean.TRUE.equals treats a null result like false, so null takes the restartApp
        // branch.
        if (Boolean.TRUE.equals(supported)) {
            view.restartAfterUpdate();
        } else {
            view.restartApp();
        }
    }

    private void onRetryError(Throwable error) {
        ClientSettingsView view = getView();
        if (view != null) {
            view.hideProgress();
            view.onMessage(error.getMessage());
        }
        // The error is reported whether or not a view was attached.
        AnalyticsTracker.reportError(error, "AuthorizationModel", "retry");
    }
}
