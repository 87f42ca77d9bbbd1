/*
 * Abstract presenter for a provider list. Subclasses load the list, react to a chosen record, and
 * take a list of validation streams of field actions.
 */
package app.booking.mvp;

import app.contact.PaymentRecord;
import app.presenter2.MvpPresenter;
import app.fields.FieldAction;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public abstract class ProviderListPresenter extends MvpPresenter<ProviderListView> {
    public abstract void onProviderChosen(PaymentRecord paymentRecord);

    public abstract void loadProviderList();

    public abstract void showProviders(List<? extends Observable<FieldAction>> list);
}
