/*
 * Holds preference key strings that all begin with UK.CO.PATIENT.KEY, plus an ENVIRONMENT value of
 * "production".
 */
package app.repo;

/**
 * The fields are public static but not final, so any code can reassign a key at runtime. The class
 * also keeps an implicit public constructor.
 */
public final class PreferenceKeys {
    public static String USERNAME_KEY = "UK.CO.PATIENT.KEY.USERNAME";
    public static String APPOINTMENT_RATED_KEY = "UK.CO.PATIENT.KEY.APPOINTMENT.RATED";
    public static String PRESCRIPTION_RATED_KEY = "UK.CO.PATIENT.KEY.PRESCRIPTION.RATED";
    public static String APPOINTMENT_LAST_DISMISSED_KEY = "UK.CO.PATIENT.KEY.APPOINTMENT.LAST.DISMISSED";
    public static String PRESCRIPTION_LAST_DISMISSED_KEY = "UK.CO.PATIENT.KEY.PRESCRIPTION.LAST.DISMISSED";
    public static String UPDATE_LAST_DISMISSED_KEY = "UK.CO.PATIENT.KEY.UPDATE.LAST.DISMISSED";
    public static String NHS_PERSISTENT_MSG_KEY = "UK.CO.PATIENT.KEY.NHS.PERSISTENT.MSG";
    /**
     * Paired ENCRYPTED_ and IV_ keys exist for USERNAME, PASSWORD and SSO.
     */
    public static String ENCRYPTED_USERNAME_KEY = "UK.CO.PATIENT.KEY.ENCRYPTED.USERNAME";
    public static String IV_USERNAME_KEY = "UK.CO.PATIENT.KEY.IV.USERNAME";
    public static String ENCRYPTED_PASSWORD_KEY = "UK.CO.PATIENT.KEY.ENCRYPTED.PASSWORD";
    public static String IV_PASSWORD_KEY = "UK.CO.PATIENT.KEY.IV.PASSWORD";
    public static String BIOMETRIC_LOGIN_ENABLED_KEY = "UK.CO.PATIENT.KEY.BIOMETRIC_LOGIN.ENABLED";
    public static String ENCRYPTED_SSO_KEY = "UK.CO.PATIENT.KEY.ENCRYPTED.SSO";
    public static String IV_SSO_KEY = "UK.CO.PATIENT.KEY.IV.SSO";
    public static String ENCRYPTED_IAM_KEY = "UK.CO.PATIENT.KEY.ENCRYPTED.IAM";
    public static String IAM_SSO_KEY = "UK.CO.PATIENT.KEY.IAM.SSO";
    public static String PARTIAL_SIGNOUT_KEY = "UK.CO.PATIENT.KEY.PARTIAL_SIGNOUT";
    public static String USER_FIRST_NAME_KEY = "UK.CO.PATIENT.KEY.USER_FIRST_NAME";
    public static String LOCATION_ENABLED_KEY = "UK.CO.PATIENT.KEY.LOCATION.ENABLED";
    public static String SHOWN_DELETED_REMINDERS_KEY = "UK.CO.PATIENT.KEY.SHOWN_DELETED_REMINDERS";
    public static String REMINDER_LAST_UPDATE_TIME_KEY = "UK.CO.PATIENT.KEY.REMINDER_LAST_UPDATE_TIME";
    /**
     * From here on the prefix is followed by an underscore instead of a dot, so matching on
     * "UK.CO.PATIENT.KEY." misses these four keys.
     */
    public static String CAN_SHOW_NOTIFICATION_PROMPT_KEY = "UK.CO.PATIENT.KEY_CAN_SHOW_NOTIFICATION_PROMPT";
    public static String CAN_SHOW_WIDGET_PROMPT_KEY = "UK.CO.PATIENT.KEY_CAN_SHOW_WIDGET_PROMPT";
    public static String CAN_SHOW_MEDICATION_WIDGET_PERMISSION_KEY = "UK.CO.PATIENT.KEY_CAN_SHOW_MEDICATION_WIDGET_PERMISSION";
    public static String USER_LOGIN_COUNT_KEY = "UK.CO.PATIENT.KEY_USER_LOGIN_COUNT";
    /**
     * Not a key: a plain value with no prefix.
     */
    public static String ENVIRONMENT = "production";
}
