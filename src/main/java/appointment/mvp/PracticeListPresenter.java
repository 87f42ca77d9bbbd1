/*
 * Presenter for the practice list; subclasses implement refresh.
 */
package appointment.mvp;

import app.presenter2.MvpPresenter;

public abstract class PracticeListPresenter extends MvpPresenter<PracticeListView> {

    public abstract void onRefresh();

}
