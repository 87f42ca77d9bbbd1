/*
 * Item-list view that can also report that it is ready.
 */
package appointment.mvp;

import app.study.presenter.ItemListView;

public interface DialogView extends ItemListView {

    void showReady();
}
