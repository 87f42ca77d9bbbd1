package app.mapper3;

import app.config.NotificationPreference;
import app.profile.UserSettings;

/**
 * The account settings of api/Account as the preference the profile screens read: enabled when the
 * account signs in without a password of its own (NHS login), so deletion needs no password.
 */
public final class SettingsMapper extends Mapper<UserSettings, NotificationPreference> {

    @Override
    public NotificationPreference map(UserSettings settings) {
        return new NotificationPreference(settings.isPasswordGuardDisabled());
    }

    @Override
    public UserSettings reverse(NotificationPreference preference) {
        throw new IllegalArgumentException("Not Available");
    }
}
