/*
 * Medications records section built on RecordSectionFragment. It supplies a pager of medication
 * pages, the MEDICATIONS record type as the PDF data source, the injected presenter, and the
 * medications title string as its record id.
 */
package app.medicalrecords;

import androidx.fragment.app.Fragment;

import app.model.RecordType;
import app.presenter5.RecordSectionPresenter;
import app.records.adapter.MedicationsPagerAdapter;

import uk.co.patient.rennevo.R;

public class MedicationsFragment extends RecordSectionFragment {

    RecordSectionPresenter presenter;

    public static Fragment newInstance() {
        return new MedicationsFragment();
    }

    @Override
    protected RecordType getPdfDataSource() {
        return RecordType.MEDICATIONS;
    }

    @Override
    protected androidx.fragment.app.FragmentPagerAdapter getPagerAdapter() {
        // Uses getChildFragmentManager so the pager's pages are nested under this fragment.
        return new MedicationsPagerAdapter(getChildFragmentManager(), getContext());
    }

    @Override
    protected RecordSectionPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected String getRecordId() {
        // Returns a localised title string, not an identifier taken from data.
        return getString(R.string.text_medications_title);
    }

}
