/*
 * Presenter for MedicalHistoryView with inherited error handling; subclasses implement loading the
 * history.
 */
package presenters;

import app.presenter2.ErrorHandlingPresenter;

public abstract class MedicalHistoryPresenter extends ErrorHandlingPresenter<MedicalHistoryView> {

    public abstract void loadHistory();

}
