package app.di5;

import com.rennevo.medicationreminders.receiver.TimeChangedReceiver;

import qu.b_2;

/**
 * The TimeChangedReceiver type argument must match in this interface and its nested factory.
 */
public interface TimeChangedReceiverInjector extends b_2<TimeChangedReceiver> {

    public interface TimeChangedReceiverInjectorFactory extends b_2.a_2<TimeChangedReceiver> {
    }
}
