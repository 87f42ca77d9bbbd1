/*
 * Stores a SectionPresenter, a ScreenTracker and an RxBus into the fields presenter, navigator and
 * eventBus of a HomeFragment, one setter per field.
 */
package app.ui.dialog;

import app.articles.RxBus;
import app.util.ScreenTracker;
import presenters.SectionPresenter;

public final class HomeSectionCardInjector {
    public static void setPresenter(HomeFragment message, SectionPresenter sectionPresenter) {
        message.presenter = sectionPresenter;
    }

    public static void setNavigator(HomeFragment message, ScreenTracker screenTracker) {
        message.navigator = screenTracker;
    }

    public static void setEventBus(HomeFragment message, RxBus rxBus) {
        message.eventBus = rxBus;
    }
}
