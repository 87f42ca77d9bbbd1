/*
 * Screen for the user's nominated pharmacy, driven by a ProviderListPresenter that is attached and
 * asked to load in onStart and detached in onStop. The presenter calls back into view methods that
 * toggle parts of the data binding: showItems fills the pharmacy card and the edit toggle,
 * showError shows an empty state with a nominate button, and hideProgress reports a deletion and
 * then falls back to that empty state. The editing flag, shared by resetEditState and the edit
 * button listener, decides whether the logo and the card open a delete confirmation. Analytics
 * events are sent for button taps and consent choices.
 */
package app.linkage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics2.AnalyticsTracker;

import appointment.mvp.ProviderListPresenter;

import appointment.mvp.ProviderListView;

import app.contact.ExtendedRecord;

import app.databinding.NominatedPharmacyItemBinding;

import app.payment.SnackbarFragment;

import app.pharmacy2.ConsentState;

import app.alvonia.ui.ActivateAlvoNiaFragment;

import app.ui3.DebouncedClickListener;

import app.ui3.SnackbarHelper;

import app.util.DialogHelper;

import app.util.ScreenTracker;

import java.util.HashMap;

import uk.co.patient.rennevo.R;

public class NominatedPharmacyFragment extends SnackbarFragment implements ProviderListView {

    /**
     * Assigned from outside the class; onStart dereferences it, so it must be set before the
     * fragment starts.
     */
    ProviderListPresenter presenter;

    /**
     * Passed to presenter.onProviderSelected from both the title text and the submit button.
     */
    ScreenTracker navigator;

    /**
     * Created in onCreateView and cleared in onDestroy; every view method dereferences it, so they
     * rely on being called between those two points.
     */
    protected NominatedPharmacyItemBinding binding;

    /**
     * True while the edit toggle shows its done label; the edit button listener flips it and
     * resetEditState clears it.
     */
    boolean editing;

    /**
     * Runs from the confirmation dialog callback, recording an edit event and asking the presenter
     * to refresh.
     */
    private void onEditClicked() {
        trackEvent(AnalyticsTracker.EventName.EDIT_NOMINATED_PHARMACY);

        presenter.onRefresh();
    }

    /**
     * Takes a View only so it can serve as a View.OnClickListener for the delete listener; the
     * argument itself is not read.
     */
    private void confirmDelete(View v) {
        DialogHelper.showConfirmWithMessage(getContext(), getString(R.string.text_pharmacy_nomination_delete_title),
                getString(R.string.text_pharmacy_nomination_delete_description),
                getString(R.string.delete_label),
                getString(R.string.go_back_button),
                () -> onEditClicked());
    }

    private void handleConsentState(ConsentState state) {
        // The NHS consent section on the card is hidden only when isUseNhsNumber is true;
        // analytics are sent in every case.
        if (state.isUseNhsNumber()) {
            binding.nominatedPharmacy.hideNhsConsent();
        }
        trackConsentEvents(state);
    }

    private void showChangeDialog(ExtendedRecord record, Boolean isCompleted) {
        // Looking up the dialog by its class-name tag keeps repeated taps from stacking a second
        // consent dialog while one is showing.
        Fragment existed = getChildFragmentManager().findFragmentByTag(ActivateAlvoNiaFragment.class.getName());
        if (existed == null) {
            ActivateAlvoNiaFragment consentFragment = ActivateAlvoNiaFragment.newInstance(record.getName());
            consentFragment.setValueCallback(state -> handleConsentState(state));
            consentFragment.show(getChildFragmentManager(), ActivateAlvoNiaFragment.class.getName());
        }
    }

