/*
 * Turns a profile-screen account section into a StatusResult holding an icon resource, a title
 * resource and the section itself. resolveProfileOption picks the resource pair, map2 wraps it
 * with the section, and reverse always throws.
 */
package app.mapper4;

import android.util.Pair;

import app.mapper3.Mapper;

import app.config.AccountSection;
import app.contact.StatusResult;

import uk.co.patient.rennevo.R;

public class ProfileOptionMapper extends Mapper<AccountSection, StatusResult> {

    /**
     * Every branch returns the same empty icon, so only the title varies. A section with no case
     * gets the generic no text, and a null section throws inside the switch.
     */
    private Pair<Integer, Integer> resolveProfileOption(AccountSection option) {
        switch (option) {
            case ACCOUNT_DETAILS:
                return Pair.create(R.drawable.ic_empty,R.string.text_profile_option_account_details);
            case CONTACT_DETAILS:
            // This empty case falls through, so untethered contact details gets the same title as
            // contact details.
            case UNTETHERED_CONTACT_DETAILS:
                return Pair.create(R.drawable.ic_empty,R.string.text_profile_option_contact_details);
            case PHARMACY_NOMINATION:
                return Pair.create(R.drawable.ic_empty,R.string.text_profile_option_nomination);
            case MY_GP_PRACTICE:
                return Pair.create(R.drawable.ic_empty,R.string.text_profile_option_my_gp_practice);
            case YOUR_PAYMENT_METHODS:
                return Pair.create(R.drawable.ic_empty,R.string.text_profile_option_payment_methods);
            case COMMUNICATION_PREFERENCES:
                return Pair.create(R.drawable.ic_empty,R.string.text_profile_option_communication_preferences);
            case CONTENT_PREFERENCES:
                return Pair.create(R.drawable.ic_empty,R.string.text_profile_option_content_preferences);
            case ADVANCED_FEATURES:
                return Pair.create(R.drawable.ic_empty,R.string.text_advanced_feature);
        }
        return Pair.create(R.drawable.ic_empty,R.string.text_no);
    }

    @Override
    public StatusResult map2(AccountSection option) {
        Pair<Integer, Integer> pair = resolveProfileOption(option);
        // The result carries the section itself, so the two contact-detail sections stay
        // distinguishable even though their title ids match.
        return new StatusResult(pair.first, pair.second, option);
    }

    @Override
    public AccountSection reverse(StatusResult statusResult) {
        throw new UnsupportedOperationException("no mapper");
    }
}
