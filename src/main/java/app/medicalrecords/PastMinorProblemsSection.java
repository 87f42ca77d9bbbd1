/*
 * Problems list section for past minor problems; it supplies only a title resource and the
 * PAST_MINOR status to its base.
 */
package app.medicalrecords;

import app.model.RecordStatus;

import uk.co.patient.rennevo.R;

public class PastMinorProblemsSection extends MedicalProblemsBaseFragment {

    public static PastMinorProblemsSection newInstance() {
        return new PastMinorProblemsSection();
    }

    @Override
    public int getTitleRes() {
        return R.string.text_problems_past_minor;
    }

    @Override
    public RecordStatus getProblemType() {
        return RecordStatus.PAST_MINOR;
    }
}
