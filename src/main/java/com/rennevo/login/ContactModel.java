package com.rennevo.login;

import app.fields.FieldAction;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import presentation.SubscribeEmailPresenter;

/**
 * The subscription presenter's base under the names its implementation (ContactDetailsPresenter)
 * uses: the form is filled from the account, saved, and its field events validated.
 */
public abstract class ContactModel extends SubscribeEmailPresenter {

    public abstract void loadDetails();

    public abstract void saveDetails(String name, String phone, String country);

    public abstract void subscribeEvents(List<Observable<FieldAction>> events);

    @Override
    public void start() {
        loadDetails();
    }

    @Override
    public void submit(String email, String firstName, String surname) {
        saveDetails(email, firstName, surname);
    }

    @Override
    public void bindValidations(List<Observable<FieldAction>> validations) {
        subscribeEvents(validations);
    }
}
