package com.rennevo.login;

import app.consent.ContactDetailsPresenter;
import app.schedule.dialog.BaseView;

/**
 * The "subscribe for e-mail updates" form shown after registration.
 */
public interface SubscribeEmailView extends BaseView {

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showNameFields(ContactDetailsPresenter.ContactInfo info);

    void showSubscribeSuccess();
}