    private void trackEvent(AnalyticsTracker.EventName eventName) {
        HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
        params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.NOMINATED_PHARMACY.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS, eventName, params);
    }

    /**
     * Sends one event for the NHS-number choice and, only when medical record consent was asked, a
     * second event that reuses the same map. For example, with isUseNhsNumber true, consent asked
     * and consent refused, this sends ASK_FOR_NHS_NUMBER with "True" and then
     * ASK_FOR_MEDICAL_RECORD_CONSENT with "False".
     */
    private void trackConsentEvents(ConsentState state) {
        HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
        params.put(AnalyticsTracker.EventParameter.USE_YOUR_NHS_NUMBER, toYesNo(state.isUseNhsNumber()));
        params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.ASK_FOR_NHS_NUMBER, params);
        if (state.isAskMedicalRecordConsent()) {
            // Removing the entry keeps the second event from also carrying the NHS-number answer.
            params.remove(AnalyticsTracker.EventParameter.USE_YOUR_NHS_NUMBER);
            params.put(AnalyticsTracker.EventParameter.ACCESS_MEDICAL_RECORD_CONSENT, toYesNo(state.isMedicalRecordConsent()));
            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.ASK_FOR_MEDICAL_RECORD_CONSENT, params);
        }
    }

    /**
     * Returns the edit toggle to idle: the label reads edit again, the logo and address are
     * hidden, the card loses its tap handler and editing is cleared.
     */
    private void resetEditState() {
        binding.phoneText.setText(getString(R.string.text_edit));
        binding.pharmacyLogo.setVisibility(View.GONE);
        binding.nominatedPharmacy.setOnClickListener(null);
        binding.addressText.setVisibility(View.GONE);

        editing = false;
    }

    private void bindEditButton(ExtendedRecord record) {
        // One listener instance is shared by the logo and the card, so either tap opens the same
        // delete confirmation.
        View.OnClickListener deleteListener = this::confirmDelete;

        binding.phoneText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                trackEvent(AnalyticsTracker.EventName.EDIT_NOMINATED_PHARMACY);

                // The tap is recorded even for unflagged records, but only flagged records can
                // enter editing.
                if (!record.isFlagged()) {
                    return;
                }

                // Past the early return isFlagged() is true, so the lines below depend only on
                // editing. When editing is true the logo is shown, the label reads done and both
                // delete listeners are wired; when it is false all of that is reversed. The
                // address stays hidden in both states.
                editing = !editing;

                binding.pharmacyLogo.setVisibility(editing && record.isFlagged() ? View.VISIBLE : View.GONE);
                binding.phoneText.setText(getString(editing ? R.string.done : R.string.text_edit));
                binding.pharmacyLogo.setOnClickListener(editing && record.isFlagged() ? deleteListener : null);
                binding.nominatedPharmacy.setOnClickListener(editing && record.isFlagged() ? deleteListener : null);
                binding.addressText.setVisibility(!editing || record.isFlagged() ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void showNominatedPharmacy(ExtendedRecord record) {
        // The card action opens the consent dialog for this record.
        binding.nominatedPharmacy.setAction(isCompleted -> showChangeDialog(record, isCompleted));

        binding.phoneText.setVisibility(View.VISIBLE);

        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(getString(R.string.description_nominated_pharmacy_selected));
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.nominatedPharmacy.setPharmacy(record);
    }

    @Override
    public void showEmpty() {
        resetEditState();

        // Hides emptyLayout, which showNominatedPharmacy makes visible.
        binding.emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProviders() {
        binding.contentLayout.setVisibility(View.GONE);

        resetEditState();
        hideEditButton();
    }

    /**
     * Empty state: shows the content block with the nominate button and the empty-state texts, and
     * removes the editing controls.
     */
    @Override
    public void showError() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.submitButton.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.openingText.setText(R.string.text_pharmacy_nomination_empty_state);
        binding.subtitleText.setText(R.string.description_nominated_pharmacy_empty);
        resetEditState();
        hideEditButton();
    }

    /**
     * Shows the message as a neutral snackbar without changing the layout.
     */
    @Override
    public void showError(String message) {
        SnackbarHelper.showNeutral(getView(), message).show();
    }

    @Override
    public void showItems(ExtendedRecord result) {
        // Binds the record first, then wires the edit listener before showNominatedPharmacy makes
        // the edit button visible.
        binding.setViewModel(result);

        bindEditButton(result);
        showNominatedPharmacy(result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_profile_nominated_pharmacy, container, false);

        binding = DataBindingUtil.bind(rootView);

        // The title text and the submit button both make the same presenter call; they differ only
        // in the analytics event they record.
        binding.titleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                trackEvent(AnalyticsTracker.EventName.CHANGE_NOMINATED_PHARMACY);

                presenter.onProviderSelected(navigator);
            }
        });

        binding.submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                trackEvent(AnalyticsTracker.EventName.NOMINATE_PHARMACY);

                presenter.onProviderSelected(navigator);
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attaching first gives the load results a view to report to; the detach in onStop stops
        // callbacks while the fragment is stopped.
        presenter.attach(this);
        presenter.onLoadMore();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.detach();
    }

    /**
     * Shows the content block with the disabled-service text and no nominate button, and hides the
     * subtitle and all editing controls.
     */
    @Override
    public void showProgress() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.submitButton.setVisibility(View.GONE);
        binding.openingText.setText(R.string.text_service_disabled_at_practice_level);
        resetEditState();

        binding.subtitleText.setVisibility(View.GONE);

        hideEditButton();
    }

    @Override
    public void hideProgress() {
        // Announces the deletion, then switches to the empty state through showError.
        SnackbarHelper.showNeutral(getView(), getString(R.string.text_pharmacy_nomination_deleted)).show();

        resetEditState();

        showError();
    }

    /**
     * Analytics values are the strings "True" and "False".
     */
    private String toYesNo(boolean bool) {
        return bool ? "True" : "False";
    }

    public static Fragment newInstance() {
        return new NominatedPharmacyFragment();
    }

    public void hideEditButton() {
        binding.phoneText.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loadingIndicator.setVisibility(View.GONE);
    }
}
