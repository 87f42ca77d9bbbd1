package app.presenter;

import callbacks.OrderStatusCallbacks;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the order-status widget's presenter: holds the widget it reports to and the loads
 * started for it. Detaching drops the widget and disposes those loads.
 */
public abstract class WidgetPresenter {

    private OrderStatusCallbacks view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(OrderStatusCallbacks view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    protected OrderStatusCallbacks view() {
        return view;
    }

    protected CompositeDisposable disposables() {
        return disposables;
    }
}
