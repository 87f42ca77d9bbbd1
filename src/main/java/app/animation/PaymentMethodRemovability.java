/*
 * Three removability levels for a payment method: None, Removable, Modifiable.
 */
package app.animation;

public enum PaymentMethodRemovability {
    None, Removable, Modifiable
}
