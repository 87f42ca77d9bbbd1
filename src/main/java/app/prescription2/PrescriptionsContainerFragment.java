/*
 * Hosts the prescriptions area: either a tabbed pager of up to three child screens, or a
 * service-disabled panel with an optional button that opens the available-services screen with a
 * prefilled message. onCreateView binds the layout and wires that button. onViewCreated attaches
 * the presenter and subscribes to the event bus, showing each AppointmentsChangedEvent message in
 * a neutral snackbar. onDestroyView detaches the presenter and drops the subscription. The
 * presenter picks the state through the MedicationsView callbacks: one of two disabled variants,
 * or showErrorMessage, which builds the pager. Both the tab listener and the button go through the
 * activity's proxy reminder check.
 */
package app.prescription2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.rennevo.base.SessionActivity;

import analytics2.AnalyticsTracker;

import app.adapters.BaseMedicationsPresenter;
import app.adapters.MedicationsView;
import app.articles.RxBus;
import app.databinding.TabbedPagerBinding;
import app.events.AppointmentsChangedEvent;
import app.messages.send.MessageSendFragment;
import app.payment.BaseScreenFragment;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

public class PrescriptionsContainerFragment extends BaseScreenFragment implements MedicationsView {
    /**
     * Injected fields, package-visible so PrescriptionsContainerFragmentInjector can set them
     * before onViewCreated uses them.
     */
    RxBus eventBus;

    BaseMedicationsPresenter presenter;
    ScreenTracker navigator;

    /**
     * Holds the event-bus subscription made in onViewCreated. onDestroyView calls clear() on it after
     * detaching the presenter.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    private TabbedPagerBinding binding;
    private PrescriptionsPagerAdapter pagerAdapter;

    public static Fragment newInstance(boolean isFromWidget) {
        Fragment fragment = new PrescriptionsContainerFragment();

        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_FROM_WIDGET", isFromWidget);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Despite its name, shows the patient-level service-disabled text; enabled decides only
     * whether the message button is shown.
     */
    @Override
    public void setLoadingVisible(boolean enabled) {
        binding.rightSection.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.text_service_disabled_at_patient_level);

        binding.actionButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Despite its name, shows the practice-level disabled text and leaves the message button's
     * visibility unchanged.
     */
    @Override
    public void showEmptyState() {
        binding.rightSection.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.text_service_disabled_at_practice_level);
    }

    /**
     * Despite its name, builds the tab pager: it shows the left section, creates an adapter with
     * count pages and links the tabs to it. Example: count 3 gives the requests, medications and
     * pharmacy tabs; count 2 leaves out the pharmacy tab.
     */
    @Override
    public void showErrorMessage(int count) {
        binding.leftSection.setVisibility(View.VISIBLE);

        pagerAdapter = new PrescriptionsPagerAdapter();
        // count is what the adapter's getCount() returns. getPageTitle and getItem handle only positions 0 to 2 and throw
        // for any other.
        pagerAdapter.setCount(count);

        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, titled from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection logs the your-medications event, whatever the tab.
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW,
                        AnalyticsTracker.EventName.YOUR_MEDICATIONS);

                // For the tab whose getPosition() is 1, the activity's proxy reminder gets selectFirstTab as
                // its first callback.
                if (tab.getPosition() == 1) {
                    SessionActivity activity = (SessionActivity) getActivity();
                    if (activity != null) {
                        activity.checkProxyReminder(this::selectFirstTab, null);
                    }
                }
            }

            private void selectFirstTab() {
                // Skips the call when getTabAt(0) returns null.
                if (binding.tabLayout.getTabAt(0) != null)
                    binding.tabLayout.getTabAt(0).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // Widget launches go straight to getTabAt(1).
        if (isFromWidget())
            binding.tabLayout.getTabAt(1).select();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prescriptions_container, container, false);
        binding = DataBindingUtil.bind(rootView);

        setupServiceButton();

        return rootView;
    }

    /**
     * Ends presenter callbacks and the bus subscription together with the view, since both write
     * to the binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detach();
        disposables.clear();
    }

    @Override
    public void showLoading() {
        binding.progressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        SnackbarHelper.showError(getView(), errorMessage).show();
    }

    /**
     * Attaches here rather than in onStart, matching the detach in onDestroyView. The subscription
     * keeps only AppointmentsChangedEvent instances, takes their message and shows it; stream
     * errors go to showError with the throwable's message.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attach(this);

        disposables.add(eventBus.events()
                .filter(PrescriptionsContainerFragment::isServiceEvent)
                .cast(AppointmentsChangedEvent.class)
                .map(AppointmentsChangedEvent::getMessage)
                .subscribe(status -> showServiceSnackbar(view, status), this::onServiceError));
    }

    private Boolean isFromWidget() {
        return getArguments() != null && getArguments().getBoolean("KEY_IS_FROM_WIDGET", false);
    }

    /**
     * The click runs the activity's proxy reminder check with sendServiceMessage as its second
     * callback and null as its first; nothing happens if the fragment has no activity.
     */
    private void setupServiceButton() {
        binding.actionButton.setOnClickListener(new DebouncedClickListener() {
            // Fills the subject and body templates with the prescribing service name and opens the
            // available-services screen with those message arguments.
            private void sendServiceMessage() {
                String service = getString(R.string.text_service_prescribing);
                String subject = getString(R.string.text_message_subject_service, service);
                String messageBody = getString(R.string.text_message_service_body, service);

                MessageSendFragment.MessageSendArgs args = MessageSendFragment.MessageSendArgs.builder()
                        .setMessageBody(messageBody)
                        .setSubject(subject)
                        .build();

                navigator.navigateTo("AVAILABLE_SERVICES_SCREEN", args);
            }

            @Override
            public void onSingleClick(View v) {
                SessionActivity activity = (SessionActivity) getActivity();
                if (activity != null) {
                    activity.checkProxyReminder(null, this::sendServiceMessage);
                }
            }
        });
    }

    private static void showServiceSnackbar(View view, String status) throws Throwable {
        SnackbarHelper.showNeutral(view, status).show();
    }

    private void onServiceError(Throwable throwable) throws Throwable {
        showError(throwable.getMessage());
    }

    /**
     * Filter predicate for the bus; events of any other type are dropped before the cast.
     */
    private static boolean isServiceEvent(Object event) throws Throwable {
        return event instanceof AppointmentsChangedEvent;
    }

    /**
     * An inner rather than static class because it calls getString, isFromWidget and
     * getChildFragmentManager on the enclosing fragment; its pages are therefore held by this
     * fragment's child manager.
     */
    private class PrescriptionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the page count, not a position; it starts at 0, so a fresh adapter has no pages
         * until setCount is called.
         */
        private int selectedPosition = 0;

        PrescriptionsPagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.text_prescriptions_tab_requests);
                case 1:
                    return getString(R.string.text_prescriptions_tab_medications);
                case 2:
                    return getString(R.string.text_prescriptions_pharmacy);
            }

            throw new IllegalStateException("No title for position");
        }

        /**
         * Each page is created fresh; the first two get the widget flag, and the third page takes
         * no arguments.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return RequestPrescriptionFragment.newInstance(isFromWidget());
                case 1:
                    return PrescriptionMedicationsFragment.newInstance(isFromWidget());
                case 2:
                    return AlvoNiaDetailsFragment.newInstance();
            }

            throw new IllegalStateException("No such tab");
        }

        @Override
        public int getCount() {
            return selectedPosition;
        }

        /**
         * Despite the name, stores the value getCount() returns.
         */
        public void setCount(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }
}
