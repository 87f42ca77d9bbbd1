/*
 * Holds the fields of one video appointment. It is filled through its setters after the default
 * constructor runs, and it travels as a Serializable. Every field is a String and may be null
 * until it is set, so readers must allow for null.
 */
package videomodel;

import java.io.Serializable;

/**
 * The video appointment a VideoAppointmentActivity runs, as passed in its intent extras.
 */
public class VideoAppointment implements Serializable {

    private String appointmentId;
    private String appointmentTime;
    private String practitionerName;
    private String odsCode;
    /**
     * ServiceIds.isMibevoService treats a null or empty value here as a GP appointment that uses
     * the in-app call. It also uses the in-app call for an id that starts with "mibevo", in any
     * letter case.
     */
    private String serviceId;
    private String careProviderId;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getPractitionerName() {
        return practitionerName;
    }

    public void setPractitionerName(String practitionerName) {
        this.practitionerName = practitionerName;
    }

    public String getOdsCode() {
        return odsCode;
    }

    public void setOdsCode(String odsCode) {
        this.odsCode = odsCode;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCareProviderId() {
        return careProviderId;
    }

    public void setCareProviderId(String careProviderId) {
        this.careProviderId = careProviderId;
    }
}
