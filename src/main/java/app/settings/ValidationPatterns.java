/*
 * Holds validation pattern strings read by Gson, each from the capitalised JSON key in its
 * @SerializedName, and returns each one unchanged through its getter. Nothing here compiles or
 * applies the patterns, so their syntax is checked only by the code that uses them.
 */
package app.settings;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON keys start with a capital letter while the fields do not, so renaming a field is
 * harmless but changing an annotation breaks the mapping for that pattern.
 */
public class ValidationPatterns {

    /**
     * A missing key leaves its field null and the getter passes that null on, so a caller
     * compiling a pattern must handle an absent one.
     */
    @SerializedName("PostcodePattern")
    private String postcodePattern;

    @SerializedName("UserIdPattern")
    private String userIdPattern;

    /**
     * The versioned variants sit beside the originals as separate keys and fields; each is read on
     * its own, so the JSON may carry one without the other.
     */
    @SerializedName("EmailAddressPatternForV2")
    private String emailAddressPatternForV2;

    @SerializedName("NamePattern")
    private String namePattern;

    @SerializedName("AnyCharacters")
    private String anyCharacters;

    @SerializedName("Base64Pattern")
    private String base64Pattern;

    @SerializedName("NumbersAndLettersPattern")
    private String numbersAndLettersPattern;

    @SerializedName("EmailAddressPattern")
    private String emailAddressPattern;

    @SerializedName("PasswordStrengthPatternV2")
    private String passwordStrengthPatternV2;

    @SerializedName("NormalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern")
    private String normalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern;

    @SerializedName("MobilePhonePattern")
    private String mobilePhonePattern;

    @SerializedName("GuidPattern")
    private String guidPattern;

    @SerializedName("NhsPattern")
    private String nhsPattern;

    /**
     * Two postcode keys exist, PostcodePattern and NhsPostcodePattern, each with its own getter,
     * so code must pick the getter for the pattern it wants.
     */
    @SerializedName("NhsPostcodePattern")
    private String nhsPostcodePattern;

    @SerializedName("TelephonePattern")
    private String telephonePattern;

    @SerializedName("NormalizedMobilePhonePattern")
    private String normalizedMobilePhonePattern;

    @SerializedName("NumbersPattern")
    private String numbersPattern;

    @SerializedName("LettersPattern")
    private String lettersPattern;

    @SerializedName("AddressPattern")
    private String addressPattern;

    @SerializedName("AddressPatternForV2")
    private String addressPatternForV2;

    @SerializedName("AnyCharactersLite")
    private String anyCharactersLite;

    @SerializedName("BookingReasonPattern")
    private String bookingReasonPattern;

    /**
     * The getters are in alphabetical order, not field order; each is a plain read of its field.
     */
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
