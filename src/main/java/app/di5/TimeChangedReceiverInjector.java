/*
 * Dagger Android injector for the TimeChangedReceiver broadcast receiver, with a matching nested
 * factory.
 */
package app.di5;

import com.rennevo.medicationreminders.receiver.TimeChangedReceiver;

import dagger.android.AndroidInjector;

public interface TimeChangedReceiverInjector extends AndroidInjector<TimeChangedReceiver> {

    public interface TimeChangedReceiverInjectorFactory extends AndroidInjector.Factory<TimeChangedReceiver> {
    }
}
