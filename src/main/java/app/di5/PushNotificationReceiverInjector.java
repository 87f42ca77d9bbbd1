package app.di5;

import com.rennevo.pushnotification.PushNotificationReceiver;

import qu.b_2;

/**
 * The PushNotificationReceiver type argument must match in this interface and its nested factory.
 */
public interface PushNotificationReceiverInjector extends b_2<PushNotificationReceiver> {

    public interface PushNotificationReceiverInjectorFactory extends b_2.a_2<PushNotificationReceiver> {
    }
}
