/*
 * Defines the abstract presenter behind StartupActivity, typed to PatientListView through
 * MvpPresenter. The activity attaches it in onStart and detaches it in onStop. In between it calls
 * these methods to check the app version and session, sign in by fingerprint or with serialized
 * AppAuth state, report authorization errors and clear the session. Outcomes return through the
 * view's callbacks.
 */
package com.rennevo.startup;

import android.content.Context;

import app.articles.RxBus;

import java.util.List;

import app.authorization.LoginUseCase;

import app.medication.AlarmReminder;

import net.openid.appauth.AuthorizationException;

import app.presenter2.MvpPresenter;

import app.patient.list.PatientListView;

public abstract class StartupPresenter extends MvpPresenter<PatientListView> {

    public abstract void checkAppVersion(final String version);

    public abstract void showAuthorizationError(final AuthorizationException exception);

    public abstract void checkSession(final RxBus appEventManager);

    public abstract void signInWith(final LoginUseCase.LoginMethod loginMehtod);

    protected abstract void showAccountList(final Context context, final List<AlarmReminder> patients);

    protected abstract void beginSession();


    protected abstract void clearSession();

    public abstract void signInWithCredentials(final String username, final LoginUseCase.LoginMethod loginMehtod);

}
