/*
 * Turns an Alert into an AccessStatus that always starts disabled, carrying its id, message, GP
 * message and a severity derived from the alert type; reverse always throws.
 */
package app.mapper3;

import alerts.model.Alert;
import app.model2.AccessStatus;

public class AlertMapper extends Mapper<Alert, AccessStatus> {

    @Override
    public AccessStatus map(Alert alert) {
        // Severity comes from AccessStatus.Severity.from(alertType); a null alert throws
        // NullPointerException at the first getter.
        return new AccessStatus.Builder()
                .withCode(alert.getAlertId())
                .withTitle(alert.getMessage())
                .withMessage(alert.getGpMessage())
                .withSeverity(AccessStatus.Severity.from(alert.getAlertType()))
                .withEnabled(false)
                .build();
    }

    @Override
    public Alert reverse(AccessStatus t) {
        throw new IllegalArgumentException("Not implemented");
    }
}
