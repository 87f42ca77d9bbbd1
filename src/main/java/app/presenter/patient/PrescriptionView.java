package app.presenter.patient;

import app.schedule.dialog.DataView;
import messages.model.MedicationGroups;

public interface PrescriptionView extends DataView<MedicationGroups> {

    void showNoPrescriptions();

    /**
     * This takes a boxed Boolean, so a null can be passed in.
     */
    void setLoading(Boolean loading);

    void showPrescriptions();

    void resetView();

    void showRetry();

    void hideRetry();
}
