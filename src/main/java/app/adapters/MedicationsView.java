/*
 * View contract for medication screens: loading, errors, empty state and error messages by
 * resource id.
 */
package app.adapters;

import app.schedule.dialog.ErrorView;
import app.schedule.dialog.LoadingView;

public interface MedicationsView extends LoadingView, ErrorView {

    void showEmptyState();

    void setLoadingVisible(boolean visible);

    void showErrorMessage(int errorTextId);
}
