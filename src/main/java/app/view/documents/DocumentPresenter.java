/*
 * Abstract presenter for a DocumentView. It deletes and loads by id string, saves a MapMarker with
 * filename, date and arraySize, and uploads a File under a filename.
 */
package app.view.documents;

import app.messages2.MapMarker;
import app.presenter2.ErrorHandlingPresenter;

import java.io.File;

public abstract class DocumentPresenter extends ErrorHandlingPresenter<DocumentView> {
    public abstract void delete(final String id);
    public abstract void load(final String id);
    public abstract void save(final MapMarker entity, final String filename, final String date,
            final Integer arraySize);

    public abstract void upload(final String filename, final File file);
}
