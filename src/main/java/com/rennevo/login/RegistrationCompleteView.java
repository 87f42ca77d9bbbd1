package com.rennevo.login;

import app.config.UserAccount;
import app.schedule.dialog.BaseView;

/**
 * The summary screen shown once a registration or GP linkage is complete.
 */
public interface RegistrationCompleteView extends BaseView {

    void onMessage(String errorMsg);

    void onEmptyAction();

    void onEmptyDismiss();

    void showUserDetails(UserAccount userEntity);

    void navigateToHome();

    void navigateToLinkedRegistration();

    void navigateToOnboarding();

    /** Whether the screen's activity signs the user in again itself (its silent login). */
    boolean isSignedInByActivity();
}
