package app.settings;

import cc.c_2;

/**
 * Every pattern is stored as an uncompiled string. Callers must compile it themselves, and an
 * absent pattern comes back as null, not as a match-all expression.
 */
public class ValidationPatterns {

    /**
     * These annotation strings begin with a capital letter, unlike the field names. Renaming a
     * field leaves its annotation string as it is.
     */
    @c_2("PostcodePattern")
    private String postcodePattern;

    @c_2("UserIdPattern")
    private String userIdPattern;

    /**
     * The V2 and non-V2 forms of the email, address and password patterns are separate fields, so
     * changing one does not affect the other.
     */
    @c_2("EmailAddressPatternForV2")
    private String emailAddressPatternForV2;

    @c_2("NamePattern")
    private String namePattern;

    @c_2("AnyCharacters")
    private String anyCharacters;

    @c_2("Base64Pattern")
    private String base64Pattern;

    @c_2("NumbersAndLettersPattern")
    private String numbersAndLettersPattern;

    @c_2("EmailAddressPattern")
    private String emailAddressPattern;

    @c_2("PasswordStrengthPatternV2")
    private String passwordStrengthPatternV2;

    /**
     * Two mobile phone patterns sit alongside each other here. The code does not link their values
     * in any way.
     */
    @c_2("NormalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern")
    private String normalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern;

    @c_2("MobilePhonePattern")
    private String mobilePhonePattern;

    @c_2("GuidPattern")
    private String guidPattern;

    @c_2("NhsPattern")
    private String nhsPattern;

    @c_2("NhsPostcodePattern")
    private String nhsPostcodePattern;

    @c_2("TelephonePattern")
    private String telephonePattern;

    @c_2("NormalizedMobilePhonePattern")
    private String normalizedMobilePhonePattern;

    @c_2("NumbersPattern")
    private String numbersPattern;

    @c_2("LettersPattern")
    private String lettersPattern;

    @c_2("AddressPattern")
    private String addressPattern;

    @c_2("AddressPatternForV2")
    private String addressPatternForV2;

    @c_2("AnyCharactersLite")
    private String anyCharactersLite;

    @c_2("BookingReasonPattern")
    private String bookingReasonPattern;

    public String getAddressPattern() {
        return addressPattern;
    }

    public String getAddressPatternForV2() {
        return addressPatternForV2;
    }

    public String getAnyCharacters() {
        return anyCharacters;
    }

    public String getAnyCharactersLite() {
        return anyCharactersLite;
    }

    public String getBase64Pattern() {
        return base64Pattern;
    }

    public String getBookingReasonPattern() {
        return bookingReasonPattern;
    }

    public String getEmailAddressPattern() {
        return emailAddressPattern;
    }

    public String getEmailAddressPatternForV2() {
        return emailAddressPatternForV2;
    }

    public String getGuidPattern() {
        return guidPattern;
    }

    public String getLettersPattern() {
        return lettersPattern;
    }

    public String getMobilePhonePattern() {
        return mobilePhonePattern;
    }

    public String getNamePattern() {
        return namePattern;
    }

    public String getNhsPattern() {
        return nhsPattern;
    }

    public String getNhsPostcodePattern() {
        return nhsPostcodePattern;
    }

    public String getNormalizedMobilePhonePattern() {
        return normalizedMobilePhonePattern;
    }

    public String getNormalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern() {
        return normalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern;
    }

    public String getNumbersAndLettersPattern() {
        return numbersAndLettersPattern;
    }

    public String getNumbersPattern() {
        return numbersPattern;
    }

    public String getPasswordStrengthPatternV2() {
        return passwordStrengthPatternV2;
    }

    public String getPostcodePattern() {
        return postcodePattern;
    }

    public String getTelephonePattern() {
        return telephonePattern;
    }

    public String getUserIdPattern() {
        return userIdPattern;
    }
}
