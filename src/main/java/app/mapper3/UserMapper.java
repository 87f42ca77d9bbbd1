/*
 * Copies twenty-two validation patterns from the settings model into the config model of the same
 * simple name; reverse throws UnsupportedOperationException.
 */
package app.mapper3;

import app.settings.ValidationPatterns;

public class UserMapper extends Mapper<ValidationPatterns, app.config2.ValidationPatterns> {

    @Override
    public app.config2.ValidationPatterns map(ValidationPatterns patterns) {
        // The constructor is positional, so this getter order must match
        // app.config2.ValidationPatterns exactly. Reordering two string patterns would still
        // compile but swap their meanings; note that the V2 email pattern comes third and the
        // plain email pattern eighth. A null input throws NullPointerException.
        return new app.config2.ValidationPatterns(
                patterns.getPostcodePattern(),
                patterns.getUserIdPattern(),
                patterns.getEmailAddressPatternForV2(),
                patterns.getNamePattern(),
                patterns.getAnyCharacters(),
                patterns.getBase64Pattern(),
                patterns.getNumbersAndLettersPattern(),
                patterns.getEmailAddressPattern(),
                patterns.getPasswordStrengthPatternV2(),
                patterns.getNormalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern(),
                patterns.getMobilePhonePattern(),
                patterns.getGuidPattern(),
                patterns.getNhsPattern(),
                patterns.getNhsPostcodePattern(),
                patterns.getTelephonePattern(),
                patterns.getNormalizedMobilePhonePattern(),
                patterns.getNumbersPattern(),
                patterns.getLettersPattern(),
                patterns.getAddressPattern(),
                patterns.getAddressPatternForV2(),
                patterns.getAnyCharactersLite(),
                patterns.getBookingReasonPattern());
    }

    @Override
    public ValidationPatterns reverse(app.config2.ValidationPatterns patterns) {
        throw new UnsupportedOperationException("No such mapper");
    }

}
