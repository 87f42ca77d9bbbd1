/*
 * Abstract presenter for a NoteView; subclasses search notes with a filter string.
 */
package app.presenter5;

import app.presenter2.ErrorHandlingPresenter;

public abstract class NotePresenter extends ErrorHandlingPresenter<NoteView> {

    public abstract void searchNote(String filter);
}
