/*
 * Lists the patient's appointments grouped under headings, or an empty state when the service is
 * unavailable, and acts as the view for AppointmentsPresenter. onStart attaches the presenter and
 * calls load, and the presenter replies through showAppointments, the empty-state and
 * service-disabled callbacks, the loading callbacks and showError. A deep link in the arguments is
 * acted on only for the first list delivered: the matching appointment opens its details screen,
 * or the home screen opens if nothing matches. Booking and access requests first pass through the
 * host SessionActivity's checkProxyReminder.
 */
package app.appointment.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.appointments.activity.AppointmentDetailsActivity;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.model.AppointmentHeaderItem;
import com.rennevo.appointments.model.AppointmentItem;
import com.rennevo.appointments.model.AppointmentsResponse;
import com.rennevo.appointments.model.TitleItem;
import com.rennevo.base.SessionActivity;

import app.messages.send.MessageSendFragment;

import app.articles.RxBus;
import app.articles.StringUtils;

import app.binding.appointments.AppointmentListAdapter;
import app.di2.AppointmentDeepLinkModel;
import app.payment.SnackbarFragment;
import app.session2.Route;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpacingItemDecoration;
import app.util.ScreenTracker;
import analytics2.AnalyticsTracker;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.appointment.contract.AppointmentsPresenter;
import app.appointment.contract.AppointmentsView;
import app.events.AppointmentsChangedEvent;

