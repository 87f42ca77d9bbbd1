package app.payment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.articles.StringUtils;
import app.databinding.ListScreenBinding;
import app.datepicker.DateRangeView;
import app.study.presenter.DateFilteredPresenter;
import app.study.presenter.DateFilteredView;
import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;
import app.util.ScreenTracker;

import java.util.Date;

import uk.co.patient.rennevo.R;

/**
 * Date-filtered list screen. The header holds a subclass-made DateRangeView at child index 2. The
 * presenter reloads whenever the range changes.
 */
public abstract class BaseFilterableListFragment<T> extends SnackbarFragment implements DateFilteredView<T> {

    protected ScreenTracker screenTracker;
    protected ListScreenBinding binding;

    /**
     * The binding must be set first. The header and list read it, and the date filter goes in
     * last.
     */
    protected void bindViews(View view) {
        binding = DataBindingUtil.bind(view);

        binding.subtitleText.setText(getTitleText());
        setupHeader();
        setupRecyclerView();
        addDateFilterView();
    }

    private void addDateFilterView() {
        View dateFilterView = createDateFilterView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // A fixed id gives the inserted view a stable identity, which Android uses when saving
        // view state.
        dateFilterView.setId(R.id.date_filter_view);
        params.setMargins(0, (int) getResources().getDimension(R.dimen.margin_big), 0, 0);
        // Index 2 must match getDateFilterView. The header needs at least two children already,
        // and nothing may be inserted before this slot.
        binding.headerLayout.addView(dateFilterView, 2, params);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(getLayoutManager());
        binding.recyclerView.setAdapter(getAdapter());
    }

    private void setupHeader() {
        // Empty header text leaves the layout's own title unchanged.
        if (!StringUtils.isEmpty(getHeaderText())) {
            binding.titleText.setText(getHeaderText());
        }
        setResultsVisible(hasResults());
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_base_filterable_list, container, false);
        bindViews(view);

        return view;
    }

    /**
     * Creates a date filter view specific to this fragment.
     *
     * @return The date filter view to be added to the header layout.
     */
    protected abstract DateRangeView createDateFilterView();

    /**
     * Determines whether loading is skipped on start, hiding the date filter
     * and showing the empty state instead.
     *
     * @return false by default.
     */
    protected boolean isDateFilterEnabled() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().attach(this);
        loadInitialData();
        // The listener is set after the first load, so the initial request comes only from
        // loadInitialData.
        getDateFilterView().setListener(this::onDateRangeChanged);
    }

    private void loadInitialData() {
        // When enabled, no request is made. The filter is hidden, the empty message is shown and
        // the plain notification text is used.
        if (isDateFilterEnabled()) {
            showProgress();
            showEmptyMessage();
            setRefreshing(false);
        } else {
            // Loads using the view's current range together with the subclass filter value.
            getPresenter().loadFiltered(getDateFilterView().getCurrentFromDate(), getDateFilterView().getCurrentToDate(), getFilterValue());
        }
    }

    private void onDateRangeChanged(Date fromDate, Date toDate) {
        getPresenter().loadFiltered(fromDate, toDate, getFilterValue());
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().detach();
    }

    @Override
    public void showProgress() {
        // Showing progress here means hiding the date filter. hideListContainer shows it again.
        getDateFilterView().setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        hideLoadingIndicator();
    }

    public void showLoadingIndicator() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    public void hideLoadingIndicator() {
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showListContainer() {
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListContainer() {
        getDateFilterView().setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetryButton() {
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        String message = getString(R.string.medical_records_no_data_notification);
        if (refresh) {
            String boldSection = getString(R.string.medical_records_data_notification);
            // Bold text, a blank line, then the message. For example, "Bold" plus "Msg" gives
            // "Bold\n\nMsg", with bold applied only to "Bold".
            String container = boldSection + "\n\n" + message;
            SpannableString sb = new SpannableString(container);
            SpanUtils.applyBoldSpan(sb, container, boldSection);
            binding.includedLayout.titleText.setText(sb);
        } else {
            binding.includedLayout.titleText.setText(message);
        }
        // The notification layout is shown in both branches and never hidden in this class.
        binding.includedLayout.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Returns the DateRangeView used for filtering.
     */
    protected DateRangeView getDateFilterView() {
        // The cast depends on the view that addDateFilterView put at index 2. This is valid only
        // after bindViews.
        return (DateRangeView) binding.headerLayout.getChildAt(2);
    }

    protected void hideFilterBar() {
        binding.bottomDivider.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    @Override
    public void showEmptyMessage() {
        // The empty message uses the subtotal text, while the date filter hint uses the total
        // text.
        binding.actionText.setText(getSubtotalText());
        binding.buttonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyMessage() {
        binding.buttonLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDateFilterHint() {
        binding.actionText.setText(getTotalText());
        binding.buttonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the header text to be displayed.
     *
     * @return The header title as a String.
     */
    protected abstract String getHeaderText();

    /**
     * Provides the RecyclerView adapter used to display the list of items.
     *
     * @return The configured {@link RecyclerView.Adapter}.
     */
    protected abstract RecyclerView.Adapter getAdapter();

    /**
     * Provides the presenter.
     *
     * @return The configured {@link DateFilteredPresenter}.
     */
    protected abstract DateFilteredPresenter getPresenter();

    /**
     * Provides the item decoration added to the RecyclerView.
     */
    protected abstract RecyclerView.ItemDecoration getLayoutManager();

    /**
     * Returns the current filter value.
     *
     * @return The current filter value.
     */
    protected abstract Object getFilterValue();

    /**
     * Returns the text shown in the action area with the date filter hint.
     *
     * @return The text as a String.
     */
    protected abstract String getTotalText();
    protected abstract String getTitleText();
    /**
     * Returns the text shown in the action area when the empty message is shown.
     *
     * @return The text as a String.
     */
    protected abstract String getSubtotalText();

    /**
     * Determines whether the header title and top divider are shown.
     *
     * @return {@code true} to show them, {@code false} otherwise.
     */
    protected abstract boolean hasResults();

    /**
     * Shows or hides the header title and the top divider.
     *
     * @param visible {@code true} to show them, {@code false} to hide them.
     */
    private void setResultsVisible(boolean visible) {
        if (visible) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.topDivider.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.topDivider.setVisibility(View.GONE);
        }
    }

}
