/*
 * Error-handling presenter for choosing a clinical proxy. Subclasses receive the loaded proxies as
 * FieldAction streams, react when one PaymentRecord is selected, and reload on refresh.
 */
package appointment.mvp;

import app.contact.PaymentRecord;
import app.fields.FieldAction;
import app.presenter2.ErrorHandlingPresenter;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;

public abstract class ClinicalProxyPresenter extends ErrorHandlingPresenter<ClinicalProxyView> {

    public abstract void onProxiesLoaded( List<Observable<FieldAction>> proxies );

    public abstract void onClinicalProxySelected( PaymentRecord clinicalProxy );

    public abstract void onRefresh();
}
