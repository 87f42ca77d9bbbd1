/*
 * Supplies the acute variant of the medication list: it fixes the title resource and the
 * Urgency.ACUTE type that MedicationsBaseFragment reads, and offers a no-argument factory.
 */
package app.medicalrecords;

import app.model.Urgency;

import uk.co.patient.rennevo.R;

public class AcuteMedicationsFragment extends MedicationsBaseFragment {

    @Override
    public int getTitleRes() {
        return R.string.text_medications_acute;
    }

    @Override
    public Urgency getMedicationType() {
        return Urgency.ACUTE;
    }

    public static AcuteMedicationsFragment newInstance() {
        return new AcuteMedicationsFragment();
    }
}
