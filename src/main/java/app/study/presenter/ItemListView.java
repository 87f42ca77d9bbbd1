/*
 * View contract for ConfigData lists, adding a way to hide the items.
 */
package app.study.presenter;

import app.model3.ConfigData;
import app.schedule.dialog.DataView;

import java.util.List;

public interface ItemListView extends DataView<List<? extends ConfigData>> {

    void hideItems();
}
