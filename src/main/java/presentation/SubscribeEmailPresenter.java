package presentation;

import app.fields.FieldAction;
import app.presenter2.MvpPresenter;

import com.rennevo.login.SubscribeEmailView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Presenter of the "subscribe for e-mail updates" step after registration: it fills the form from
 * the account, validates the fields and sends the subscription (PUT api/Register/subscribe).
 */
public abstract class SubscribeEmailPresenter extends MvpPresenter<SubscribeEmailView> {

    public abstract void start();

    /** The form's fields: e-mail address, first name, surname. */
    public abstract void submit(String email, String firstName, String surname);

    public abstract void bindValidations(List<Observable<FieldAction>> validations);
}
