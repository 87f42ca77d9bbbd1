/*
 * Sets the fragment's package-private collaborators from outside its constructor, with each method
 * assigning one field. presenter must be injected before onStart calls presenter.attach.
 */
package app.messages.send;

import app.articles.RxBus;
import app.util.ScreenTracker;
import app.view.documents.DocumentPresenter;

public final class MessageDetailInjector {

    public static void injectPresenter(MessageDetailFragment target, DocumentPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(MessageDetailFragment target, ScreenTracker value) {
        target.navigator = value;
    }

    public static void injectHelper(MessageDetailFragment target, RxBus value) {
        target.helper = value;
    }
}
