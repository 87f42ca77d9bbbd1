package app.sso;

import app.presenter2.MvpPresenter;
import app.schedule.dialog.ErrorView;

/**
 * Ends the user's session and tells the view once it is over.
 */
public abstract class BaseSsoPresenter extends MvpPresenter<BaseSsoPresenter.SessionView> {

    public abstract void signOut();

    public interface SessionView extends ErrorView {
        void onSessionSignedOut();
    }
}
