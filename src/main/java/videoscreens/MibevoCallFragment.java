/*
 * Joins a video call using the details stored in the fragment's arguments. The Endpoint is built
 * in onCreateView. onViewCreated then subscribes to the call event bus before it starts the
 * connection, so events that arrive after the join are handled. Endpoint callbacks drive the call
 * timer and post events back on the bus. The leaving flag separates a disconnect the fragment
 * caused from one it did not, and only the second kind asks for a rejoin.
 */
package videoscreens;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mibevo.MibevoClient.Endpoint.Endpoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import uk.co.patient.rennevo.R;
import videoevents.AttendantMutedEvent;
import videoevents.CallDataEvent;
import videoevents.CallLeftEvent;
import videoevents.MibevoFailureEvent;
import videoevents.PracticeDisconnectEvent;
import videoevents.RejoinCallEvent;
import videomodel.VidyoCallDetails;

/**
 * The video call: it joins the call room with the token the hub handed over, shows the
 * practitioner and the call time, and offers mute and camera switch. A failed join posts
 * MibevoFailureEvent, a lost call RejoinCallEvent; when the practice ends the call the screen shows
 * the end status, and leaving posts CallLeftEvent.
 */
public class MibevoCallFragment extends VideoScreenFragment implements Endpoint.IConnect {

    private static final String ARG_CALL = "ARG_CALL";

    private Endpoint endpoint;
    private Chronometer timer;
    private TextView remoteStatus;
    /**
     * This flag is set before every disconnect the fragment starts itself: leaving the call, the
     * practice ending it, and view teardown. That way onDisconnected does not post RejoinCallEvent
     * for an ending that was expected.
     */
    private boolean leaving;

    public static MibevoCallFragment newInstance(VidyoCallDetails details) {
        MibevoCallFragment fragment = new MibevoCallFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CALL, details);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The details come from the arguments bundle that newInstance filled. Because of that, they
     * are still there when the system recreates the fragment.
     */
    VidyoCallDetails getCallDetails() {
        return (VidyoCallDetails) requireArguments().getSerializable(ARG_CALL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_appointment_mibevo_call, container, false);
        VidyoCallDetails details = getCallDetails();
        ((TextView) view.findViewById(R.id.tv_video_call_practitioner_name)).setText(orEmpty(details.getPractitionerName()));
        timer = view.findViewById(R.id.cm_video_call_timer);
        remoteStatus = view.findViewById(R.id.tv_remote_camera_waiting);
        CompoundButton mic = view.findViewById(R.id.toggle_mic_availability);
        // Checked means muted. The mic privacy is set on the endpoint, and the self-mute overlay
        // is shown. Before the endpoint exists, or after teardown, only the overlay changes.
        mic.setOnCheckedChangeListener((button, muted) -> {
            if (endpoint != null) endpoint.setMicrophonePrivacy(muted);
            view.findViewById(R.id.rl_self_mute).setVisibility(muted ? View.VISIBLE : View.GONE);
        });
        view.findViewById(R.id.btn_switch_camera).setOnClickListener(v -> {
            if (endpoint != null) endpoint.cycleCamera();
        });
        // The endpoint is created after the listeners are registered, which is why those listeners
        // check it for null. It renders into preview_container.
        endpoint = new Endpoint(view.findViewById(R.id.preview_container));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription is added to subscriptions so that it can be disposed of with the view.
        // Events are observed on the main thread because the handler changes views.
        subscriptions.add(getCallEvents().events()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof AttendantMutedEvent) {
                        boolean muted = ((AttendantMutedEvent) event).isMuted();
                        // Any value other than "Mute", such as "UnMute", hides the waiting label.
                        remoteStatus.setVisibility(muted ? View.VISIBLE : View.GONE);
                        remoteStatus.setText(getString(R.string.text_video_remote_muted,
                                orEmpty(getCallDetails().getPractitionerName())));
                    } else if (event instanceof PracticeDisconnectEvent) {
                        // The flag is set before disconnecting, so the resulting onDisconnected
                        // callback only stops the timer and does not ask for a rejoin.
                        leaving = true;
                        endpoint.disconnect();
                        getRouter().replaceScreen("VIDEO_END_CALL", "");
                    }
                }));
        VidyoCallDetails details = getCallDetails();
        // The connection starts only after the bus subscription exists. The empty string is passed
        // unchanged to the endpoint.
        endpoint.connect(details.getSessionToken(), details.getToken(), "", details.getResourceId(), this);
    }

    /**
     * Leaves the call; the activity tells the hub.
     */
    public void leaveCall() {
        leaving = true;
        endpoint.disconnect();
        getCallEvents().post(new CallLeftEvent());
    }

    @Override
    public void onSuccess() {
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        // The timer counts from the moment the call connects. The resource id is posted as the
        // call data.
        getCallEvents().post(new CallDataEvent(getCallDetails().getResourceId()));
    }

    @Override
    public void onFailure(Endpoint.FailReason reason) {
        getCallEvents().post(new MibevoFailureEvent());
    }

    @Override
    public void onDisconnected(Endpoint.DisconnectReason reason) {
        timer.stop();
        // A disconnect that happens while leaving is false was not started by this screen, so the
        // rejoin screen is requested.
        if (!leaving) {
            getCallEvents().post(new RejoinCallEvent());
        }
    }

    @Override
    public void onDestroyView() {
        // The flag is set before disable, so a disconnect callback fired during teardown posts no
        // rejoin. Setting the endpoint to null makes the mic and camera listeners do nothing
        // afterwards.
        leaving = true;
        if (endpoint != null) endpoint.disable();
        endpoint = null;
        super.onDestroyView();
    }
}
