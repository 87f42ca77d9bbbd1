/*
 * Assigns a ScreenTracker, an RxBus and a MedicalHistoryPresenter to the mRouter, mRxBus and
 * presenter fields of a HomeTriageFragment; setStateStore is the setter that stores the presenter.
 */
package app.ui.dialog;

import app.articles.RxBus;
import app.util.ScreenTracker;

import presenters.MedicalHistoryPresenter;

public final class PharmacyCardInjector {
    public static void setNavigator(HomeTriageFragment message, ScreenTracker screenTracker) {
        message.mRouter = screenTracker;
    }

    public static void setEventBus(HomeTriageFragment message, RxBus rxBus) {
        message.mRxBus = rxBus;
    }

    public static void setStateStore(HomeTriageFragment message, MedicalHistoryPresenter medicalHistoryPresenter) {
        message.presenter = medicalHistoryPresenter;
    }
}
