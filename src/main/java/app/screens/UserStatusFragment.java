/*
 * Shows a proxy-user alert label and recolors the status bar while an injected BasePresenter
 * drives it through the ScreenView methods. The presenter is attached and started in onStart and
 * detached in onStop; showDialog records the user name and delegation flag that the getters later
 * return.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.SingleTextBinding;
import app.payment.BaseScreenFragment;
import app.ui3.SnackbarHelper;
import app.views.BasePresenter;
import app.views.ScreenView;

import uk.co.patient.rennevo.R;

public class UserStatusFragment extends BaseScreenFragment implements ScreenView {

    BasePresenter presenter;
    private SingleTextBinding binding;
    private String userName;
    private boolean proxyUser;

    /**
     * The status bar color only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
     * FLAG_TRANSLUCENT_STATUS cleared, hence the order; the changes stay on the activity window
     * after this fragment goes away.
     */
    private void applyTransparentStatusBar() {
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Zero resets all system UI visibility flags on the decor view.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
        window.setStatusBarColor(getResources().getColor(R.color.proxy_user_background));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_status, container, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * Sets the proxy flag without touching the label, then stops the presenter.
     */
    public void enableProxyUser() {
        proxyUser = true;
        presenter.stop();
    }

    @Override
    public void showDialog(String username, boolean delegated) {
        this.userName = username;
        this.proxyUser = delegated;
        binding.label.setVisibility(View.VISIBLE);
        // The alert string is formatted with the user name as its argument.
        binding.label.setText(getString(R.string.alert_proxy_user, username));
        applyTransparentStatusBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void showProgress() {
        binding.label.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    public String getUserName() {
        return userName;
    }

    public boolean isProxyUser() {
        return proxyUser;
    }

}
