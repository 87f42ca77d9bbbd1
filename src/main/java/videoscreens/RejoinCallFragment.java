/*
 * Shows the screen for rejoining a lost video call. newInstance keeps a boolean in the fragment
 * arguments, which isMibevoEnabled reads back. The rejoin button swaps in the waiting-room screen
 * and posts a RejoinRequestedEvent on the appointment's event bus.
 */
package videoscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.patient.rennevo.R;
import videoevents.RejoinRequestedEvent;

/**
 * Shown when the call or the waiting room was lost: the patient can join again.
 */
public class RejoinCallFragment extends VideoScreenFragment {

    private static final String ARG_MIBEVO = "ARG_MIBEVO";

    public static RejoinCallFragment newInstance(boolean mibevoEnabled) {
        RejoinCallFragment fragment = new RejoinCallFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_MIBEVO, mibevoEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    boolean isMibevoEnabled() {
        return requireArguments().getBoolean(ARG_MIBEVO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_appointment_rejoin, container, false);
        // The waiting room is requested as the replacement screen before the rejoin event goes out
        // on the bus.
        view.findViewById(R.id.btn_rejoin_call).setOnClickListener(v -> {
            getRouter().replaceScreen("VIDEO_APPOINTMENT_WAITING_ROOM");
            getCallEvents().post(new RejoinRequestedEvent());
        });
        return view;
    }
}
