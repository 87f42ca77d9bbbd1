/*
 * Pairs a Date with a boolean flag; both are set by the constructor and have no setters.
 */
package app.model7;

import java.util.Date;

public class TimedFlag {

    private Date timestamp;
    private boolean enabled;

    public TimedFlag(Date timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
