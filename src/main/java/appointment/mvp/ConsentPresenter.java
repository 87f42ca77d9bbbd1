/*
 * Error-handling presenter for consent that tracks the typed email, saves agreement for a link and
 * continues.
 */
package appointment.mvp;

import app.presenter2.ErrorHandlingPresenter;

public abstract class ConsentPresenter extends ErrorHandlingPresenter<ConsentView> {

    public abstract void onEmailChanged( String value );

    public abstract void saveConsent( String link, boolean agree );

    public abstract void onContinue();

}
