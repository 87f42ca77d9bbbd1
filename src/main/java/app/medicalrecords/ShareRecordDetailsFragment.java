/*
 * Agreement screen whose agree action calls refresh on the injected RefreshPresenter. When string
 * data comes back through showShareDetails, the inherited presenter navigates to the
 * share-record-details screen with that data.
 */
package app.medicalrecords;

import app.presenter5.RefreshPresenter;
import app.presenter5.StringInputView;
import app.presenter5.ViewPresenter;

public class ShareRecordDetailsFragment extends BaseSharedRecordFragment implements StringInputView {

    /**
     * Set by an injector elsewhere and exposed to the base class through getPresenter.
     */
    RefreshPresenter presenter3;

    public static ShareRecordDetailsFragment newInstance() {
        return new ShareRecordDetailsFragment();
    }

    @Override
    public void showShareDetails(String data) {
        presenter.navigateTo("SHARE_RECORD_DETAILS_SCREEN", data);
    }

    @Override
    protected void onAgreeClicked() {
        presenter3.refresh();
    }

    @Override
    public ViewPresenter getPresenter() {
        return presenter3;
    }


}
