/*
 * Adds styling spans (bold, clickable, colour, underline, image) to a span text found inside a
 * larger text. Each helper finds the range with indexOf on fullText and sets the span on the given
 * spannable, so fullText must equal the spannable's text for the range to line up. Most helpers
 * style only the first occurrence, and leave the spannable unchanged when spanText is null or not
 * found. applyColorSpanToAll styles every match.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import app.articles.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SpanUtils {
    public static void applyBoldSpan(SpannableString spannableString, String fullText, String spanText) {

        if (spanText == null) {
            return;
        }

        // Only the first occurrence is styled. For example, fullText "Read the terms" with
        // spanText "terms" gives start 9 and end 14.
        int spanStartIndex = fullText.indexOf(spanText);

        if (spanStartIndex == -1) {
            return;
        }

        int spanEndIndex = spanText.length() + spanStartIndex;
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either end of the range is not styled.
        spannableString.setSpan(boldSpan, spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void applyClickSpan(SpannableString spannableString, String fullText, String spanText, int color, SpanClickListener listener) {

        if (spanText == null) {
            return;
        }

        int spanStartIndex = fullText.indexOf(spanText);

        if (spanStartIndex == -1) {
            return;
        }

        int spanEndIndex = spanText.length() + spanStartIndex;
        // The listener is called only at click time, so it must be non-null by then.
        ClickableSpan linkSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onSpanClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set on the paint, so the link is drawn without the underline
                // a plain ClickableSpan would give.
                ds.setColor(color);
            }
        };

        spannableString.setSpan(linkSpan, spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void applyColorSpan(SpannableString spannableString, String fullText, String spanText, int color) {

        if (spanText == null) {
            return;
        }

        int spanStartIndex = fullText.indexOf(spanText);

        if (spanStartIndex == -1) {
            return;
        }

        int spanEndIndex = spanText.length() + spanStartIndex;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        spannableString.setSpan(colorSpan, spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void applyColorSpanToBuilder(SpannableStringBuilder spannableStringBuilder, String fullText, String spanText, int color) {

        if (spanText == null) {
            return;
        }

        int spanStartIndex = fullText.indexOf(spanText);

        if (spanStartIndex == -1) {
            return;
        }

        // Works the same as applyColorSpan, but for a SpannableStringBuilder, whose text may
        // change after this call.
        int spanEndIndex = spanText.length() + spanStartIndex;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        spannableStringBuilder.setSpan(colorSpan, spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void applyColorSpanToAll(SpannableString spannableString, String fullText, String spanText, int color) {

        List<Integer> spanIndices = new ArrayList<>();

        if (spanText == null) {
            return;
        }

        // Search continues after each match; an empty spanText stops past the end of the text
        int searchFrom = 0;
        int spanIndex = 0;
        // For fullText "a-a-a" and spanText "a", the matches are 0, 2 and 4. searchFrom then
        // reaches 5, the next indexOf returns -1, and the loop ends.
        while (spanIndex != -1 && searchFrom <= fullText.length()) {
            spanIndex = fullText.indexOf(spanText, searchFrom);

            if (spanIndex != -1) {
                spanIndices.add(spanIndex);
                // The search restarts after the end of the match, so overlapping matches are
                // skipped. For example, "aaa" with "aa" yields only index 0.
                searchFrom = spanIndex + Math.max(spanText.length(), 1);
            }
        }

        if (spanIndices.isEmpty()) {
            return;
        }

        for (int i = 0; i < spanIndices.size(); i++) {
            int spanStartIndex = spanIndices.get(i);
            // Each span covers the length of spanText from its match. For an empty spanText this
            // gives zero-length spans.
            int spanEndIndex = spanText.length() + spanStartIndex;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

            spannableString.setSpan(colorSpan, spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void applyUnderlineSpan(SpannableString spannableString, String fullText, String spanText) {

        if (spanText == null) {
            return;
        }

        int spanStartIndex = fullText.indexOf(spanText);

        if (spanStartIndex == -1) {
            return;
        }

        int spanEndIndex = spanText.length() + spanStartIndex;
        spannableString.setSpan(new UnderlineSpan(), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Puts the image over the first literal "icon" in text, aligned to the baseline. If text has
     * no "icon", the start index is -1 and setSpan throws.
     */
    public static SpannableStringBuilder createIconSpan(Context context, String text, int resId) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);

        ImageSpan verificationIcon = new ImageSpan(context, resId, DynamicDrawableSpan.ALIGN_BASELINE);
        sb.setSpan(verificationIcon, text.indexOf("icon"), text.indexOf("icon") + "icon".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;
    }

    public static SpannableString createBoldSpans(String fullText, List<String> spanTexts) {

        // A null or empty fullText, or no span texts, yields an empty SpannableString rather than
        // the plain text.
        if(!StringUtils.isNotEmpty(fullText) || spanTexts == null || spanTexts.isEmpty()) {
            return new SpannableString("");
        }

        SpannableString spannableString = new SpannableString(fullText);

        for(String spanText : spanTexts) {
            // Unlike the other helpers, this does not check for null or a missing match. Every
            // entry must be non-null and occur in fullText, otherwise this line or setSpan throws.
            int spanStartIndex = fullText.indexOf(spanText);
            int spanEndIndex = spanText.length() + spanStartIndex;
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

            spannableString.setSpan(boldSpan, spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Implemented by callers of applyClickSpan to react when the styled range is tapped.
     */
    public interface SpanClickListener {
        void onSpanClick();
    }
}
