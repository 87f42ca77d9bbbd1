/*
 * Presenter for proxies. Subclasses receive the proxies as FieldAction streams, update a
 * PaymentAccountState under an item key, and save.
 */
package appointment.mvp;

import app.contact.PaymentAccountState;
import app.fields.FieldAction;
import app.presenter2.MvpPresenter;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;

public abstract class ProxyPresenter extends MvpPresenter<ProxyView> {

    public abstract void onProxiesLoaded( List<Observable<FieldAction>> proxies );

    public abstract void updateProxy( String itemKey, PaymentAccountState value );

    public abstract void onSave();
}
