/*
 * Dagger Android injector for NotificationsActivity, with a nested factory bound to the same type.
 */
package app.di5;

import com.rennevo.notification.activity.NotificationsActivity;

import dagger.android.AndroidInjector;

public interface NotificationsActivityInjector extends AndroidInjector<NotificationsActivity> {
    interface NotificationsActivityInjectorFactory extends AndroidInjector.Factory<NotificationsActivity> {
    }
}
