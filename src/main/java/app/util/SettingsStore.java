/*
 * Stores three settings (build variant, default timezone and screen lock time) through
 * PreferencesHelper under string-resource keys in the shared 'patient' preferences file. Getters
 * default to an empty string, or to -1 for the lock time, when nothing has been saved.
 */
package app.util;

import android.content.Context;

import uk.co.patient.rennevo.R;

public class SettingsStore {

    private Context appContext;

    public SettingsStore(Context appContext) {
        this.appContext = appContext;
    }

    public String getBuildVariant() {
        return PreferencesHelper.getStringByRes(
            appContext, R.string.key_prefs_build_varient, "");
    }

    public String getDefaultTimezone() {
        return PreferencesHelper.getStringByRes(
            appContext, R.string.key_prefs_screen_default_timezone, "");
    }

    public long getScreenLockTime() {
        return PreferencesHelper.getLongByRes(
            appContext, R.string.key_prefs_screen_lock_time, -1L);
    }

    /**
     * Writes an empty string rather than removing the entry, so getDefaultTimezone then returns
     * the same value as when nothing was saved.
     */
    public void clearDefaultTimezone() {
        PreferencesHelper.putStringByRes(
            appContext, R.string.key_prefs_screen_default_timezone, "");
    }

    public void setBuildVariant(String buildVariant) {
        PreferencesHelper.putStringByRes(
            appContext, R.string.key_prefs_build_varient, buildVariant);
    }

    public void setDefaultTimezone(String timezone) {
        PreferencesHelper.putStringByRes(
            appContext, R.string.key_prefs_screen_default_timezone, timezone);
    }

    public void setScreenLockTime(long lockTime) {
        PreferencesHelper.putLongByRes(
            appContext, R.string.key_prefs_screen_lock_time, lockTime);
    }
}
