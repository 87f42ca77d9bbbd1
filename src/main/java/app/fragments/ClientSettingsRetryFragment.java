/*
 * Acts as a retry screen and as the ClientSettingsView of an AuthorizationModel. The view is
 * attached in onStart and detached in onStop. The button calls the model's retry, and the model
 * drives the screen back through showProgress, hideProgress and two restart callbacks. Each
 * restart callback launches the startup activity with a restart intent and finishes the host
 * activity. presenter must be injected before onStart, or attachView throws a
 * NullPointerException.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.rennevo.startup.StartupActivity;

import app.payment.SnackbarFragment;

import app.databinding.ItemSignOutBinding;

import app.util.ScreenTracker;

import app.clientsettings.AuthorizationModel;
import app.clientsettings.ClientSettingsView;

import app.ui3.DebouncedClickListener;

import uk.co.patient.rennevo.R;

/** Retry screen in case error getting settings */
public class ClientSettingsRetryFragment extends SnackbarFragment implements ClientSettingsView {

    private ItemSignOutBinding binding;

    AuthorizationModel presenter;
    ScreenTracker settingsStore;

    @Override
    public void restartAfterUpdate() {
        // Differs from restartApp only in the last flag passed to createRestartIntent: true here,
        // false there.
        startActivity(StartupActivity.createRestartIntent(getActivity(), false, false, true));
        // Finishing the host lets the started startup activity replace it. The null check skips
        // this when the fragment is no longer attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_client_settings_retry, container, false);
        binding = (ItemSignOutBinding) DataBindingUtil.bind(view);
        setupRetryButton();
        return view;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // This pairs with detachView in onStop, so the model is registered with this view only
        // while the fragment is started.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.detachView();
    }

    @Override
    public void showProgress() {
        // Relies on binding being set. Model callbacks reach this method only while attached,
        // which runs from onStart to onStop, inside the view's lifetime.
        binding.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String message) {}

    @Override
    public void restartApp() {

        startActivity(StartupActivity.createRestartIntent(getActivity(), false, false, false));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void setupRetryButton() {

        // On this screen the layout's btnSignOut button is the retry trigger.
        binding.btnSignOut.setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Passes a fixed string literal as the retry argument.
                        presenter.retry("2.9.0.1");
                    }
                });
    }

    public static ClientSettingsRetryFragment newInstance() {
        return new ClientSettingsRetryFragment();
    }
}
