package data.store;

/**
 * Base of the app's local stores (reminders, research studies): each can drop everything it holds,
 * which sign-out does.
 */
public interface DateFormatComponent {

    void clear();
}
