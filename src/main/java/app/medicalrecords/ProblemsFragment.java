/*
 * Problems record screen that pages through problem sections using a ProblemsPagerAdapter and
 * exports with the PROBLEMS record type. Its upload presenter is injected by
 * ProblemsFragmentInjector and returned to the base class.
 */
package app.medicalrecords;

import androidx.fragment.app.Fragment;

import app.model.RecordType;
import app.presenter5.UploadPresenter;
import app.records.adapter.ProblemsPagerAdapter;

import uk.co.patient.rennevo.R;

public class ProblemsFragment extends RecordSectionFragment {

    public static Fragment newInstance() {
        return new ProblemsFragment();
    }

    /**
     * Package-private so that ProblemsFragmentInjector can assign it.
     */
    UploadPresenter presenter;

    @Override
    protected RecordType getPdfDataSource() {
        return RecordType.PROBLEMS;
    }

    @Override
    protected androidx.fragment.app.FragmentPagerAdapter getPagerAdapter() {
        // The pager uses the child fragment manager, so its pages are owned by this fragment.
        return new ProblemsPagerAdapter(getChildFragmentManager(), getContext());
    }

    @Override
    protected String getRecordId() {
        // Returns the problems title string, which the base class receives as the record id.
        return getString(R.string.text_medical_problems_title);
    }

    @Override
    protected UploadPresenter getPresenter() {
        return presenter;
    }
}
