/*
 * Injects a SettingsStore into a TimeChangedReceiver by assigning its prefsHelper field, replacing
 * any earlier value.
 */
package app.receiver;

import app.util.SettingsStore;
import com.rennevo.medicationreminders.receiver.TimeChangedReceiver;

public final class TimeChangedReceiverSetter {
    public static void setHandler(TimeChangedReceiver receiver, SettingsStore helper) {
        receiver.prefsHelper = helper;
    }
}
