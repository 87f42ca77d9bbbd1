/*
 * Covers the already-registered case on top of the inherited letter screen. It shows a dialog the
 * user can only close with OK, and it routes to personal details carrying the ALREADY_REGISTERED
 * target value. The presenter comes from the package-private field that AlreadyRegisteredInjector
 * fills, and getPresenter hands it to the base class.
 */
package app.gp.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.payment.NonEnglandLetterFragment;

import com.rennevo.login.AppointmentGateway;

import app.model6.NavigationTargets;

import uk.co.patient.rennevo.R;

import app.ui3.LinkTextView;

public class AlreadyRegisteredFragment extends NonEnglandLetterFragment {

    private AlertDialog dialog;

    /**
     * Package-private so AlreadyRegisteredInjector can assign it; until that runs, getPresenter
     * returns null.
     */
    AppointmentGateway presenter;

    private TextView createMessageView() {
        String message = getString(R.string.registration_patient_already_registered);
        return new LinkTextView(getContext(), message).getTextView();
    }

    @Override
    public void showAlreadyRegisteredDialog(String message) {
        // setCancelable(false) blocks back-press and outside-touch dismissal, so the OK button is
        // the only way to close the dialog. The body is the view built by createMessageView from a
        // string resource.
        dialog = new AlertDialog.Builder(getContext())
                .setView(createMessageView())
                .setPositiveButton(R.string.text_ok, (dialogInterface, which) -> dismissDialog(dialogInterface, which))
                .setCancelable(false)
                .create();
        dialog.show();
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    public static Fragment newInstance() {
        return new AlreadyRegisteredFragment();
    }

    @Override
    public void openPersonalDetails() {
        // Passes the ALREADY_REGISTERED target's value as the navigation argument;
        // PracticeSearchFragment passes the Default value instead.
        screenTracker.navigateTo("REGISTRATION_PERSONAL_DETAILS_SCREEN",
                NavigationTargets.PersonalDetails.ALREADY_REGISTERED.getValue());
    }

    @Override
    protected AppointmentGateway getPresenter() {
        return presenter;
    }
}
