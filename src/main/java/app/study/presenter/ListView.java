/*
 * View contract for CardItem lists that can show an empty state, a retry prompt and a map
 * location.
 */
package app.study.presenter;

import app.model3.CardItem;
import app.schedule.dialog.DataView;

import java.util.List;

public interface ListView<T extends CardItem> extends DataView<List<T>> {

    void showEmptyState();

    void showRetry();

    void showLocation(double latitude, double longitude);
}
