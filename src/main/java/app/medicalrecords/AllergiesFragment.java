/*
 * Allergies section screen built on the shared section-list base. It supplies an article adapter,
 * a vertical spacing decoration, a title, two empty-state strings and the ALLERGIES record type.
 * One injected document presenter is returned both as the date-filtered list presenter and as the
 * document presenter used for PDF export. Items that the presenter delivers through showItems go
 * straight into the adapter that getAdapter created.
 */
package app.medicalrecords;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.booking3.ClinicInfo;
import app.model.RecordType;
import app.presenter5.DocumentPresenter;
import app.records.adapter.ArticleAdapter;
import app.study.presenter.DateFilteredPresenter;
import app.ui3.SpacingItemDecoration;

import uk.co.patient.rennevo.R;

public class AllergiesFragment extends BaseSectionListFragment<ClinicInfo> {

    /**
     * Package-private so that AllergiesFragmentInjector can assign it; both presenter getters
     * return this same instance.
     */
    DocumentPresenter presenter;
    private ArticleAdapter adapter;

    public static Fragment newInstance() {
        return new AllergiesFragment();
    }

    @Override
    public void showItems(List<ClinicInfo> items) {
        adapter.setItems(items);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is created here and also stored, because showItems writes into the stored
        // instance; showItems therefore depends on getAdapter having run first.
        adapter = new ArticleAdapter(getString(R.string.medical_records_item_date), screenTracker, getRouter());
        return adapter;
    }

    @Override
    public String getSubtotalText() {
        // Empty-state text for the unfiltered list; getTotalText supplies the variant used when a
        // filter is applied.
        return getString(R.string.text_allergies_is_empty);
    }

    @Override
    public RecyclerView.ItemDecoration getLayoutManager() {
        return new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0, SpacingItemDecoration.Orientation.VERTICAL);
    }

    @Override
    public DateFilteredPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text_allergies);
    }

    @Override
    protected boolean isSharing() {
        return false;
    }

    @Override
    protected String getTotalText() {
        return getString(R.string.text_allergies_is_empty_filter);
    }

    @Override
    public Object getFilterValue() {
        // The allergies list has no extra filter value, so null is returned.
        return null;
    }

    @Override
    protected DocumentPresenter getDocumentPresenter() {
        return presenter;
    }

    @Override
    protected RecordType getSectionType() {
        // The base class passes this type's value with the exported file when it uploads.
        return RecordType.ALLERGIES;
    }
}
