/*
 * Practice search screen built on LocationSearchFragment for PostalAddress items. It hides the
 * base result views once its view exists and never renders results itself. When the presenter
 * reports results, it posts a StepCompletedEvent for the practice search step on the RxBus. A
 * selected practice is passed back to the SearchPresenter. showSearching shows a one-time alert,
 * and presenter errors become a fixed error message.
 */
package app.linkage;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.articles.RxBus;

import app.model6.PostalAddress;

import app.payment.LocationSearchFragment;

import app.study.presenter.ListPresenter;

import app.util.DialogHelper;

import app.util.ScreenTracker;

import appointment.mvp.SearchPresenter;

import appointment.mvp.SearchView;

import app.schedule.dialog.BaseView;

import navigation.StepCompletedEvent;

import uk.co.patient.rennevo.R;

public class PracticeSearchFragment extends LocationSearchFragment<PostalAddress>
        implements SearchView {

    SearchPresenter presenter;
    RxBus rxBus;

    ScreenTracker dialogs;

    public static Fragment newInstance() {
        Bundle arguments = new Bundle();
        // Starts false so that the first showSearching call shows the alert.
        arguments.putBoolean("ARG_IS_PFS_DISABLED_MESSAGE_SHOWN", false);
        Fragment fragment = new PracticeSearchFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void showSearching() {
        // The flag is set to true before the alert is shown and lives in the fragment's arguments
        // bundle. The alert therefore appears at most once while that bundle lasts, however often
        // showSearching is called.
        if (!getArguments().getBoolean("ARG_IS_PFS_DISABLED_MESSAGE_SHOWN")) {
            getArguments().putBoolean("ARG_IS_PFS_DISABLED_MESSAGE_SHOWN", true);
            DialogHelper.showAlert(getContext(), null, getString(R.string.pfs_disabled_message),
                    getString(R.string.text_ok));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Result views start hidden, because this screen signals results through the bus instead
        // of showing them.
        hideResultViews();
    }

    @Override
    public void setEmptyVisible(boolean visible) {}

    @Override
    public void showResults() {
        // Results are not rendered here. A StepCompletedEvent keyed to this screen is posted
        // instead.
        rxBus.post(new StepCompletedEvent("LINKAGE_PRACTICE_SEARCH_SCREEN"));
    }

    @Override
    protected int getNoResultsMessageId() {
        return R.string.text_practice_no_results_matched_search;
    }

    @Override
    protected ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected String getSearchHint() {
        return getString(R.string.text_practice_search_hint);
    }

    @Override
    protected void onLocationSelected(PostalAddress practice) {
        // The choice is handed to the presenter instead of being handled in the fragment.
        presenter.onSearchResultSelected(practice);
    }

    @Override
    public void showErrorState(BaseView.ErrorModel error) {
        // The error model is ignored, and the same message is shown for every error.
        showError(getString(R.string.error_pfs_down));
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
