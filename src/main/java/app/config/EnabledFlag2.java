/*
 * Wraps one boolean, set by the constructor, that isEnabled returns unchanged.
 */
package app.config;

/**
 * Contains the flag with <em>enabled.</em>
 */
public final class EnabledFlag2 {

    private final boolean enabled;

    public EnabledFlag2(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
