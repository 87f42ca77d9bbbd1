package com.rennevo.login;

import analytics2.AnalyticsTracker;

import app.config.UserAccount;
import app.presenter2.MvpPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.settings2.CommunicationPreferencesUseCase;

import com.rennevo.network.UserSessionApiService;

/**
 * Loads the signed-in user's account for the completion screen and routes its three buttons:
 * continue (onboarding), link your GP (linked registration) and go home.
 */
public class RegistrationCompletePresenter extends MvpPresenter<RegistrationCompleteView> {

    private final CommunicationPreferencesUseCase userUseCase;

    private final String tag = "RegistrationCompletePresenter";

    private boolean userShown;

    public RegistrationCompletePresenter(final UserSessionApiService userSessionApiService,
                                         final CacheManager sessionStore) {
        userUseCase = new CommunicationPreferencesUseCase(userSessionApiService, sessionStore);
    }

    /**
     * The user's details are loaded as soon as the screen attaches.
     */
    @Override
    public void attach(final RegistrationCompleteView view) {
        super.attach(view);
        userShown = false;
        loadUser();
    }

    private void loadUser() {
        getDisposables().add(userUseCase
                .fetchUser(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onUserLoaded, this::onUserError));
    }

    private void onUserLoaded(final UserAccount userAccount) {
        if (getView() != null) {
            userShown = true;
            getView().showUserDetails(userAccount);
        }
    }

    private void onUserError(final Throwable error) {
        AnalyticsTracker.reportError(error, tag, "loadUser");
        handleError(error);
    }

    /**
     * Without the consent the GP-link prompt is not shown, so the screen is the plain summary of
     * the user's details.
     */
    public void onConsentNotGiven() {
        if (!userShown) {
            loadUser();
        }
    }

    public void onFirstButtonClicked() {
        if (getView() != null) {
            getView().navigateToOnboarding();
        }
    }

    public void onLinkYourGpClicked() {
        if (getView() != null) {
            getView().navigateToLinkedRegistration();
        }
    }

    public void onThirdButtonClicked() {
        if (getView() != null) {
            getView().navigateToHome();
        }
    }
}
