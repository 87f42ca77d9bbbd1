package articlewidget;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds the widget view it drives, and the loads started for it; detaching drops the view and
 * disposes those loads.
 */
public abstract class ArticleWidgetPresenter<V extends ArticleWidgetView> {

    private V view;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    protected V getView() {
        return view;
    }
}
