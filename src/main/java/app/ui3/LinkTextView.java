/*
 * Builds a styled TextView with link movement and medium padding on all sides but the bottom, and
 * hands it out holding the given text as a SpannableString.
 */
package app.ui3;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import uk.co.patient.rennevo.R;

public class LinkTextView {
    private String text;
    private TextView textView;
    private SpannableString spannable;

    public LinkTextView(Context context, String text) {
        this.text = text;
        this.textView = new TextView(context);
        // LinkMovementMethod lets ClickableSpan ranges in the text receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.DarkNavyRegularText);
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.padding_medium);
        textView.setPadding(padding, padding, padding, 0);

        spannable = new SpannableString(text);
    }

    /**
     * Each call sets the text again and returns the same TextView instance.
     */
    public TextView getTextView() {
        textView.setText(spannable);
        return textView;
    }
}
