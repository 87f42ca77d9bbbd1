package app.binding;

import app.binder.Binder;
import app.notifications.NotificationsFragment;

/**
 * Binder contract for NotificationsFragment, with a Listener typed to the same fragment.
 */
public interface NotificationsFragmentBinder extends Binder<NotificationsFragment> {
    interface Listener extends Binder.Listener<NotificationsFragment> {
    }
}
