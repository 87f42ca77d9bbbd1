/*
 * Shows the waiting room from a VideoAppointment serialised into the arguments. onCreateView shows
 * the practitioner line and scheduled time and wires the about and back actions. onViewCreated
 * then subscribes to the appointment's bus and switches the practitioner line to "arrived" or back
 * to "waiting" as attendant events arrive. The subscription joins the base class's disposables,
 * which are cleared when the view is destroyed. getStatusText reads the line currently shown.
 */
package videoscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import uk.co.patient.rennevo.R;
import videoevents.AttendantConnectedEvent;
import videoevents.DisconnectedEvent;
import videomodel.VideoAppointment;

/**
 * The waiting room: who the patient is waiting for and when the appointment is. It says so when the
 * practitioner arrives and goes back to waiting when they leave. "About video calls" opens the about
 * screen; back leaves the appointment.
 */
public class WaitingRoomFragment extends VideoScreenFragment {

    private static final String ARG_APPOINTMENT = "ARG_APPOINTMENT";

    /**
     * Stays null until onCreateView sets it; the bus handler and getStatusText both read it.
     */
    private TextSwitcher practitionerText;

    public static WaitingRoomFragment newInstance(VideoAppointment appointment) {
        WaitingRoomFragment fragment = new WaitingRoomFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_APPOINTMENT, appointment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read from the arguments on each call; requireArguments throws IllegalStateException if the
     * fragment was built without arguments.
     */
    VideoAppointment getAppointment() {
        return (VideoAppointment) requireArguments().getSerializable(ARG_APPOINTMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_appointment_waiting_room, container, false);
        VideoAppointment appointment = getAppointment();
        practitionerText = view.findViewById(R.id.tv_practitioner_waiting);
        // A TextSwitcher needs its factory before setText, because setText writes into the child
        // views the factory creates.
        practitionerText.setFactory(() -> new TextView(requireContext()));
        showWaiting(appointment);
        TextView scheduled = view.findViewById(R.id.tv_scheduled_time);
        // orEmpty keeps a missing time or name from being formatted as the text "null".
        scheduled.setText(getString(R.string.text_video_scheduled_time, orEmpty(appointment.getAppointmentTime())));
        view.findViewById(R.id.tv_about_video_call).setOnClickListener(
                v -> getRouter().navigateTo("VIDEO_APPOINTMENT_ABOUT_VIDEO_CALL"));
        view.findViewById(R.id.btn_waiting_room_back).setOnClickListener(
                v -> requireActivity().finish());
        return view;
    }

    private void showWaiting(VideoAppointment appointment) {
        practitionerText.setText(getString(R.string.text_video_waiting_for_practitioner,
                orEmpty(appointment.getPractitionerName())));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler touches views, so events are moved onto the main thread whatever thread
        // posted them.
        subscriptions.add(getCallEvents().events()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof AttendantConnectedEvent) {
                        practitionerText.setText(getString(R.string.text_video_appointment_practice_arrived,
                                orEmpty(getAppointment().getPractitionerName())));
                    } else if (event instanceof DisconnectedEvent) {
                        showWaiting(getAppointment());
                    }
                }));
    }

    public CharSequence getStatusText() {
        // Gives "" before onCreateView has run, or when the switcher's shown child is not a
        // TextView.
        View current = practitionerText == null ? null : practitionerText.getCurrentView();
        return current instanceof TextView ? ((TextView) current).getText() : "";
    }
}
