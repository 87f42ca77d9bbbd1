/*
 * Problems list section for past significant problems; it supplies a title resource and the
 * PAST_SIGNIFICANT status to its base.
 */
package app.medicalrecords;

import app.model.RecordStatus;
import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

public class PastSignificantProblemsSection extends MedicalProblemsBaseFragment {

    /**
     * Set by PastSignificantInjector; it is not read in this class.
     */
    ScreenTracker interactor;

    public static PastSignificantProblemsSection newInstance() {
        return new PastSignificantProblemsSection();
    }

    @Override
    public int getTitleRes() {
        return R.string.text_problems_past_significant;
    }

    @Override
    public RecordStatus getProblemType() {
        return RecordStatus.PAST_SIGNIFICANT;
    }

}
