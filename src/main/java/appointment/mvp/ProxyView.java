/*
 * View over PaymentAccountState for proxies, with empty, loading, saved and error states; the
 * error call also passes a retry flag.
 */
package appointment.mvp;

import app.contact.PaymentAccountState;
import app.schedule.dialog.DataView;

public interface ProxyView extends DataView<PaymentAccountState> {

    void showEmpty();

    void showProxies();

    void setSaveEnabled( boolean isEnabled );

    void showLoading();

    void showProxyError( String message, boolean retry );

    void showSaved();

    void showAccountState(PaymentAccountState accountView);
}
