package com.rennevo.login;

import app.presenter2.MvpPresenter;

/**
 * Base of the NHS-number consent presenter (app.consent.NhsNumberConsentPresenter): the prompt's
 * three buttons and the account load.
 */
public abstract class AnalyticsTracker extends MvpPresenter<NhsNumberConsentView> {

    /** Sends the consent to use the NHS number, then closes the prompt. */
    public abstract void onEnableNhsNumberForAppointmentsClick();

    public abstract void onNotNowClick();

    public abstract void onDetailsButtonClicked();

    public abstract void loadUser();
}
