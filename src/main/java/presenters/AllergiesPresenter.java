/*
 * Abstract presenter for AllergiesView with inherited error handling; subclasses either load a
 * given preview list or refresh.
 */
package presenters;

import app.messages3.MessagePreview;
import app.presenter2.ErrorHandlingPresenter;

import java.util.List;

public abstract class AllergiesPresenter extends ErrorHandlingPresenter<AllergiesView> {

    public abstract void loadAllergies(List<MessagePreview> allergies);

    public abstract void refreshAllergies();

}
