/*
 * View callbacks for a prescription result, one for success and one for error, each given an
 * OutcomeHolder.
 */
package ui.adapters;

import app.event.OutcomeHolder;

public interface PrescriptionView {

    void showPrescription (OutcomeHolder code);

    void showPrescriptionError (OutcomeHolder code);

}
