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

    /** Nothing calls this; screens without a reset keep the default. */
    default void resetView() {
    }

    void showRetry();

    void hideRetry();

    /** The repeat medications, grouped (PrescriptionMedicationsPresenter). */
    void showMedicationGroups(MedicationGroups groups);

    /** The reminder lookup failed: drop the reminder flags from the list. */
    void clearReminderFlags();
}
