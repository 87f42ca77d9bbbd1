package app.signout;

import app.articles.StringUtils;
import app.articles.UseCasesWrapper;
import app.auth.contract.SsoLoginView;
import app.authorization.GetUserFirstNameUseCase;
import app.presenter2.MvpPresenter;
import app.repo.PreferenceKeys;
import app.rx.RxSchedulers;
import app.security.CheckSecureDataTask;

/**
 * The sign-in chooser. It greets a returning user by the first name kept from the last sign-in,
 * offers biometric sign-in when it is enabled and a sign-in is stored for it, and starts the
 * chosen sign-in.
 */
public class SsoLoginPresenter extends MvpPresenter<SsoLoginView> {

    private final GetUserFirstNameUseCase preferenceLoader;
    private final GetUserFirstNameUseCase userNameLoader;
    private final CheckSecureDataTask biometricCheck;

    public SsoLoginPresenter(UseCasesWrapper useCasesWrapper) {
        this.preferenceLoader = new GetUserFirstNameUseCase(useCasesWrapper.getAuthorizationUseCase(),
                useCasesWrapper.getCacheContext());
        this.userNameLoader = preferenceLoader;
        this.biometricCheck = new CheckSecureDataTask(useCasesWrapper.getAuthorizationUseCase(),
                useCasesWrapper.getCacheContext());
    }

    /**
     * Shows the stored value of {@code key} as the user's first name; nothing stored shows the
     * plain greeting.
     */
    public void loadPreference(String key) {
        getDisposables().add(preferenceLoader.execute(key)
                .compose(RxSchedulers.applySingle())
                .subscribe(value -> {
                    if (getView() != null) getView().showFirstName(value);
                }, error -> {
                    if (getView() != null) getView().showFirstName("");
                }));
    }

    /**
     * Reads the user name kept from an e-mailed login link, then whether biometric sign-in can be
     * offered.
     */
    public void refreshLoginOptions() {
        getDisposables().add(userNameLoader.execute(PreferenceKeys.USERNAME_KEY)
                .compose(RxSchedulers.applySingle())
                .subscribe(userName -> {
                    if (getView() != null) {
                        getView().onUserNameLoaded(userName);
                        getView().updateAppLinking(StringUtils.isNotEmpty(userName));
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().onUserNameLoaded("");
                        getView().updateAppLinking(false);
                    }
                }));
        getDisposables().add(biometricCheck.execute(null)
                .compose(RxSchedulers.applySingle())
                .subscribe(canUseFingerPrint -> {
                    if (getView() != null) getView().showLoginOptions(canUseFingerPrint);
                }, error -> {
                    if (getView() != null) getView().showLoginOptions(false);
                }));
    }

    public void onSignInSelected() {
        if (getView() != null) getView().onSignInRequested();
    }

    public void onPasswordLoginSelected() {
        if (getView() != null) getView().launchBrowserSignIn();
    }

    public void onBiometricLoginSelected() {
        if (getView() != null) getView().showBiometricPrompt();
    }
}
