/*
 * Static helpers that assign CdsWebFragment fields directly, one method per dependency. setPatient
 * stores the RxBus in navigationHelper, so these fields must stay visible to this package.
 */
package app.cds.ui;

import app.articles.RxBus;
import app.triage3.BaseSessionPresenter;
import app.util.ScreenTracker;

public final class BookingSlotSetters {
    public static void setSlot(CdsWebFragment cdsWebFragment, BaseSessionPresenter baseSessionPresenter) {
        cdsWebFragment.presenter = baseSessionPresenter;
    }

    public static void setClinic(CdsWebFragment cdsWebFragment, ScreenTracker screenTracker) {
        cdsWebFragment.router = screenTracker;
    }

    public static void setPatient(CdsWebFragment cdsWebFragment, RxBus rxBus) {
        cdsWebFragment.navigationHelper = rxBus;
    }
}
