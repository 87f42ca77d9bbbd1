/*
 * Presenter provider typed on ViewModelState and LinkageStep, with no members of its own.
 */
package appointment.mvp;

import app.contact.LinkageStep;
import navigation2.PresenterProvider;

public abstract class ViewModelBase extends PresenterProvider<ViewModelState, LinkageStep> {

}
