/*
 * Lists the records of one health record category on top of BaseFilterableListFragment. It
 * supplies the adapter, the empty-state and header texts, the divider decoration, the date filter
 * view and the presenter. The category is passed through newInstance as a Parcelable argument and
 * read back in onCreate. getFilterValue, getTitleText and createDateFilterView all read the
 * category, so they only work after onCreate has run.
 */
package app.ui.healthrecords;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.datepicker.DateRangeView;
import app.healthrecord.ui.HealthRecordAdapter;
import app.message.model.MessageHeader;
import app.message.model.StringPair;
import app.payment.BaseFilterableListFragment;
import app.study.presenter.DateFilteredPresenter;
import app.util.ScreenTracker;

import datefilter.DateFilterView;

import app.ui.decoration.ThemedDividerDecoration;

import java.util.Date;
import java.util.List;

import uk.co.patient.rennevo.R;

import views.DateSelectionView;
import views.ScreenPresenter;

public class HealthRecordListFragment extends BaseFilterableListFragment<StringPair> implements DateSelectionView {
    private HealthRecordAdapter adapter;
    private MessageHeader category;
    ScreenTracker navigator;
    ScreenPresenter presenter;

    public static Fragment newInstance(MessageHeader category) {

        Fragment fragment = new HealthRecordListFragment();
        // Arguments are kept by the fragment framework across recreation, so the category comes
        // back in onCreate without extra saved state.
        fragment.setArguments(buildArguments(category));
        return fragment;
    }

    private static Bundle buildArguments(MessageHeader category) {

        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putParcelable("category_model", category);
        return args;
    }

    @Override
    protected void bindViews(View view) {

        super.bindViews(view);
        // The filter bar is hidden only after super.bindViews, which binds the views it belongs
        // to.
        hideFilterBar();
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Restores the category stored by buildArguments; every later getter that reads the
        // category depends on this line.
        category = (MessageHeader) getArguments().getParcelable("category_model");
    }

    /**
     * The cast assumes getDateFilterView returns the DateFilterView that createDateFilterView
     * built.
     */
    @Override
    public void showSelectedDate(Date date) {
        ((DateFilterView) getDateFilterView()).setLatestDate(date);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {

        // Every call makes a new adapter and replaces the field, so showData always feeds the
        // one made last.
        adapter = new HealthRecordAdapter();
        return adapter;
    }

    @Override
    public Object getFilterValue() {
        // The presenter filters the records by the category's subject.
        return category.getSubject();
    }

    @Override
    protected String getTotalText() {
        return getString(R.string.text_no_heath_records_filter);
    }

    @Override
    public String getSubtotalText() {
        return getString(R.string.text_no_heath_records);
    }

    /**
     * Supplies a vertical themed divider decoration for the list.
     */
    @Override
    public RecyclerView.ItemDecoration getLayoutManager() {
        return new ThemedDividerDecoration(getContext(), RecyclerView.VERTICAL);
    }

    @Override
    protected String getHeaderText() {
        return getString(R.string.text_results_history);
    }

    @Override
    public DateFilteredPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitleText() {
        return category.getId();
    }

    @Override
    protected boolean hasResults() {
        // Always true, so the base class never sees this list as having no results.
        return true;
    }

    @Override
    public DateRangeView createDateFilterView() {
        // The date filter starts from the category's date.
        return new DateFilterView(getActivity(), category.getDate());
    }

    /**
     * This relies on getAdapter having run first, because the adapter field is created there.
     */
    @Override
    public void showData(List<StringPair> list) {
        adapter.setRecords(list);
    }
}
