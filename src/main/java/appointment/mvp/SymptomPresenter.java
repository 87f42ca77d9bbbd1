/*
 * Error-handling presenter that subclasses extend to act on a selected symptom.
 */
package appointment.mvp;

import app.presenter2.ErrorHandlingPresenter;

public abstract class SymptomPresenter extends ErrorHandlingPresenter<SymptomView> {

    public abstract void onSymptomSelected( String symptom );

}
