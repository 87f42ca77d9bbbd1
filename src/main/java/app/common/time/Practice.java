/*
 * Gson model of one practice as the service sends it: contact and location fields, booking and
 * prescribing flags, and a list of OpeningHours, one per day. Gson fills the private fields from
 * their serialized keys, and the class only reads them back through getters, with no setters or
 * checks. A key missing from the JSON leaves a string or list null, a boolean false and a
 * coordinate 0.0.
 */
package app.common.time;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Practice {
    @SerializedName("address")
    private String address;
    @SerializedName("appointmentBookingReasonMandatory")
    private boolean appointmentBookingReasonMandatory;
    @SerializedName("appointmentBookingReasonRequested")
    private boolean appointmentBookingReasonRequested;
    @SerializedName("authenticationType")
    private String authenticationType;
    /**
     * Kept as a raw string; nothing here compiles or validates it.
     */
    @SerializedName("disallowedCharacterPattern")
    private String disallowedCharacterPattern;
    @SerializedName("epsSupported")
    private boolean epsSupported;
    @SerializedName("formattedAddress")
    private String formattedAddress;
    /**
     * A missing coordinate reads as 0.0, the same as a real zero value, so callers can't tell the
     * two apart from this model.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("mapUrl")
    private String mapUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("odsCode")
    private String odsCode;
    @SerializedName("onlineRegistrationEnabled")
    private boolean onlineRegistrationEnabled;
    /**
     * Holds one OpeningHours entry per day, in the order of the JSON array. Days are not sorted or
     * de-duplicated here.
     */
    @SerializedName("openingTimes")
    private List<OpeningHours> openingTimes;
    @SerializedName("orgId")
    private String orgId;
    @SerializedName("renneVoEnabled")
    private boolean renneVoEnabled;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("practiceConfiguredMedicationMessage")
    private String practiceConfiguredMedicationMessage;
    @SerializedName("practiceKey")
    private String practiceKey;
    @SerializedName("prescribingCommentMandatory")
    private boolean prescribingCommentMandatory;
    @SerializedName("prescribingCommentRequested")
    private boolean prescribingCommentRequested;
    @SerializedName("showServicesLink")
    private boolean showServicesLink;
    @SerializedName("telephone")
    private String telephone;
    @SerializedName("webAddress")
    private String webAddress;

    public String getAddress() {
        return address;
    }

    public String getDisallowedCharacterPattern() {
        return disallowedCharacterPattern;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getOdsCode() {
        return odsCode;
    }

    /**
     * Returns the stored list itself, so a change made through it is seen by every other holder of
     * this Practice.
     */
    public List<OpeningHours> getOpeningTimes() {
        return openingTimes;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getPracticeKey() {
        return practiceKey;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWebAddress() {
        return webAddress;
    }

    /**
     * Mandatory and requested come from separate keys, and nothing here makes one imply the other.
     */
    public boolean isAppointmentBookingReasonMandatory() {
        return appointmentBookingReasonMandatory;
    }

    public boolean isAppointmentBookingReasonRequested() {
        return appointmentBookingReasonRequested;
    }

    public boolean isEpsSupported() {
        return epsSupported;
    }

    public boolean isOnlineRegistrationEnabled() {
        return onlineRegistrationEnabled;
    }

    public boolean isPrescribingCommentMandatory() {
        return prescribingCommentMandatory;
    }

    public boolean isPrescribingCommentRequested() {
        return prescribingCommentRequested;
    }
}
