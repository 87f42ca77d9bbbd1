package app.config;

/**
 * Whether the user turned notifications on.
 */
public class NotificationPreference {

    private boolean enabled;

    public NotificationPreference(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
