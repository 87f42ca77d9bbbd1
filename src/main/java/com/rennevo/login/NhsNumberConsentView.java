package com.rennevo.login;

import app.schedule.dialog.ErrorView;

/**
 * The NHS-number consent prompt: it closes once the choice is sent, and can show the details or
 * take "not now".
 */
public interface NhsNumberConsentView extends ErrorView {

    void dismissView();

    void onNotNowClicked();

    void showDetails();
}
