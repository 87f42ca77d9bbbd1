/*
 * Screen that shows a title and an HTML-formatted message passed in as arguments, and closes
 * through screenTracker.exit() when the icon is tapped. newInstance stores both strings under
 * fixed keys, and onCreateView reads them back.
 */
package app.payment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ImageTextBinding;
import app.ui3.DebouncedClickListener;
import app.util.HtmlText;
import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

public class MessagePopupFragment extends BaseScreenFragment {

    ScreenTracker screenTracker;

    /**
     * Create the fragment through this factory so that getArguments() holds both keys when
     * onCreateView reads them.
     */
    public static Fragment newInstance(String title, String message) {
        Fragment fragment = new MessagePopupFragment();
        Bundle args = new Bundle();
        args.putString("ARG_TITLE", title);
        args.putString("ARG_MESSAGE", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_popup, container, false);
        ImageTextBinding binding = DataBindingUtil.bind(view);
        binding.iconImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                screenTracker.exit();
            }
        });

        // The title argument fills descriptionText, and the message fills titleText.
        binding.descriptionText.setText(getArguments().getString("ARG_TITLE"));
        binding.titleText.setText(HtmlText.toSpanned(getArguments().getString("ARG_MESSAGE")));
        // LinkMovementMethod lets links in the spanned message respond to taps.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }
}
