/*
 * Data view over a list of question models that can show an empty state, hide progress and toggle
 * the add button.
 */
package app.presentation;

import app.form.model.QuestionModel;
import app.schedule.dialog.DataView;

import java.util.List;

public interface PaymentMethodsView extends DataView<List<QuestionModel>> {
  void setAddButtonEnabled(boolean enabled);

  void showPaymentMethodsEmpty();

  void hideProgress();

  void showPaymentMethods(List<QuestionModel> data);
}
