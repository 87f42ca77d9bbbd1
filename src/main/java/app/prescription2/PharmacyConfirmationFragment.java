/*
 * Specialises the inherited pharmacy agreement screen for the prescription flow: it supplies the
 * pharmacy id from its arguments, the injected presenter and no agreement requirement, and its
 * showDetails callback opens the confirmation screen.
 */
package app.prescription2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.payment.PharmacyAgreementFragment;
import app.presenter.patient.AbstractDetailsPresenter;
import app.util.ScreenTracker;

public class PharmacyConfirmationFragment extends PharmacyAgreementFragment {
    protected AbstractDetailsPresenter presenter;
    ScreenTracker navigator;

    public static Fragment newInstance(String pharmacyId) {
        Bundle args = new Bundle();
        args.putString("ARG_PHARMACY_ID", pharmacyId);

        Fragment fragment = new PharmacyConfirmationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Needs the arguments set by newInstance; without them getArguments() is null and this throws.
     */
    @Override
    protected String getPharmacyId() {
        return getArguments().getString("ARG_PHARMACY_ID");
    }

    @Override
    protected AbstractDetailsPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean isAgreementRequired() {
        return false;
    }

    @Override
    public void showDetails() {
        navigator.navigateTo("CONFIRMATION_SCREEN");
    }
}
