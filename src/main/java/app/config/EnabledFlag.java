/*
 * Wraps one boolean fixed at construction; with no setter, isEnabled always returns that value.
 */
package app.config;

public final class EnabledFlag
{
    private boolean enabled;

    public EnabledFlag(boolean enabled)
    {
        this.enabled = enabled;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }
}
