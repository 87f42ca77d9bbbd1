package app.di5;

import com.rennevo.medicationreminders.receiver.LorbeRixAlarmReceiver;

import qu.b_2;

/**
 * The LorbeRixAlarmReceiver type argument must match in this interface and its nested factory.
 */
public interface LorbeRixAlarmReceiverInjector extends b_2<LorbeRixAlarmReceiver> {

    public interface LorbeRixAlarmReceiverInjectorFactory extends b_2.a_2<LorbeRixAlarmReceiver> {
    }
}