import uk.co.patient.rennevo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppointmentsFragment extends SnackbarFragment implements AppointmentsView {

    /**
     * Argument key for the AppointmentDeepLinkModel that newInstance writes and that both
     * deep-link getters read.
     */
    public static String DEEP_LINK_KEY = "BUNDLE_ARG_DEEP_LINK_INFO";

    AppointmentsPresenter presenter;
    ScreenTracker analytics;

    RxBus navigator;

    /**
     * Handed to the list adapter in onCreateView, so both date formats must be injected before the
     * view is created.
     */
    SimpleDateFormat dateFormat;
    SimpleDateFormat timeFormat;

    private View emptyView;
    private Button bookButton;
    private TextView bookTitle;

    /**
     * Switches the book button from booking to requesting access. It is only ever set to true, by
     * the two service-disabled callbacks.
     */
    private boolean serviceDisabled;

    private ProgressBar loadingBar;

    private AppointmentListAdapter appointmentsAdapter;

    /**
     * Created once per fragment and cleared, not disposed, in onDestroyView, so the next view can
     * add a fresh subscription.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private RecyclerView appointmentsList;

    /**
     * Set at the end of each showAppointments call. From then on getDeepLinkAppointmentId returns
     * an empty string, so a later reload does not redirect again.
     */
    private boolean hasRedirected;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointments, container, false);

        bindViews(view);

        return view;
    }

    private void bindBookButton(View view) {
        emptyView = view.findViewById(R.id.empty_appointments_container);
        bookButton = view.findViewById(R.id.btn_appointment);
        bookButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With the service disabled, the same button, relabelled for requesting access,
                // starts a service request message instead of booking.
                if (serviceDisabled) {
                    onBookButtonClicked();
                } else {
                    SessionActivity sessionActivity = (SessionActivity) getActivity();
                    if (sessionActivity != null) {
                        // The booking action is passed to checkProxyReminder as its callback
                        // instead of running directly; if there is no activity, the click does
                        // nothing.
                        sessionActivity.checkProxyReminder(null, this::onBookSelected);
                    }
                }
            }

            private void onBookSelected() {
                selectAppointment();
            }
        });

        bookTitle = view.findViewById(R.id.tv_appointment_book_title);
    }

    private void bindViews(View view) {
        loadingBar = view.findViewById(R.id.pb_appointments);

        bindBookButton(view);

        setupList(view);
    }

    private void setupList(View view) {
        // Reads the injected formats here. The two callbacks open a tapped appointment and start
        // booking from the adapter's book action.
        appointmentsAdapter = new AppointmentListAdapter(this::openAppointmentDetails, this::handleBookClicked, dateFormat, timeFormat);

        appointmentsList = view.findViewById(R.id.rv_appointments);

        // The card top-margin dimension is reused as the vertical gap between list items.
        int bottomSpacingPx = getResources().getDimensionPixelOffset(R.dimen.appointment_card_margin_top);
        SpacingItemDecoration dp24SpacingItemDecoration = new SpacingItemDecoration(
                bottomSpacingPx,
                0,
                SpacingItemDecoration.Orientation.VERTICAL
        );

        appointmentsList.addItemDecoration(dp24SpacingItemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        appointmentsList.setLayoutManager(layoutManager);

        appointmentsList.setAdapter(appointmentsAdapter);
    }

    private void handleBookClicked() {
        SessionActivity sessionActivity = (SessionActivity) getActivity();
        if (sessionActivity != null) {
            sessionActivity.checkProxyReminder(null, this::selectAppointment);
        }
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subscribed once per view, with the lambda capturing that view. onDestroyView clears the
        // subscription.
        disposables.add(navigator.observe()
                .filter(AppointmentsFragment::isDeepLinkEvent)
                .cast(AppointmentsChangedEvent.class)
                .map(AppointmentsChangedEvent::getMessage)
                .subscribe(deepLink -> AppointmentsFragment.showSnackbar(view, deepLink)));
    }

    /**
     * Passes every AppointmentsChangedEvent, so the cast that follows cannot fail.
     */
    private static boolean isDeepLinkEvent(Object event) throws Throwable {
        return event instanceof AppointmentsChangedEvent;
    }

    private static void showSnackbar(View view, String deepLink) throws Throwable {
        SnackbarHelper.showNeutral(view, deepLink).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    @Override
    public void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void openRenriZa() {
        analytics.navigateTo("PATIENT_CARE_SCREEN", "");
    }

    @Override
    public void showError(String error) {
        SnackbarHelper.showError(getView(), error).show();
    }

    @Override
    public void openBookAppointment() {
        analytics.navigateTo("APPOINTMENT_BOOK_SCREEN");
    }

    private void selectAppointment() {
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.SELECT_APPOINTMENT);
        // Booking does not navigate from here: it records the event and asks the presenter to load
        // the opt-in state.
        presenter.loadOptInState();
    }

    @Override
    public void showServiceDisabledForPatient(boolean requestAccess) {
        serviceDisabled = true;
        showEmptyState();
        bookTitle.setText(R.string.text_service_disabled_at_patient_level);
        if (requestAccess) {
            bookButton.setVisibility(View.VISIBLE);
            bookButton.setText(R.string.text_service_request_access);
        } else {
            bookButton.setVisibility(View.GONE);
        }
    }

    private void onBookButtonClicked() {
        SessionActivity sessionActivity = (SessionActivity) getActivity();
        if (sessionActivity != null) {
            sessionActivity.checkProxyReminder(null, this::sendServiceRequest);
        }
    }

    private void sendServiceRequest() {
        // Builds a prefilled message whose subject and body both embed the service's display name,
        // and opens the services screen with it.
        String serviceName = getString(R.string.text_service_appointments);
        String subject = getString(R.string.text_message_subject_service, serviceName);
        String body = getString(R.string.text_message_service_body, serviceName);
        MessageSendFragment.MessageSendArgs args = MessageSendFragment.MessageSendArgs.builder()
                .setMessageBody(body)
                .setSubject(subject)
                .build();

        analytics.navigateTo("AVAILABLE_SERVICES_SCREEN", args);
    }

    @Override
    public void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        appointmentsList.setVisibility(View.GONE);
    }

    @Override
    public void showServiceDisabledAtPractice() {
        serviceDisabled = true;
        showEmptyState();
        bookButton.setVisibility(View.GONE);
        bookTitle.setText(R.string.text_service_disabled_at_practice_level);
    }

    @Override
    public void showAppointmentList() {
        appointmentsList.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showCancelledMessage() {
        SnackbarHelper.showNeutral(getView(), getString(R.string.text_appointments_cancel_message)).show();
    }

    @Override
    public void showAppointments(AppointmentsResponse response) {
        // Example: a map with UPCOMING followed by one other key gives header, upcoming title, its
        // appointments, then a raw-key title and its appointments.
        List<AppointmentItem> items = new ArrayList<>();
        items.add(new AppointmentHeaderItem());
        boolean linkHandled = false;
        for (Map.Entry<String, List<Appointment>> entry : response.getAppointmentsByDate().entrySet()) {
            if (entry.getKey().equals(Appointment.AppointmentTab.UPCOMING.name())) {
                // Known tab keys get their localized description with the flag true; any other key
                // is shown as its raw text with the flag false.
                items.add(new TitleItem(getString(Appointment.AppointmentTab.UPCOMING.getDescription()), true));
            } else if (entry.getKey().equals(Appointment.AppointmentTab.PAST.name())) {
                items.add(new TitleItem(getString(Appointment.AppointmentTab.PAST.getDescription()), true));
            } else {
                items.add(new TitleItem(entry.getKey(), false));
            }
            items.addAll(entry.getValue());
            // Called once per group with the list built so far, so the last call carries the
            // header and every group.
            appointmentsAdapter.updateItems(response.isUpcomingOnly(), items, response.isExpanded());
            // Re-read for every group. It stays non-empty throughout this call because
            // hasRedirected is only set after the loop.
            String deepLink = getDeepLinkAppointmentId();

            // Open the appointment a deep link points at, if it is in this group
            if(StringUtils.isNotEmpty(deepLink)) {
                for(Appointment appointment : entry.getValue()) {
                    if(appointment.getReference().equals(deepLink)) {
                        AppointmentDeepLinkModel deepLinkModel = getDeepLinkInfo();
                        // A video appointment with a join-now link opens only when it is not
                        // hidden. A hidden one stays unhandled and falls through to the home
                        // redirect below.
                        if(appointment.isVideo() && deepLinkModel.getDeepLinkType() == Route.VIDEO_APPOINTMENT_JOIN_NOW) {
                            if(!appointment.isHidden()) {
                                analytics.navigateTo("APPOINTMENT_DETAILS_SCREEN", new AppointmentDetailsActivity.DetailsParams(deepLink));
                                linkHandled = true;
                            }
                        } else if(getDeepLinkInfo().getDeepLinkType() != null && (getDeepLinkInfo().getDeepLinkType() == Route.APPOINTMENT_DETAIL || getDeepLinkInfo().getDeepLinkType() == Route.APPOINTMENTS)) {
                            analytics.navigateTo("APPOINTMENT_DETAILS_SCREEN", new AppointmentDetailsActivity.DetailsParams(deepLink));
                            linkHandled = true;
                        }
                    }
                }
            }
        }

        // A deep link that matched nothing it could open sends the user home. Example: a link to a
        // reference absent from every group.
        if(StringUtils.isNotEmpty(getDeepLinkAppointmentId()) && !linkHandled) {
            analytics.navigateTo("HOME_SCREEN");
        }
        hasRedirected = true;
    }

    private void openAppointmentDetails(Appointment appointment) {
        AppointmentDetailsActivity.DetailsParams params = new AppointmentDetailsActivity.DetailsParams(appointment.getReference());
        analytics.navigateTo("APPOINTMENT_DETAILS_SCREEN", params);
    }

    public static Fragment newInstance(AppointmentDeepLinkModel deepLinkInfo) {
        Fragment fragment = new AppointmentsFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEEP_LINK_KEY, deepLinkInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public String getDeepLinkAppointmentId() {
        // Returns an empty string when there are no arguments, when the model, its id or its type
        // is missing, or once a redirect has happened.
        if(getArguments() == null) return "";
        AppointmentDeepLinkModel deepLinkInfo = getArguments().getParcelable(DEEP_LINK_KEY);
        if(deepLinkInfo != null && deepLinkInfo.getAppointmentId() != null && deepLinkInfo.getDeepLinkType() != null && !hasRedirected) {
            return deepLinkInfo.getAppointmentId();
        }
        return "";
    }
    public AppointmentDeepLinkModel getDeepLinkInfo() {
        // Null without arguments. In showAppointments it is reached only after the id check, and
        // that check requires a non-null model.
        return getArguments() != null ? (AppointmentDeepLinkModel) getArguments().getParcelable(DEEP_LINK_KEY) : null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached before load so the callbacks that load triggers can reach this view; onStop
        // detaches it again.
        presenter.attachView(this);
        presenter.load();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }


}
