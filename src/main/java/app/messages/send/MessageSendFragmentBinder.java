/*
 * Static setters that fill the fragment's package-private presenter, navigator and event bus
 * fields. The presenter must be set before onStart, which attaches it.
 */
package app.messages.send;

import app.articles.RxBus;
import app.util.ScreenTracker;
import app.view.documents.DocumentListPresenter;

public final class MessageSendFragmentBinder {
    public static void injectPresenter(MessageSendFragment messageSendFragment, DocumentListPresenter documentListPresenter) {
        messageSendFragment.presenter = documentListPresenter;
    }

    public static void injectNavigator(MessageSendFragment messageSendFragment, ScreenTracker navigator) {
        messageSendFragment.navigator = navigator;
    }

    public static void injectEventBus(MessageSendFragment messageSendFragment, RxBus x2RxEventBus) {
        messageSendFragment.eventBus = x2RxEventBus;
    }
}
