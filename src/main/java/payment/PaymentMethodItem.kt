/*
 * Pairs a payment source of any type with a display category and with selected and editable flags.
 */
package payment

class PaymentMethodItem(val type: PaymentType, val paymentSource: Any, val isSelected: Boolean = false,
    var isEditable: Boolean = false) {

    enum class PaymentType(val value: Int) {
        GOOGLE_PAY(0), NEW_PAYMENT(1), EXPIRED(2), PAYMENT_SOURCE(3), EDITABLE_PAYMENT_SOURCE(4)
    }

}
