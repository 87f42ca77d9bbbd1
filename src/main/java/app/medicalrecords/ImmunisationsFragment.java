/*
 * Immunisations section of the records list, which plugs into BaseSectionListFragment with
 * ClinicInfo items. One injected DocumentPresenter serves both as the date-filtered presenter and
 * as the document presenter. onStart asks it to load, and it passes the results through showData
 * into an ArticleListAdapter. The filter value is always null, and sharing is turned off.
 */
package app.medicalrecords;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.booking3.ClinicInfo;
import app.model.RecordType;
import app.study.presenter.DateFilteredPresenter;
import app.presenter5.DocumentPresenter;
import app.records.adapter.ArticleListAdapter;
import app.ui3.SpacingItemDecoration;

import uk.co.patient.rennevo.R;

public class ImmunisationsFragment extends BaseSectionListFragment<ClinicInfo> {

    /**
     * Set by ImmunisationsPresenterInjector, and it must be set before onStart and before any
     * presenter getter is called.
     */
    DocumentPresenter presenter;

    private ArticleListAdapter adapter;

    public static Fragment newInstance() {
        return new ImmunisationsFragment();
    }

    @Override
    protected boolean isSharing() {
        return false;
    }

    @Override
    protected SpacingItemDecoration getLayoutManager() {
        // Item spacing uses the medium padding dimension, with a vertical orientation.
        return new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.padding_medium),
                0, SpacingItemDecoration.Orientation.VERTICAL);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading starts only after the base class's onStart has run.
        getDocumentPresenter().load();
    }

    @Override
    public void showData(List<ClinicInfo> immunisations) {
        // adapter is assigned only in getAdapter, so the adapter must have been requested before
        // data arrives.
        adapter.setItems(immunisations);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Each call builds a new adapter and keeps it in the field, so showData always feeds the
        // adapter returned last.
        adapter = new ArticleListAdapter(getString(R.string.text_belvelix_date_format), screenTracker, getRouter());
        return adapter;
    }

    @Override
    public Object getFilterValue() {
        // A null filter value means this list is never scoped to a parent record.
        return null;
    }

    @Override
    protected String getTotalText() {
        return getString(R.string.text_belvelix_is_empty_filter);
    }

    @Override
    public String getSubtotalText() {
        return getString(R.string.text_belvelix_is_empty);
    }

    @Override
    public DateFilteredPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text_belvelix_title);
    }

    @Override
    protected RecordType getSectionType() {
        return RecordType.IMMUNIZATIONS;
    }

    @Override
    protected DocumentPresenter getDocumentPresenter() {
        return presenter;
    }
}
