/*
 * Base for share-agreement screens that bind a view presenter while the fragment is started and
 * surface its progress and messages. It fixes the agreement title and the web page address for the
 * agreement base, and it shows messages as error snackbars.
 */
package app.medicalrecords;

import android.view.View;

import app.fragments.AgreementBaseFragment;
import app.presenter5.ViewPresenter;
import app.ui3.SnackbarHelper;

import uk.co.patient.rennevo.R;

public abstract class BaseSharedRecordFragment extends AgreementBaseFragment {

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is bound in onStart but unbound only in onDetach, so it stays bound across
        // stop and start cycles until the fragment detaches.
        getPresenter().unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().bind(this);
    }

    protected abstract ViewPresenter getPresenter();

    @Override
    protected int getTitleRes() {
        return R.string.text_share_agreement_title;
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    @Override
    protected String getWebUrl() {
        return "https://support.example/terms-of-use#export-or-print-record";
    }
}
