/*
 * View contract for a confirmation screen: it shows options and a summary of topic models, toggles
 * loading and dismisses itself.
 */
package app.presentation;

import app.form.model.TriageTopicModel;
import app.schedule.dialog.BaseView;

import java.util.List;

public interface ConfirmView extends BaseView {
  void showConfirm();

  void setLoading(boolean doPay);

  void showOptions(List<TriageTopicModel> result);

  void showSummary(List<TriageTopicModel> logs);

  void dismissView();
}
