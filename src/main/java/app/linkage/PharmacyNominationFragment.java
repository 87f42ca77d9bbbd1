/*
 * Pharmacy agreement screen that nominates the pharmacy whose id it reads from its arguments, and
 * always requires agreement. The injected presenter reports back through showDetails for success
 * or onNominationFailed for failure, and both go to one result handler. That handler reads the
 * skipped flag stored by newInstance and either posts an AppointmentsChangedEvent on the RxBus and
 * goes back, or shows a snackbar and opens the nominated pharmacy screen.
 */
package app.linkage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.articles.RxBus;

import app.payment.PharmacyAgreementFragment;

import app.presenter.patient.AbstractDetailsPresenter;

import app.ui3.SnackbarHelper;

import app.events.AppointmentsChangedEvent;

import uk.co.patient.rennevo.R;

public class PharmacyNominationFragment extends PharmacyAgreementFragment {

    /**
     * Injected by PharmacyNominationFragmentInjector and exposed to the base class through
     * getPresenter.
     */
    protected AbstractDetailsPresenter nominationPresenter;

    RxBus rxBus;

    @Override
    protected AbstractDetailsPresenter getPresenter() {
        return this.nominationPresenter;
    }

    @Override
    protected String getPharmacyId() {
        // Depends on the bundle built in newInstance; an instance created any other way has no
        // arguments to read.
        return getArguments().getString("ARG_PHARMACY_ID");
    }

    @Override
    protected boolean isAgreementRequired() {
        return true;
    }

    /**
     * nominatedScreenSkipped is stored as ARG_NOMINATED_SCREEN_SKIPPED and read again by showNominationResult.
     */
    public static Fragment newInstance(String pharmacyId, boolean nominatedScreenSkipped){
        Bundle arguments = new Bundle();
        arguments.putString("ARG_PHARMACY_ID", pharmacyId);
        arguments.putBoolean("ARG_NOMINATED_SCREEN_SKIPPED", nominatedScreenSkipped);
        Fragment fragment = new PharmacyNominationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void showDetails() {
        showNominationResult(R.string.text_pharmacy_nomination_success);
    }

    @Override
    public void onNominationFailed(String message) {
        showNominationResult(R.string.text_pharmacy_nomination_failed);
    }

    /**
     * The parameter holds a string id for either the success or the failure text, despite its
     * name.
     */
    private void showNominationResult(int errorMessage) {
        String message = getString(errorMessage);
        Bundle arguments = getArguments();
        boolean nominatedScreenSkipped = arguments.getBoolean("ARG_NOMINATED_SCREEN_SKIPPED");
        // With the flag set, the message travels on the bus instead of a snackbar and the screen
        // pops back. Otherwise the user sees a snackbar and is sent to the nominated pharmacy
        // screen. navigator is the base class's tracker.
        if (nominatedScreenSkipped) {
            rxBus.post(new AppointmentsChangedEvent(message));
            navigator.navigateBack();
        } else {
            SnackbarHelper.showNeutral(getView(), getString(errorMessage)).show();
            navigator.openScreen("NOMINATED_PHARMACY_SCREEN");
        }
    }
}
