/*
 * Adapts BranchSelectFragment into a branch search for account linkage. It has no footer and empty
 * header and multiple-practices texts, and it forwards search input to the injected presenter.
 * When items are hidden it posts a step-completed event for the branch-select screen on the RxBus,
 * and showReady shows a not-supported dialog with an OK button.
 */
package app.linkage;

import androidx.fragment.app.Fragment;

import app.articles.RxBus;
import app.payment.BranchSelectFragment;
import app.study.presenter.ItemListPresenter;
import app.ui.selection.BranchAdapter;
import app.util.DialogHelper;
import app.util.ScreenTracker;
import appointment.mvp.DialogPresenterBase;
import appointment.mvp.DialogView;
import navigation.StepCompletedEvent;

import uk.co.patient.rennevo.R;

public class LinkageDetailsFragment extends BranchSelectFragment implements DialogView {

  ScreenTracker navigator;
  RxBus router;
  DialogPresenterBase presenter;

  public static Fragment newInstance() {
    return new LinkageDetailsFragment();
  }

  @Override
  protected BranchAdapter createAdapter() {
    // The adapter calls submitSearch with the typed text, which is passed to the presenter's
    // searchItems.
    return new BranchAdapter(this::submitSearch);
  }

  @Override
  protected ItemListPresenter getPresenter() {
    return presenter;
  }

  @Override
  public boolean isFooterVisible() {
    return false;
  }

  @Override
  protected String getHeaderText() {
    return "";
  }

  @Override
  protected String getMultiplePracticesMessage() {
    return "";
  }

  @Override
  public void showReady() {
    DialogHelper.showConfirm(getActivity(), null, getString(R.string.text_account_details_link_practice_not_supported), getString(R.string.text_ok), null);
  }

  private void submitSearch(String text) {
    getPresenter().searchItems(text);
  }

  @Override
  public void hideItems() {
    // Hiding the list is treated as finishing this step, so the RxBus receives the completed-step
    // event.
    router.navigate(new StepCompletedEvent("LINKAGE_SELECT_BRANCH_SCREEN"));
  }
}
