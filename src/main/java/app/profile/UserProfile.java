/*
 * Holds the signed-in user's profile as Gson reads it, including nested contact details,
 * identifier, settings, MFA details and option settings. Most getters return their fields as read,
 * but some derive values. The names fall back to empty strings, the email and address reach into
 * contactDetails, the MFA values come from mfaDetails with defaults when it is absent, and
 * isActive inverts the quarantine flag. Nothing writes to the fields after Gson fills them.
 */
package app.profile;

import app.dto.Address;

import app.articles.StringUtils;
import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @SerializedName("surname")
    private String surname;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("settings")
    private UserSettings settings;
    @SerializedName("lastLogin")
    private String lastLogin;
    @SerializedName("isTOTPEnabled")
    private boolean isTOTPEnabled;
    @SerializedName("quarantine")
    private boolean quarantine;
    @SerializedName("odsCode")
    private String odsCode;
    @SerializedName("contactDetails")
    private ContactDetails contactDetails;
    @SerializedName("identifier")
    private Identifier identifier;
    @SerializedName("accountId")
    private String accountId;
    @SerializedName("isPfsApiV2")
    private boolean isPfsApiV2;
    @SerializedName("mfaDetails")
    private MFADetails mfaDetails;
    @SerializedName("hasPendingContactDetails")
    private boolean hasPendingContactDetails;
    @SerializedName("accountLinkageKey")
    private String accountLinkageKey;
    @SerializedName("nhsSettings")
    private OptionResponse nhsSettings;


    public String getAccountId() {
        return accountId;
    }

    public String getAccountLinkageKey() {
        return accountLinkageKey;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public ContactDetails getContactDetails() {
        return contactDetails;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFirstName() {
        // Returns "" when StringUtils.isNotNull rejects the field, so callers can join names
        // without null checks. getSurname does the same.
        return StringUtils.isNotNull(firstName) ? firstName : "";
    }

    public String getGender() {
        return gender;
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public String getMfaToken() {
        // Null when the JSON had no mfaDetails; otherwise it is whatever getMfaMemWordDeadline
        // returns.
        return mfaDetails != null ? mfaDetails.getMfaMemWordDeadline() : null;
    }

    public int getMfaRemaining() {
        // A missing mfaDetails gives 0, so callers cannot tell it apart from a status of 0.
        return mfaDetails == null ? 0 : mfaDetails.getMfaStatus();
    }

    public OptionResponse getNhsSettings() {
        return nhsSettings;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getOdsCode() {
        return odsCode;
    }

    public UserSettings getSettings() {
        return settings;
    }

    public String getSurname() {
        return StringUtils.isNotNull(surname) ? surname : "";
    }

    /**
     * The e-mail address of the contact details, or null without them.
     */
    public String getEmail() {
        return contactDetails != null ? contactDetails.getEmail() : null;
    }

    /**
     * The postal address of the contact details on one line, or null without one.
     */
    public String getAddress() {
        Address address = contactDetails != null ? contactDetails.getAddress() : null;
        if (address == null) {
            return null;
        }
        StringBuilder line = new StringBuilder();
        // The parts are joined in this fixed order, and each one kept gets a ", " prefix except
        // the first.
        for (String part : new String[]{address.getTitle(), address.getFirstName(), address.getLastName(),
                address.getAddress(), address.getGender(), address.getPostcode()}) {
            // A part that StringUtils.isNotEmpty rejects is skipped without leaving a gap. With
            // only the title "Mr" and the postcode "PC1" set, the result is "Mr, PC1". If every
            // part is skipped the result is "", not null.
            if (StringUtils.isNotEmpty(part)) {
                line.append(line.length() > 0 ? ", " : "").append(part);
            }
        }
        return line.toString();
    }

    /**
     * An account in quarantine is not active.
     */
    public boolean isActive() {
        return !quarantine;
    }

    public boolean hasPendingContactDetails() {
        return hasPendingContactDetails;
    }

    public boolean isMfaBlocked() {
        // False when mfaDetails is absent; otherwise it passes on getMfaMemwordSetupSkipable().
        return mfaDetails != null && mfaDetails.getMfaMemwordSetupSkipable();
    }

    public boolean isMfaEnrolled() {
        // Likewise false without mfaDetails, otherwise it returns getMfaMemwordShowSetup().
        return mfaDetails != null && mfaDetails.getMfaMemwordShowSetup();
    }

    public boolean isPfsApiV2() {
        return isPfsApiV2;
    }

    public boolean isTotpEnabled() {
        return isTOTPEnabled;
    }

    /**
     * Adds no members, so Gson reads it exactly as it reads UserProfile, inherited fields
     * included.
     */
    public static class UserProfileDto extends UserProfile {
    }
}
