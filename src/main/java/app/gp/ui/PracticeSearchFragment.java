/*
 * Practice search screen built on the generic location search, with PostalAddress results.
 * getPresenter hands the PracticeSearchPresenter to the base class as its ListPresenter, and
 * onLocationSelected forwards the chosen address to presenter.selectPractice. The presenter calls
 * back through the PracticeSearchView methods here, which show errors as snackbars or move the
 * ScreenTracker to other registration screens. Once the view exists, the title is set and a
 * description is built with a coloured marker and a bold, clickable non-England link.
 */
package app.gp.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.injection.factory.NhsLoginLinkViewModel;

import com.rennevo.login.PracticeSearchPresenter;
import com.rennevo.login.PracticeSearchView;

import app.model6.NavigationTargets;
import app.model6.PostalAddress;

import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;

import app.payment.LocationSearchFragment;

import app.study.presenter.ListPresenter;

import app.schedule.dialog.BaseView;

public class PracticeSearchFragment extends LocationSearchFragment<PostalAddress> implements PracticeSearchView {

    /**
     * Package-private; PracticeSearchInjector sets both this and the presenter before the screen
     * navigates or searches.
     */
    ScreenTracker tracker;

    PracticeSearchPresenter presenter;

    @Override
    public void showError(String error) {
        SnackbarHelper.showError(getView(), error).show();
    }

    @Override
    public void handleError(BaseView.ErrorModel errorModel) {
        // The ErrorModel is not inspected: every error shows the same service-down message.
        showError(getString(R.string.error_pfs_down));
    }

    @Override
    protected void onLocationSelected(PostalAddress location) {
        presenter.selectPractice(location);
    }

    @Override
    protected ListPresenter getPresenter() {
        // The PracticeSearchPresenter field is returned through its ListPresenter type.
        return presenter;
    }

    @Override
    protected int getNoResultsMessageId() {
        return R.string.text_practice_no_results_matched_search;
    }

    @Override
    protected String getSearchHint() {
        return getString(R.string.text_practice_search_hint);
    }

    protected void setupDescription() {
        String fullMessage = getString(R.string.text_practice_search_description);
        String linkText = getString(R.string.text_practice_non_england_link);

        SpannableString spannable = new SpannableString(fullMessage);
        // Colours the "*" marker in the description with the secondary colour. Each span call gets
        // the full text so it can locate its target.
        SpanUtils.applyColorSpan(spannable, spannable.toString(), "*",
                ContextCompat.getColor(getActivity(), R.color.secondary));

        SpanUtils.applyBoldSpan(spannable, spannable.toString(), linkText);

        // The same link text is first made bold, then clickable with the link colour. A tap runs
        // onNonEnglandLinkClicked.
        SpanUtils.applyClickSpan(spannable, spannable.toString(), linkText,
                ContextCompat.getColor(getActivity(), R.color.link_color),
                () -> onNonEnglandLinkClicked());

        showLinkMessage(spannable);
    }

    @Override
    public void onLinkGpFlowStarted() {
        // Uses the two-argument form with false, whereas trackLinkGpScreen uses the one-argument
        // form for the same screen.
        tracker.navigateTo("REGISTRATION_LINK_GP_WITH_NHS_LOGIN_SCREEN", false);
    }

    @Override
    public void onDestroy() {
        // Drops the inherited binding reference before the base teardown runs.
        binding = null;
        super.onDestroy();
    }

    @Override
    public void trackLinkGpScreen() {
        tracker.navigateTo("REGISTRATION_LINK_GP_WITH_NHS_LOGIN_SCREEN");
    }

    @Override
    public void trackSelectBranchScreen() {
        tracker.navigateTo("REGISTRATION_SELECT_BRANCH_SCREEN");
    }

    @Override
    public void openRegistration() {
        // The chosen practice is registered online: the stored profile is marked for it as the
        // GP-linking screen marks it (NhsLoginLinkViewModel.loadLinkageState).
        new ViewModelProvider(requireActivity(), viewModelFactory).get(NhsLoginLinkViewModel.class).loadLinkageState();
        // Runs after the linkage state is loaded and carries the Default target's value.
        tracker.navigateTo("REGISTRATION_PERSONAL_DETAILS_SCREEN", NavigationTargets.Default.INSTANCE.getValue());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set first, then setupDescription builds the description, both after the
        // base view setup.
        showMessage(getString(R.string.registration_title_find_your_practice));
        setupDescription();
    }

    private void onNonEnglandLinkClicked() {
        tracker.navigateTo("REGISTRATION_NON_ENGLAND_SCREEN");
    }

    public static Fragment newInstance() {
        return new PracticeSearchFragment();
    }
}
