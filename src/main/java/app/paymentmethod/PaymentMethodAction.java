/*
 * Two payment-method actions, each holding a snake_case string value set at construction.
 */
package app.paymentmethod;

public enum PaymentMethodAction {
  AddPaymentMethod("add_payment_method"),
  SelectPaymentMethod("select_payment_method");

  private final String value;

  PaymentMethodAction(String value) {
    this.value = value;
  }
}
