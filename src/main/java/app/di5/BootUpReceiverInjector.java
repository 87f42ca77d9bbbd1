package app.di5;

import com.rennevo.medicationreminders.receiver.BootUpReceiver;

import qu.b_2;

/**
 * The BootUpReceiver type argument must match in this interface and its nested factory.
 */
public interface BootUpReceiverInjector extends b_2<BootUpReceiver> {

    public interface BootUpReceiverInjectorFactory extends b_2.a_2<BootUpReceiver> {
    }
}
