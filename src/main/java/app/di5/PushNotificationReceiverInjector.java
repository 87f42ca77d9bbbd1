/*
 * Dagger Android injector for the PushNotificationReceiver broadcast receiver, with a nested
 * factory bound to the same type.
 */
package app.di5;

import com.rennevo.pushnotification.PushNotificationReceiver;

import dagger.android.AndroidInjector;

public interface PushNotificationReceiverInjector extends AndroidInjector<PushNotificationReceiver> {

    public interface PushNotificationReceiverInjectorFactory extends AndroidInjector.Factory<PushNotificationReceiver> {
    }
}
