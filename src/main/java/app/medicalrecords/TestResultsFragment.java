/*
 * List of test results on BaseSectionListFragment, optionally limited to a parent result ID taken
 * from its arguments. getFilterValue returns that ID. When it is null, the date filter stays
 * visible and the options menu is enabled; otherwise both are hidden. One DocumentPresenter serves
 * as both the date-filtered and the document presenter and fills a TestResultAdapter. A tap on a
 * result navigates with TestResultArgs built from it, and a tap on associated text navigates with
 * that text pair.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.booking3.PatientInfo;
import app.booking3.StringPair;
import app.model.RecordType;
import app.study.presenter.DateFilteredPresenter;
import app.presenter5.DocumentPresenter;
import app.records.adapter.TestResultAdapter;
import app.ui3.SpacingItemDecoration;
import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

public class TestResultsFragment extends BaseSectionListFragment<PatientInfo> {

    /**
     * Navigation payload carrying a title and a result ID; its constructor is package-private, so
     * only code in this package can create one.
     */
    public static class TestResultArgs {
        private String title;
        private String resultId;

        TestResultArgs(String title, String resultId) {
            this.title = title;
            this.resultId = resultId;
        }

        public String getResultId() {
            return resultId;
        }

        public String getTitle() {
            return title;
        }
    }

    private TestResultAdapter adapter;

    DocumentPresenter presenter;

    ScreenTracker testResultsNavigator;

    private void onTestResultClicked(PatientInfo testResult) {
        // Active results open the TEST_RESULTS list screen, and all others open the details
        // screen.
        String screen = testResult.isActive() ?
                "TEST_RESULTS" : "TEST_RESULT_DETAILS";

        testResultsNavigator.navigateWithData(screen, createArgs(testResult));
    }

    public static Fragment newInstance(String title, String parentId) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG.TITLE", title);
        // parentId may be null; getFilterValue then returns null, which keeps the date filter and
        // options menu.
        bundle.putString("ARG.PARENT_ID", parentId);
        Fragment fragment = new TestResultsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment made with newInstance(title, null) shows the date filter, while one made with
        // a non-null parent ID hides it.
        getDateFilterView().setVisibility(this.getFilterValue() == null ? View.VISIBLE : View.GONE);
    }

    private TestResultArgs createArgs(PatientInfo testResult) {
        // The title comes from getLastName and the result ID from getFirstName of the PatientInfo.
        return new TestResultArgs(
                testResult.getLastName(),
                testResult.getFirstName()
        );
    }

    private void onAssociatedTextClicked(StringPair testResult) {
        testResultsNavigator.navigateWithData("ASSOCIATED_TEXT_SCREEN", testResult);
    }

    @Override
    protected boolean isSharing() {
        return false;
    }

    @Override
    public void showProgress() {
        // Hides the date filter while loading, whatever the filter value.
        getDateFilterView().setVisibility(View.GONE);
    }

    @Override
    protected SpacingItemDecoration getLayoutManager() {
        return new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.padding_medium),
                0, SpacingItemDecoration.Orientation.VERTICAL);
    }

    @Override
    public void showData(List<PatientInfo> testResults) {
        adapter.setItems(testResults);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // A new adapter is built on each call and kept, so showData feeds the adapter returned
        // last.
        adapter = new TestResultAdapter(this::onTestResultClicked, this::onAssociatedTextClicked);
        return adapter;
    }

    @Override
    public Object getFilterValue() {
        return getArguments().getString("ARG.PARENT_ID");
    }

    @Override
    protected String getTotalText() {
        return getString(R.string.text_test_results_empty_list_filter);
    }

    @Override
    public String getSubtotalText() {
        return getString(R.string.text_test_results_empty_list);
    }

    @Override
    public DateFilteredPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitleText() {
        return getArguments().getString("ARG.TITLE");
    }

    @Override
    public void hideListContainer() {
        // Applies the same rule as onViewCreated, so a date filter hidden by showProgress comes
        // back when there is no parent ID.
        getDateFilterView().setVisibility(this.getFilterValue() == null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected RecordType getSectionType() {
        return RecordType.TEST_RESULTS;
    }

    @Override
    protected DocumentPresenter getDocumentPresenter() {
        return presenter;
    }

    @Override
    protected boolean isOptionsMenuEnabled() {
        // The options menu is offered only on the unscoped list, where the parent ID is null.
        return this.getFilterValue() == null;
    }
}
