/*
 * Gson model of one alert. Each field is filled from the JSON key named in its SerializedName, and
 * a missing key leaves 0 or null.
 */
package alerts.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for an alert
 */
public class Alert {
    @SerializedName("id")
    private int alertId;

    @SerializedName("message")
    private String message;

    @SerializedName("gpMessage")
    private String gpMessage;

    @SerializedName("alertType")
    private int alertType;

    public int getAlertType() { return alertType; }

    public String getGpMessage() { return gpMessage; }

    public int getAlertId() {
        return alertId;
    }

    public String getMessage() {
        return message;
    }
}
