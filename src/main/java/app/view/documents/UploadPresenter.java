/*
 * Abstract presenter for an UploadView; refresh is its only added action.
 */
package app.view.documents;

import app.presenter2.ErrorHandlingPresenter;

public abstract class UploadPresenter extends ErrorHandlingPresenter<UploadView> {
    public abstract void refresh();
}
