/*
 * Assigns dependencies straight into FluJabFragment fields, one static method per field, so those
 * fields must stay reachable from this package. Method names do not match the fields: setRule, for
 * example, stores a SettingsStore in navigationRouter.
 */
package app.cds.ui;

import app.articles.RxBus;
import app.triage3.FluJabPresenter;
import app.util.ScreenTracker;
import app.util.SettingsStore;

public final class BookingHeaderSetters {
    public static void setRule(FluJabFragment fluJabFragment, SettingsStore settingsStore) {
        fluJabFragment.navigationRouter = settingsStore;
    }

    public static void setScope(FluJabFragment fluJabFragment, FluJabPresenter fluJabPresenter) {
        fluJabFragment.presenter = fluJabPresenter;
    }

    public static void setProvider(FluJabFragment fluJabFragment, ScreenTracker screenTracker) {
        fluJabFragment.router = screenTracker;
    }

    public static void setOwner(FluJabFragment fluJabFragment, RxBus rxBus) {
        fluJabFragment.rxBus = rxBus;
    }
}
