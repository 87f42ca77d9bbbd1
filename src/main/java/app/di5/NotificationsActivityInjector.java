package app.di5;

import com.rennevo.notification.activity.NotificationsActivity;

import qu.b_2;

/**
 * The NotificationsActivity type argument must match in this interface and its nested factory.
 */
public interface NotificationsActivityInjector extends b_2<NotificationsActivity> {
    interface NotificationsActivityInjectorFactory extends b_2.a_2<NotificationsActivity> {
    }
}
