/*
 * Immutable body for cancelling an appointment. The constructor stores nine strings, and Gson
 * writes each one under the key given in its SerializedName annotation. Nothing is validated or
 * defaulted here, so any argument may be null. All parameters are String, so two swapped arguments
 * still compile; callers must keep the constructor's order.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class AppointmentCancelRequest {

    @SerializedName("appointmentId")
    private final String appointmentId;
    @SerializedName("reason")
    private final String reason;
    @SerializedName("transactionId")
    private final String transactionId;
    @SerializedName("email")
    private final String email;
    @SerializedName("mobile")
    private final String mobile;
    @SerializedName("telephoneNumber")
    private final String telephoneNumber;
    @SerializedName("deliveryMethod")
    private final String deliveryMethod;
    @SerializedName("serviceId")
    private final String serviceId;
    @SerializedName("careProviderId")
    private final String careProviderId;

    public AppointmentCancelRequest(String appointmentId, String reason, String transactionId, String email, String mobile, String telephoneNumber, String deliveryMethod, String serviceId, String careProviderId) {
        this.appointmentId = appointmentId;
        this.reason = reason;
        this.transactionId = transactionId;
        this.email = email;
        this.mobile = mobile;
        this.telephoneNumber = telephoneNumber;
        this.deliveryMethod = deliveryMethod;
        this.serviceId = serviceId;
        this.careProviderId = careProviderId;
    }
}
