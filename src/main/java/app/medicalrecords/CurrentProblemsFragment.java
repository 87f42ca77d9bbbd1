/*
 * Configures the shared medical problems screen for current records by supplying the
 * current-problems title resource and the CURRENT status that the base fragment passes to its
 * presenter.
 */
package app.medicalrecords;

import app.model.RecordStatus;

import uk.co.patient.rennevo.R;

public class CurrentProblemsFragment extends MedicalProblemsBaseFragment {

    public static CurrentProblemsFragment newInstance() {
        return new CurrentProblemsFragment();
    }

    @Override
    public int getTitleRes() {
        return R.string.text_problems_current;
    }

    @Override
    public RecordStatus getProblemType() {
        return RecordStatus.CURRENT;
    }

}
