package com.rennevo.login;

import app.model6.ProfileSession;
import app.schedule.dialog.BaseView;

/**
 * The registration letter question: the details from the practice's letter (linkage key, account
 * ID, ODS code, and the CHI number for a numeric key).
 */
public interface RegistrationLetterView extends BaseView {

    void showProgress();

    void hideProgress();

    void showError(String error);

    /** The letter was accepted: personal details follow, with the given registration type. */
    void trackPersonalDetails(String registrationType);

    void onSessionLoaded(ProfileSession session);

    /** Shows or hides the hint about where the letter's details are. */
    void showFeedback(boolean show);

    void trackSubscribeForEmailScreen();
}
