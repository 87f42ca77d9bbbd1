/*
 * Dagger Android injector for the BootUpReceiver broadcast receiver, with a matching nested
 * factory.
 */
package app.di5;

import com.rennevo.medicationreminders.receiver.BootUpReceiver;

import dagger.android.AndroidInjector;

public interface BootUpReceiverInjector extends AndroidInjector<BootUpReceiver> {

    public interface BootUpReceiverInjectorFactory extends AndroidInjector.Factory<BootUpReceiver> {
    }
}
