/*
 * Base fragment that reports network errors from BaseView as a snackbar on the fragment's view.
 */
package app.payment;

import app.schedule.dialog.BaseView;
import app.ui3.SnackbarHelper;

public abstract class SnackbarFragment extends BaseScreenFragment implements BaseView {

    @Override
    public void showErrorState(BaseView.ErrorModel error) {
        SnackbarHelper.showNetworkError(getView(), error);
    }
}
