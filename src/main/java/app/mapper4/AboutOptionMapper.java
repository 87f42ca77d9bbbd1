/*
 * Turns an about-screen support link into a TextResult for display, pairing an icon and a string
 * resource picked in resolveOption with the link's own value; reverse always throws.
 */
package app.mapper4;

import android.util.Pair;

import app.mapper3.Mapper;

import app.config.SupportLink;
import app.contact.TextResult;

import uk.co.patient.rennevo.R;

public class AboutOptionMapper extends Mapper<SupportLink, TextResult> {

    /**
     * Returns a (drawable, string) resource pair, and every branch uses the same empty icon, so
     * only the text differs. A link outside the four listed cases falls through to the generic no
     * text, and a null option throws inside the switch.
     */
    private Pair<Integer, Integer> resolveOption(SupportLink option) {
        switch (option) {
            case TERM_OF_USE:
                return Pair.create(R.drawable.ic_empty, R.string.text_about_option_terms_of_use);
            case PRIVACY_POLICY:
                return Pair.create(R.drawable.ic_empty, R.string.text_about_option_privacy_policy);
            case HELP:
                return Pair.create(R.drawable.ic_empty, R.string.text_about_option_help);
            case ACCESSIBILITY:
                return Pair.create(R.drawable.ic_empty, R.string.text_about_option_Accessibility);
        }
        return Pair.create(R.drawable.ic_empty, R.string.text_no);
    }

    @Override
    public TextResult map2(SupportLink option) {
        Pair<Integer, Integer> pair = resolveOption(option);
        return new TextResult(pair.first, pair.second, option.getValue());
    }

    @Override
    public SupportLink reverse(TextResult textResult) {
        throw new UnsupportedOperationException("no mapper");
    }
}
