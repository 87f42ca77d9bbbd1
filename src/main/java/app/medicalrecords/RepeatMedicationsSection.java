/*
 * Medication list section for repeat medications; it supplies a title and the REPEAT urgency to
 * its base.
 */
package app.medicalrecords;

import app.model.Urgency;

import uk.co.patient.rennevo.R;

public class RepeatMedicationsSection extends MedicationsBaseFragment {

    public static RepeatMedicationsSection newInstance() {
        return new RepeatMedicationsSection();
    }

    @Override
    public int getTitleRes() {
        return R.string.text_medications_repeat;
    }

    @Override
    public Urgency getMedicationType() {
        return Urgency.REPEAT;
    }
}
