/*
 * Account sections with no attached data; only their names and declaration order distinguish them.
 */
package app.config;

public enum AccountSection {

    ACCOUNT_DETAILS,

    CONTACT_DETAILS,

    UNTETHERED_CONTACT_DETAILS,

    YOUR_PAYMENT_METHODS,

    PHARMACY_NOMINATION,

    MY_GP_PRACTICE,

    COMMUNICATION_PREFERENCES,

    CONTENT_PREFERENCES,

    ADVANCED_FEATURES,
}
