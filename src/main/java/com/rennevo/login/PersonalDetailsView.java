package com.rennevo.login;

import app.config.UserAccount;
import app.schedule.dialog.BaseView;

/**
 * The personal-details step of GP registration (app.gp.ui.PersonalDetailsFragment). The defaults
 * give the presenter's names (app.consent.PersonalDetailsPresenter) their screen methods.
 */
public interface PersonalDetailsView extends BaseView {

    /** The details were saved: the registration can be sent. */
    void onFormReady();

    void onSubmitted();

    void setRegistrationType(String registrationType);

    void navigateToNextScreen();

    void completeChangeGp(String nhsNumber, String lastName, String dob, boolean isUnlinked);

    /** After the last failed verification (success) the patient may subscribe for e-mail; otherwise the letter question follows. */
    void onSubscribeChoice(boolean success, String error);

    void showUserDetails(UserAccount userInfo);

    void showFormError(String error);

    @Override
    default void showProgress() {
        showLoading();
    }

    @Override
    default void hideProgress() {
        hideLoading();
    }

    default void showAccount(UserAccount account) {
        showUserDetails(account);
    }

    default void setAccessLevel(String registrationType) {
        setRegistrationType(registrationType);
    }

    default void showDetailsSaved() {
        onFormReady();
    }

    default void showPersonalDetailsError(String error) {
        showFormError(error);
    }

    default void showVerificationError(boolean lastAttempt, String error) {
        onSubscribeChoice(lastAttempt, error);
    }
}
