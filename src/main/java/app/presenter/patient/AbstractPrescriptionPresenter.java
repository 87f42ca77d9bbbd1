/*
 * Abstract presenter for a PrescriptionView; subclasses implement loading, refreshing and opening
 * a single PrescriptionItem.
 */
package app.presenter.patient;

import app.presenter2.ErrorHandlingPresenter;
import messages.model.PrescriptionItem;

public abstract class AbstractPrescriptionPresenter extends ErrorHandlingPresenter<PrescriptionView> {

    public abstract void loadPrescriptions();
    public abstract void refreshPrescriptions();
    public abstract void showPrescription(PrescriptionItem prescriptionItem);
}
