package com.rennevo.login;

import analytics2.AnalyticsTracker;

import app.authorization.LoginUseCase;
import app.config.UserAccount;
import app.presenter2.MvpPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.security.KeyStoreKeyProvider;
import app.session.SessionInitializer;
import app.settings2.CommunicationPreferencesUseCase;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;

import javax.crypto.SecretKey;

/**
 * Signs the user in again once a registration or linkage is complete, shows the reloaded account on
 * the completion screen and routes its three buttons: continue (onboarding), link your GP (linked
 * registration) and go home.
 */
public class RegistrationCompletePresenter extends MvpPresenter<RegistrationCompleteView> {

    private final CommunicationPreferencesUseCase userUseCase;

    private final LoginUseCase loginUseCase;

    private final SessionInitializer sessionInitializer;

    private final CacheManager sessionStore;

    private final KeyStoreKeyProvider keyProvider;

    private final String tag = "RegistrationCompletePresenter";

    private boolean userShown;

    public RegistrationCompletePresenter(final UserSessionApiService userSessionApiService,
                                         final CacheManager sessionStore,
                                         final KeyStoreKeyProvider keyProvider) {
        userUseCase = new CommunicationPreferencesUseCase(userSessionApiService, sessionStore);
        loginUseCase = new LoginUseCase(userSessionApiService, sessionStore);
        sessionInitializer = new SessionInitializer(userSessionApiService, sessionStore);
        this.sessionStore = sessionStore;
        this.keyProvider = keyProvider;
    }

    /**
     * The user is signed in again as soon as the screen attaches, and the reloaded details are shown;
     * where the activity signs in again itself, the details are only loaded.
     */
    @Override
    public void attach(final RegistrationCompleteView view) {
        super.attach(view);
        userShown = false;
        if (view.isSignedInByActivity()) {
            loadUser();
        } else {
            signInAgain();
        }
    }

    /**
     * The registration or linkage changed the user's patients: the session starts again (postsignin)
     * and is reloaded. The account is marked locked first, so the reload reads the patients, and with
     * them the account type, afresh, as after a change of patient.
     */
    private void signInAgain() {
        UserAccount account = sessionStore.get(UserAccount.class);
        account.setLocked(true);
        sessionStore.save(account);
        getDisposables().add(loginUseCase
                .login(new LoginUseCase.LoginArgs(LoginUseCase.LoginMethod.PASSWORD, secretKey()))
                .ignoreElements()
                .andThen(Completable.defer(() -> sessionInitializer.initialize(null)))
                .andThen(userUseCase.fetchUser(null))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onUserLoaded, this::onUserError));
    }

    private void loadUser() {
        getDisposables().add(userUseCase
                .fetchUser(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onUserLoaded, this::onUserError));
    }

    /** Null when the key store fails, as for the other sign-ins. */
    private SecretKey secretKey() {
        try {
            return keyProvider.getOrCreateKey();
        } catch (Exception e) {
            return null;
        }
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
