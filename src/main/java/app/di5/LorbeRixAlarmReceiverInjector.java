package app.di5;

import com.rennevo.medicationreminders.receiver.LorbeRixAlarmReceiver;

import dagger.android.AndroidInjector;

/**
 * The LorbeRixAlarmReceiver type argument must match in this interface and its nested factory.
 */
public interface LorbeRixAlarmReceiverInjector extends AndroidInjector<LorbeRixAlarmReceiver> {

    public interface LorbeRixAlarmReceiverInjectorFactory extends AndroidInjector.Factory<LorbeRixAlarmReceiver> {
    }
}
