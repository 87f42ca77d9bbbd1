/*
 * Holds a saved payment source with its reference and selection flag.
 */
package app.payment3

import payment.SavedPaymentSource

class PaymentMethodOption(
    val reference: String?,
    val paymentSource: SavedPaymentSource,
    val selected: Boolean
)
