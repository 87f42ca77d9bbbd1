package com.rennevo.login;

import app.fields.FieldAction;
import app.model6.Profile;
import app.presenter2.MvpPresenter;

import io.reactivex.rxjava3.core.Observable;

import java.util.Date;
import java.util.List;

/**
 * Presenter of the personal-details step of GP registration under the names its screen calls.
 */
public abstract class PersonalDetailsPresenter extends MvpPresenter<PersonalDetailsView> {

    /** Fills the form from the account. */
    public abstract void start();

    /** Sends the registration once the details are saved. */
    public abstract void initForm(boolean isChangeGp);

    /** The change-GP flow is done: hands its details to the completion screen. */
    public abstract void onComplete();

    public abstract void bindValidations(List<Observable<FieldAction>> validations);

    /** A linked registration: last name and date of birth only. */
    public abstract void submitLinkedRegistration(String lastName, Date dateOfBirth, boolean isChangeGp);

    /** The full form. */
    public abstract void submitRegistration(Profile profile);
}
