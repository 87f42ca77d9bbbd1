/*
 * Dagger injector for NotificationsFragment; its nested Listener is the factory Dagger uses to
 * create the injector.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.notifications.NotificationsFragment;

public interface NotificationsFragmentBinder extends AndroidInjector<NotificationsFragment> {
    interface Listener extends AndroidInjector.Factory<NotificationsFragment> {
    }
}
