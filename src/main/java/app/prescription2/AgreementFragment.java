/*
 * Reuses the pharmacy location search screen for agreements: the injected list presenter feeds the
 * list, and choosing an item opens the agreement screen with that message's id.
 */
package app.prescription2;

import app.payment.PharmacyLocationSearchFragment;
import app.study.presenter.ListPresenter;
import app.study.presenter.ListView;
import app.util.ScreenTracker;
import messages.model.NotificationMessage;

public class AgreementFragment extends PharmacyLocationSearchFragment {
    ScreenTracker navigator;
    ListPresenter<ListView<NotificationMessage>> agreements;

    @Override
    protected ListPresenter getPresenter() {
        return agreements;
    }

    @Override
    protected void onLocationSelected(NotificationMessage message) {
        navigator.navigateTo("AGREEMENT_SCREEN", message.getId());
    }
}
