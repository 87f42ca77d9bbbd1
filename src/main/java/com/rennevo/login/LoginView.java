package com.rennevo.login;

import app.schedule.dialog.BaseView;

/**
 * The letter-details form (account ID, linkage key, CHI number, ODS code) of the registration and
 * linkage flows.
 */
public interface LoginView extends BaseView {

    void showProgress();

    void hideProgress();

    void showErrorMessage(String message);

    void showSnackbar(String message);

    /** The details match a patient who is already registered. */
    void showAlreadyRegisteredDialog(String message);

    /** The letter details were accepted: registration goes on to the personal details. */
    void openPersonalDetails();
}
