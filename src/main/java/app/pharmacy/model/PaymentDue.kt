/*
 * Pairs a PaymentDueType with an amount held as a Float; both are required.
 */
package app.pharmacy.model

class PaymentDue(
    val paymentDueType: PaymentDueType,
    val amount: Float
)
