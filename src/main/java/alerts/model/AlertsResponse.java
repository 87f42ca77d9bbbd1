package alerts.model;

import cc.c_2;

import java.util.List;

public class AlertsResponse {

    /**
     * The alerts list is read from the key alerts.
     */
    @c_2("alerts")
    private List<Alert> alerts;

    @c_2("hasAlerts")
    private boolean hasAlerts;

    public List<Alert> getAlerts() {
        return alerts;
    }
}
