/*
 * Declares the screen operations a presenter can call to show patients, errors, progress or an
 * empty state, to navigate or dismiss, and to handle search, refresh and retry, on top of
 * ErrorView.
 */
package app.patient.list;

import app.medication.AlarmReminder;

import app.schedule.dialog.ErrorView;

import java.util.List;

public interface PatientListView extends ErrorView {

  void showError(String message);

  void showMessage(String message);

  void showProgress();

  void hideLoading();

  void showPatients(List<AlarmReminder> patients);

  void showEmptyState();

  void navigateToHome();

  void navigateBack();

  void hideKeyboard();

  void onSearchQuery(String query);

  void clearSearch();

  void onRefresh();

  void onRetry();

  void setRefreshing(boolean refreshing);

  void dismiss();
}
