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

    /**
     * Nine strings map by position: appointment id, reason, transaction id, email, mobile,
     * telephone number, delivery method, service id, care provider id. A swap still compiles.
     */
    public AppointmentCancelRequest(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9) {
        this.appointmentId = str;
        this.reason = str2;
        this.transactionId = str3;
        this.email = str4;
        this.mobile = str5;
        this.telephoneNumber = str6;
        this.deliveryMethod = str7;
        this.serviceId = str8;
        this.careProviderId = str9;
    }
}
