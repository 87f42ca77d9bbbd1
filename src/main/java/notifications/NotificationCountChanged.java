package notifications;

/**
 * Bus event: the number of unread notifications shown in the toolbar changed.
 */
public class NotificationCountChanged {

    public NotificationCountChanged() {
    }
}
