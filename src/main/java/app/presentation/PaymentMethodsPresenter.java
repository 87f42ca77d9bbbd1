/*
 * Presenter for the payment-methods list: it loads methods, shows them with a flag for the add
 * button, and handles select and add clicks.
 */
package app.presentation;

import app.form.model.QuestionModel;
import app.presenter2.MvpPresenter;

import java.util.List;

public abstract class PaymentMethodsPresenter extends MvpPresenter<PaymentMethodsView> {

  public abstract void loadPaymentMethods();

  public abstract void showPaymentMethods(List<QuestionModel> questionModels, boolean addEnabled);

  public abstract void onSelectClicked();

  public abstract void onAddClicked();
}
