/*
 * Supplies NonEnglandLetterFragment with an injected gateway. It opens the personal-details screen
 * through the inherited screenTracker and shows already-registered content as a plain error
 * message.
 */
package app.linkage;

import app.payment.NonEnglandLetterFragment;
import com.rennevo.login.AppointmentGateway;

public class LinkagePersonalDetailsFragment extends NonEnglandLetterFragment {

    AppointmentGateway presenter;

    @Override
    public void openPersonalDetails() {
        screenTracker.navigateTo("LINKAGE_PERSONAL_DETAILS_SCREEN");
    }

    @Override
    protected AppointmentGateway getPresenter() {
        return presenter;
    }

    @Override
    public void showAlreadyRegisteredDialog(String content) {
        showErrorMessage(content);
    }
}
