/*
 * Abstract presenter for a RegistrationView; subclasses implement message display, details
 * loading, showing consent from a navigation model, and submitting a name with the isRemrSelected
 * flag.
 */
package app.presenter.patient;

import app.presenter2.ErrorHandlingPresenter;
import messages.model.PrescriptionRequestNavigationModel;

public abstract class AbstractRegistrationPresenter extends ErrorHandlingPresenter<RegistrationView> {

    public abstract void showMessage(String message);
    public abstract void loadDetails();
    public abstract void showConsent(PrescriptionRequestNavigationModel model);
    public abstract void submitRegistration(String name, boolean isRemrSelected);
}
