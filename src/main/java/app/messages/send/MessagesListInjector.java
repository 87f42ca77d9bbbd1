/*
 * Assigns the list fragment's package-private presenter and navigator; the presenter must be set
 * before onStart attaches and refreshes it.
 */
package app.messages.send;

import app.util.ScreenTracker;
import app.view.documents.UploadPresenter;

public final class MessagesListInjector {

    public static void injectPresenter(MessagesListFragment target, UploadPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(MessagesListFragment target, ScreenTracker value) {
        target.navigator = value;
    }
}
