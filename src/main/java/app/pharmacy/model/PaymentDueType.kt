package app.pharmacy.model

/**
 * How a pharmacy service is paid for. value is the server's paymentDueType string.
 */
enum class PaymentDueType(val value: String) {
    NotSpecified("NotSpecified"),
    PayAtTill("PayAtTill"),
    PrePaid("PrePaid"),
    NonBookable("NonBookable")
}
