package app.config2

/**
 * Patterns are kept as raw strings. Nothing here compiles or checks them.
 */
class ValidationPatterns(
    val postcodePattern: String,
    val userIdPattern: String,
    val emailAddressPatternForV2: String,
    val namePattern: String,
    val anyCharacters: String,
    val base64Pattern: String,
    val numbersAndLettersPattern: String,
    val emailAddressPattern: String,
    val passwordStrengthPattern: String,
    val normalizedMobilePhoneWithoutCountryCodeAndLeadingZeroPattern: String,
    val mobilePhonePattern: String,
    val guidPattern: String,
    val nhsPattern: String,
    val nhsPostcodePattern: String,
    val telephonePattern: String,
    val normalizedMobilePhonePattern: String,
    val numbersPattern: String,
    val lettersPattern: String,
    val addressPattern: String,
    val addressPatternForV2: String,
    val anyCharactersLite: String,
    val bookingReasonPattern: String
) {
    /**
     * Starts at 0 and is the only mutable field.
     */
    var version = 0

    /**
     * The row id in the patterns table (RegexpsEntity); SettingsDao sets it on load so that a later
     * save replaces the row.
     */
    var id = 0
}
