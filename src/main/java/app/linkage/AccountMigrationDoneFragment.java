/*
 * Shows a confirmation screen whose title is the email given to newInstance and whose single
 * button goes back through the injected ScreenTracker.
 */
package app.linkage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ButtonTitleBaseBinding;
import app.payment.BaseScreenFragment;
import app.ui3.DebouncedClickListener;
import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

public class AccountMigrationDoneFragment extends BaseScreenFragment {

    /**
     * Set by AccountMigrationDoneFragmentInjector and used only by the action button.
     */
    ScreenTracker navigator;
    private ButtonTitleBaseBinding binding;

    public static Fragment newInstance(String email) {
        Bundle arguments = new Bundle();
        arguments.putString("ARG_EMAIL", email);
        Fragment fragment = new AccountMigrationDoneFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_done_account_migration, container, false);
        binding = DataBindingUtil.bind(fragment);
        binding.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
            AccountMigrationDoneFragment.this.navigator.navigateBack();
            }
        });
        // Reads the email from the arguments set by newInstance; an instance created without them
        // has null arguments, and this call would throw.
        binding.setTitle(getArguments().getString("ARG_EMAIL"));
        return fragment;
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }
}
