/*
 * Shows the closing screen of a video appointment. newInstance stores a status code and a flag in
 * the arguments, and getCode reads the code back. onCreateView turns the code into a message
 * through messageFor and shows it above a Close button that finishes the host activity. Both views
 * are built in code and appended to the inflated layout's root.
 */
package videoscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.patient.rennevo.R;

/**
 * The end of a video appointment: an error (ERROR_MIBEVO_FAILURE), a connection opened on another
 * device (ERROR_DUPLICATE_CONNECTION) or the end of the call (any other code). Close leaves.
 */
public class VideoStatusFragment extends VideoScreenFragment {

    public static final String ERROR_MIBEVO_FAILURE = "ERROR_MIBEVO_FAILURE";
    public static final String ERROR_DUPLICATE_CONNECTION = "ERROR_DUPLICATE_CONNECTION";

    private static final String ARG_CODE = "ARG_CODE";
    private static final String ARG_MIBEVO = "ARG_MIBEVO";

    public static VideoStatusFragment newInstance(String code, boolean mibevoEnabled) {
        VideoStatusFragment fragment = new VideoStatusFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        args.putBoolean(ARG_MIBEVO, mibevoEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    String getCode() {
        return requireArguments().getString(ARG_CODE);
    }

    /**
     * Each equals call is made on a constant, so a null code reaches the null-or-empty check
     * instead of throwing. The two named codes get their own texts, and null or "" means the call
     * ended. Any other code, such as "TIMEOUT", falls through to the generic error text.
     */
    int messageFor(String code) {
        if (ERROR_MIBEVO_FAILURE.equals(code)) {
            return R.string.text_video_error_mibevo;
        } else if (ERROR_DUPLICATE_CONNECTION.equals(code)) {
            return R.string.text_video_error_duplicate;
        } else if (code == null || code.isEmpty()) {
            return R.string.text_video_call_ended;
        }
        return R.string.text_video_error_generic;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs the layout's root to be a ViewGroup, because the message and button are
        // added to it below.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_video_appointment_error, container, false);
        TextView message = new TextView(requireContext());
        message.setId(View.generateViewId());
        message.setText(messageFor(getCode()));
        Button close = new Button(requireContext());
        close.setText(R.string.text_video_close);
        close.setOnClickListener(v -> requireActivity().finish());
        view.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
