/*
 * Gson model of an alert list response. The hasAlerts flag is parsed but has no getter, so only
 * the list is exposed.
 */
package alerts.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertsResponse {

    @SerializedName("alerts")
    private List<Alert> alerts;

    @SerializedName("hasAlerts")
    private boolean hasAlerts;

    public List<Alert> getAlerts() {
        return alerts;
    }
}
