/*
 * Presenter contract for PrescriptionsView with inherited error handling; subclasses load
 * prescriptions and display a given prescription request.
 */
package presenters;

import app.presenter2.ErrorHandlingPresenter;
import messages.model.PrescriptionRequest;

public abstract class PrescriptionsPresenter extends ErrorHandlingPresenter<PrescriptionsView> {

    public abstract void loadPrescriptions();

    public abstract void showPrescriptions(PrescriptionRequest request);

}
