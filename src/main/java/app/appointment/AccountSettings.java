package app.appointment;

import app.model7.ClinicianSummary;
import app.presenter2.ErrorHandlingPresenter;

import contract.CallbackView;
import io.reactivex.rxjava3.core.Observable;

/**
 * Presenter contract of the callback booking step: offers the patient's phone numbers, checks a
 * typed number and saves the number the practice calls back on.
 */
public abstract class AccountSettings extends ErrorHandlingPresenter<CallbackView> {

    public abstract void loadPhoneNumbers();

    public abstract void validateInput(Observable<String> input);

    public abstract void savePhoneNumber(ClinicianSummary clinician, String phoneNumber);
}
