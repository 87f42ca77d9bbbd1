/*
 * Pharmacy-location search screen whose list presenter and screen tracker are written into its
 * fields from outside. Once its view exists, it sets the activity title to the pharmacy nomination
 * search title. When a NotificationMessage is picked, it asks the tracker to navigate to the
 * agreement screen, passing that item's title.
 */
package app.linkage;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.payment.PharmacyLocationSearchFragment;

import app.study.presenter.ListPresenter;

import app.study.presenter.ListView;

import app.util.ScreenTracker;

import messages.model.NotificationMessage;

import uk.co.patient.rennevo.R;

public class AgreementFragment extends PharmacyLocationSearchFragment {

    /**
     * Injected by AgreementFragmentInjector.setPresenter and handed to the base class through
     * getPresenter.
     */
    ListPresenter<ListView<NotificationMessage>> presenter;

    /**
     * Injected by AgreementFragmentInjector.setDialogs; onLocationSelected needs it, so it must be
     * set before any selection happens.
     */
    ScreenTracker dialogs;

    @Override
    public void onDestroy() {
        // The tracker is dropped before super.onDestroy, so a selection arriving after destruction
        // would find dialogs null.
        dialogs = null;
        super.onDestroy();
    }

    public static Fragment newInstance() {
        return new AgreementFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(getString(R.string.text_pharmacy_nomination_search_title));
    }

    @Override
    protected ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onLocationSelected(NotificationMessage agreement) {
        dialogs.navigateTo("AGREEMENT_SCREEN ", agreement.getTitle());
    }
}
