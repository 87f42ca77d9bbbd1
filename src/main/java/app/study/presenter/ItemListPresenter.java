/*
 * Base presenter for lists of ConfigData items. Subclasses load or search, and both showItems and
 * handleError hide the progress indicator.
 */
package app.study.presenter;

import app.model3.ConfigData;
import app.presenter2.ErrorHandlingPresenter;

import java.util.List;

public abstract class ItemListPresenter<T extends ItemListView> extends ErrorHandlingPresenter<T> {

    public abstract void load();

    public abstract void searchItems(String query);

    @Override
    public void handleError(Throwable throwable) {
        // The inherited error handling runs first, then progress is hidden.
        super.handleError(throwable);
        getView().hideProgress();
    }

    public void showItems(List<? extends ConfigData> items) {
        getView().hideProgress();
        getView().showItems(items);
    }
}
