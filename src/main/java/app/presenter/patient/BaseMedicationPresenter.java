package app.presenter.patient;

import app.presenter2.ErrorHandlingPresenter;
import messages.model.PrescriptionItem;

/**
 * The select-medications step of a repeat prescription request: load the repeat medications,
 * track which are selected, save the selection and move on when a pharmacy is nominated.
 */
public abstract class BaseMedicationPresenter extends ErrorHandlingPresenter<RecordListView> {

    public abstract void loadInitialState();

    public abstract void loadMedicationList();

    public abstract void onItemSelected(PrescriptionItem item);

    public abstract void refreshState();

    public abstract void submitSelected();

    public abstract void startRepeatFlow();
}
