/*
 * Shows a blocking update screen, and its text depends on AndroidUtils.isSupported(). When that is
 * true, a plain update description is shown. Otherwise an unsupported-version message is shown in
 * which the more-information phrase is bold and tappable, and a tap opens a release-notes page
 * through CustomTabsLauncher. The update button opens the Play Store and shows a snackbar if no
 * app can handle the launch. The binding lives from onCreateView to onDestroyView.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ActionBinding;

import app.util.AndroidUtils;

import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;

import app.navigation.args.WebViewArguments;
import app.util.CustomTabsLauncher;

import uk.co.patient.rennevo.R;

public class UpdateRequiredFragment extends Fragment {

    private ActionBinding binding;

    private void bindView(View view) {
        // The layout receives the same support flag, so its bindings can switch on it. isSupported
        // is called twice, so the text and the flag agree only if it returns the same value both
        // times.
        binding.setFlag(AndroidUtils.isSupported());
        if (AndroidUtils.isSupported()) {
            binding.mTextView.setText(getString(R.string.text_update_required_description));
        } else {
            showUnsupportedVersionMessage();
        }

        // The update button is found with findViewById rather than through the binding.
        view.findViewById(R.id.btn_update_app)
                .setOnClickListener(
                        new DebouncedClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                try {
                                    AndroidUtils.openPlayStore(
                                            v.getContext().getApplicationContext());
                                } catch (ActivityNotFoundException anfe) {
                                    SnackbarHelper.showNeutral(v, "Google Play Store not found")
                                            .show();
                                }
                            }
                        });
    }

    private void showUnsupportedVersionMessage() {
        String message = getString(R.string.text_unsupported_android_version);
        // Despite its name, url holds the text of the more_information string resource. It is
        // passed as the phrase to style inside the full message.
        String url = getString(R.string.more_information);
        SpannableString spanText = new SpannableString(message);

        SpanUtils.applyBoldSpan(spanText, spanText.toString(), url);
        SpanUtils.applyClickSpan(
                spanText,
                spanText.toString(),
                url,
                getResources().getColor(R.color.secondary),
                this::openReleaseNotes);

        // Without LinkMovementMethod, a TextView does not pass taps on to clickable spans, so the
        // phrase would not respond.
        binding.mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.mTextView.setText(spanText);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_update_required, container, false);
        binding = (ActionBinding) DataBindingUtil.bind(view);
        bindView(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void openReleaseNotes() {
        CustomTabsLauncher launcher = new CustomTabsLauncher();
        // Opens the fixed release-notes address from the host activity through CustomTabsLauncher.
        launcher.openUrlInSameTask(
                getActivity(),
                new WebViewArguments(
                        "https://support.healthapp.example/release-notes/version-support", ""));
    }

    /**
     * Factory with no arguments, since the screen needs no input.
     */
    public static UpdateRequiredFragment newInstance() {
        return new UpdateRequiredFragment();
    }
}
