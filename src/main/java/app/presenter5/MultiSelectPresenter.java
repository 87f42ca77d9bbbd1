/*
 * Abstract presenter for MultiSelectView screens; subclasses load the options and receive the
 * selected record ids as a list.
 */
package app.presenter5;

import app.presenter2.ErrorHandlingPresenter;
import java.util.List;

public abstract class MultiSelectPresenter<T extends MultiSelectView> extends ErrorHandlingPresenter<T> {

    public abstract void load();

    public abstract void select(List<Integer> records);
}
