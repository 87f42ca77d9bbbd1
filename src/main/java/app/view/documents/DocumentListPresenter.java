/*
 * Abstract presenter for a DocumentListView. It refreshes, filters by a Recipient with start and
 * end time strings and an Integer arraySize, and receives a list of FieldAction observables to
 * show.
 */
package app.view.documents;

import app.fields.FieldAction;
import app.messages3.Recipient;
import app.presenter2.ErrorHandlingPresenter;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public abstract class DocumentListPresenter extends ErrorHandlingPresenter<DocumentListView> {
    public abstract void refresh();
    public abstract void filter(final Recipient type, final String startTime,
            final String endTime, final Integer arraySize);
    public abstract void showItems(final List<Observable<FieldAction>> entity);
}
