/*
 * Static setters that fill AgreementFragment's package-visible presenter and navigator fields;
 * both must be called before the inherited code calls getPresenter() or an item is selected.
 */
package app.prescription2;

import app.study.presenter.ListPresenter;
import app.study.presenter.ListView;
import app.util.ScreenTracker;
import messages.model.NotificationMessage;

public final class AgreementFragmentInjector {

    public static void injectAgreements(AgreementFragment instance, ListPresenter<ListView<NotificationMessage>> instanceAgreements) {
        instance.agreements = instanceAgreements;
    }

    public static void injectNavigator(AgreementFragment instance, ScreenTracker instanceNavigator) {
        instance.navigator = instanceNavigator;
    }
}
