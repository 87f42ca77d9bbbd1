/*
 * View contract for a screen showing LabelModel lists. A presenter drives it through display-state
 * callbacks for content, emptiness, errors, loading and retry, on top of DataView typed to the
 * same list.
 */
package app.views;

import app.schedule.dialog.DataView;

import app.labels.LabelModel;

import java.util.List;

public interface ListView extends DataView<List<LabelModel>> {

    void showItems(List<LabelModel> items);

    void showPatients(List<LabelModel> patients);

    void showEmpty();

    void showError();

    void showContent();

    void hideLoadingBar();

    void showErrorSnackbar(String message);

    void showLoadingBar();

    void showRetry();

    void showMessage(String message);
}
