/*
 * View contract for the bank-account screen. It can show success, an account session, an empty
 * state, a bank list, errors, messages and an overlay, and has two separate loading indicators.
 */
package app.presentation;

import app.form.model.TriageResourceModel;
import app.form.model.TriageSession;
import app.schedule.dialog.BaseView;

import java.util.List;

public interface BankAccountView extends BaseView {
  void showSuccess();

  void showAccount(TriageSession data);

  void showEmptyState();

  void showLoading();

  void hideLoading();

  void showBanks(List<TriageResourceModel> resources);

  void showError(String message);

  void showMessage(String message);

  void showLoading2();

  void hideLoading2();

  void showOverlay(String overlay);
}
