/*
 * Holds per-user flags that Gson reads from JSON, each with a plain getter. Every field is a
 * boolean, so a key missing from the JSON reads as false. For a visibility flag such as
 * changePasswordVisible the getter then reports false, and isStreetMandatory likewise reports
 * false.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

public class UserSettings {

    @SerializedName("changeOfContactsVisible")
    private boolean changeOfContactsVisible;
    @SerializedName("changeOfAddressVisible")
    private boolean changeOfAddressVisible;
    @SerializedName("changePasswordVisible")
    private boolean changePasswordVisible;
    @SerializedName("associateUsernameVisible")
    private boolean associateUsernameVisible;
    @SerializedName("activityLogEnabled")
    private boolean activityLogEnabled;
    @SerializedName("showServicesLink")
    private boolean showServicesLink;
    @SerializedName("passwordGuardDisabled")
    private boolean passwordGuardDisabled;
    @SerializedName("allowChangeOfSecurityQuestion")
    private boolean allowChangeOfSecurityQuestion;
    @SerializedName("isStreetMandatory")
    private boolean isStreetMandatory;
    @SerializedName("setupPasswordDetails")
    private boolean setupPasswordDetails;

    public boolean isActivityLogEnabled() {
        return activityLogEnabled;
    }

    public boolean isAllowChangeOfSecurityQuestion() {
        return allowChangeOfSecurityQuestion;
    }

    public boolean isAssociateUsernameVisible() {
        return associateUsernameVisible;
    }

    public boolean isChangeOfAddressVisible() {
        return changeOfAddressVisible;
    }

    public boolean isChangeOfContactsVisible() {
        return changeOfContactsVisible;
    }

    public boolean isChangePasswordVisible() {
        return changePasswordVisible;
    }

    public boolean isPasswordGuardDisabled() {
        return passwordGuardDisabled;
    }

    public boolean isSetupPasswordDetails() {
        return setupPasswordDetails;
    }

    public boolean isShowServicesLink() {
        return showServicesLink;
    }

    public boolean isStreetMandatory() {
        return isStreetMandatory;
    }
}
