/*
 * Shows the home screen's nominated-pharmacy card as the view for ReferralsPresenter. onStart
 * attaches the presenter, loads referrals and subscribes to NominatedPharmacyEvent on the RxBus,
 * and each such event triggers another load; onStop clears that subscription and detaches. The
 * presenter's callbacks switch between a loader, an error container, a prompt card and the
 * pharmacy view. Tapping the pharmacy view opens a consent dialog, whose result can reload
 * referrals and is reported to analytics each time.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.articles.RxBus;
import app.arrival.NominatedPharmacyEvent;
import app.contact.ExtendedRecord;
import app.databinding.NominatedPharmacyBinding2;
import app.payment.SnackbarFragment;
import app.pharmacy2.ConsentState;
import app.pharmacy2.PharmacyDialogFlag;
import app.alvonia.ui.ActivateAlvoNiaFragment;
import app.booking.messages.BookingMessage;
import analytics2.AnalyticsTracker;
import app.ui3.DebouncedClickListener;
import app.util.ScreenTracker;
import presenters.ReferralsPresenter;
import presenters.ReferralsView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;

import uk.co.patient.rennevo.R;

/**
 * Nominated pharmacy section
 */

public class NominatedPharmacySectionFragment extends SnackbarFragment implements ReferralsView {
    public static final String TAG = "h2";
    ReferralsPresenter presenter;
    ScreenTracker navigator;
    RxBus eventBus;
    /**
     * Package-private and null outside the view lifetime.
     */
    NominatedPharmacyBinding2 binding;

    /**
     * Cleared in onStop rather than disposed, so the same container can accept a new subscription
     * on the next onStart.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static Fragment newInstance() {
        return new NominatedPharmacySectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Unlike AppointmentSectionFragment, this inflates through DataBindingUtil directly and
        // returns the binding's root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nominated_pharmacy_section, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attach(this);
        presenter.loadReferrals();
        // Each onStart adds one bus subscription, and onStop clears it, so subscriptions do not
        // pile up across start and stop cycles.
        observeEvents();
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
        presenter.detach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the icon and button text once for each view; showContent and showEmpty later change
        // visibility and the message text.
        bindEmptyPharmacyView();

        binding.model.action.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.NOMINATE_PHARMACY);
                navigator.openScreen("NOMINATE_PHARMACY");
            }
        });

        binding.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(final View view) {
                final HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
                params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.EventParameter.HOME_PAGE.getValue());
                AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.CHANGE_NOMINATED_PHARMACY, params);

                // Passes the dashboard-change flag value as the navigation argument, unlike the
                // prompt button, which opens the same screen without one.
                navigator.navigateTo("NOMINATE_PHARMACY", PharmacyDialogFlag.IS_FROM_DASHBOARD_CHANGE_BUTTON.getValue());
            }
        });
        binding.pharmacyView.setTimeComponentPadding(true);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showProgress() {
        binding.loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.loader.setVisibility(View.GONE);
    }

    @Override
    public void hideError() {
        binding.card.setVisibility(View.GONE);
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void hideContent() {
        binding.card.setVisibility(View.GONE);
        binding.model.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showPharmacy(final BookingMessage message) {
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.pharmacyView.setVisibility(View.VISIBLE);
        // The message must be an ExtendedRecord or this cast throws.
        binding.pharmacyView.setPharmacy((ExtendedRecord) message);
        binding.pharmacyView.setAction(aBoolean -> showChangePharmacyDialog(message, aBoolean));
    }

    private void showChangePharmacyDialog(final BookingMessage message, final Boolean aBoolean) {
        // The tag lookup stops a second consent dialog from being stacked, for example on a quick
        // double tap, while one is already shown.
        if (getChildFragmentManager().findFragmentByTag(ActivateAlvoNiaFragment.class.getName()) == null) {
            final ActivateAlvoNiaFragment alvoNiaFragment = ActivateAlvoNiaFragment.newInstance(message.getIdentifier());
            alvoNiaFragment.setValueCallback(consent -> handleConsentResult(consent));
            alvoNiaFragment.show(getChildFragmentManager(), ActivateAlvoNiaFragment.class.getName());
        }
    }

    private void handleConsentResult(final ConsentState consent) {
        // Referrals reload only when the consent says to use the NHS number, but the analytics
        // call below always runs.
        if (consent.isUseNhsNumber()) {
            presenter.loadReferrals();
        }
        sendConsentAnalytics(consent);
    }

    @Override
    public void showReferralDetails() {
        binding.pharmacyView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        binding.card.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        binding.card.setVisibility(View.VISIBLE);
        binding.model.getRoot().setVisibility(View.VISIBLE);
        binding.model.action.setVisibility(View.VISIBLE);
        // Unlike showEmpty, this shows the action button and uses the prompt message instead of
        // the service-disabled text.
        binding.model.text.setText(R.string.text_home_empty_pharmacy_message);
    }

    @Override
    public void showEmpty() {
        binding.card.setVisibility(View.VISIBLE);
        binding.model.getRoot().setVisibility(View.VISIBLE);
        binding.model.action.setVisibility(View.GONE);
        binding.model.text.setText(R.string.text_service_disabled_at_practice_level);
    }

    /**
     * One map is reused for both events: the first carries the NHS-number choice and the page
     * name, and the second drops the NHS key and adds the record-access flag, so it carries the
     * page name and that flag.
     */
    private void sendConsentAnalytics(final ConsentState consent) {
        final HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
        params.put(AnalyticsTracker.EventParameter.USE_YOUR_NHS_NUMBER, booleanToString(consent.isUseNhsNumber()));
        params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.EventCategory.HOME_PAGE.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE,
                AnalyticsTracker.EventName.ASK_FOR_NHS_NUMBER, params);

        if (consent.isMedicalRecordConsentAsked()) {
            params.remove(AnalyticsTracker.EventParameter.USE_YOUR_NHS_NUMBER);
            params.put(AnalyticsTracker.EventParameter.ACCESS_MEDICAL_RECORD_CONSENT, booleanToString(consent.isMedicalRecordAccessAllowed()));

            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE,
                    AnalyticsTracker.EventName.ASK_FOR_MEDICAL_RECORD_CONSENT, params);
        }
    }

    /**
     * Gives capitalised "True" or "False", not the lower-case text of String.valueOf.
     */
    private String booleanToString(final boolean flag) {
        if (flag) {
            return "True";
        }
        return "False";
    }

    private void bindEmptyPharmacyView() {
        binding.card.setVisibility(View.VISIBLE);
        binding.model.getRoot().setVisibility(View.VISIBLE);
        binding.model.icon.setImageResource(R.drawable.ic_pharmacypin);
        binding.model.action.setText(R.string.text_home_empty_pharmacy_button);
    }

    void observeEvents() {
        // Only NominatedPharmacyEvent passes the filter, and each such event triggers a fresh
        // loadReferrals.
        disposables.add(eventBus.toObservable()
                .filter(o -> o instanceof NominatedPharmacyEvent)
                .subscribe(o -> refreshPharmacy(o)));
    }

    /**
     * The event is ignored; the throws clause matches the RxJava 3 Consumer signature used by
     * subscribe.
     */
    private void refreshPharmacy(final Object event) throws Throwable {
        presenter.loadReferrals();
    }

}
