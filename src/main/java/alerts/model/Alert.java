package alerts.model;

import cc.c_2;

/**
 * Model class for an alert
 */
public class Alert {
    /**
     * The key id maps to alertId; the other keys match their field names.
     */
    @c_2("id")
    private int alertId;

    @c_2("message")
    private String message;

    @c_2("gpMessage")
    private String gpMessage;

    @c_2("alertType")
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
