package app.auth.contract;

import app.presenter2.MvpPresenter;

/**
 * Re-login after a service error: the old session is ended through the sign-out screen, which then
 * opens the sign-in screen.
 */
public class ReLoginPresenter extends MvpPresenter<ReLoginView> {

    public void onReLoginClicked() {
        ReLoginView view = getView();
        if (view != null) {
            view.navigateToAuthorization();
        }
    }
}
