/*
 * Item-list presenter bound to DialogView, adding no members of its own.
 */
package appointment.mvp;

import app.study.presenter.ItemListPresenter;

public abstract class DialogPresenterBase extends ItemListPresenter<DialogView> {

}
