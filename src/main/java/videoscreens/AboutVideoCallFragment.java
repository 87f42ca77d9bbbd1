/*
 * Shows static information inflated from a layout. Its one action, the back button, goes back the
 * same way the system back gesture does.
 */
package videoscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.patient.rennevo.R;

/**
 * What to expect from a video call. Back returns to the waiting room.
 */
public class AboutVideoCallFragment extends VideoScreenFragment {

    public static AboutVideoCallFragment newInstance() {
        return new AboutVideoCallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_appointment_about_video_call, container, false);
        // Going through the OnBackPressedDispatcher runs any registered back callbacks, just as a
        // system back does. Popping the fragment directly would skip those callbacks.
        view.findViewById(R.id.ib_video_calls_back).setOnClickListener(
                v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        return view;
    }
}
