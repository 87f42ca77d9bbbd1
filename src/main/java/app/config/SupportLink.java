/*
 * Fixed support and account-deletion page addresses, one per constant; getValue returns the
 * address string kept in a final field set by the constructor.
 */
package app.config;

public enum SupportLink
{
    TERM_OF_USE("https://support.clinicportal.example/terms-of-use"),
    PRIVACY_POLICY("https://support.clinicportal.example/privacy-policy"),
    HELP("https://support.clinicportal.example"),
    ACCESSIBILITY("https://support.clinicportal.example/accessibility-statement"),
    NHS_DELETE("https://help.login.nhs.uk/manage/delete/");

    private final String value;

    SupportLink(String value) { this.value = value; }

    public String getValue() { return value; }
}
