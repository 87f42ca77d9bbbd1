/*
 * Converts a price specification into a payment due. The due-type string is matched against the
 * known PaymentDueType values, and the amount defaults to zero when the source or its price is
 * missing.
 */
package app.mapper3

import app.pharmacy.model.PaymentDue
import app.pharmacy.model.PaymentDueType
import com.rennevo.network.models.prescriptions.PriceSpecification

class PaymentDueMapper : Mapper<PriceSpecification, PaymentDue>() {

    /**
     * Null, empty and unrecognised strings all become NotSpecified. Matching is exact, so a value
     * that differs from a known one only in letter case also falls through to NotSpecified.
     */
    private fun String?.toPaymentType() = if (isNullOrEmpty()) {
        PaymentDueType.NotSpecified
    } else {
        when (this) {
            PaymentDueType.PayAtTill.value -> PaymentDueType.PayAtTill
            PaymentDueType.PrePaid.value -> PaymentDueType.PrePaid
            PaymentDueType.NonBookable.value -> PaymentDueType.NonBookable
            else -> PaymentDueType.NotSpecified
        }
    }

    override fun map(source: PriceSpecification?) =
        PaymentDue(
            paymentDueType = source?.paymentDueType.toPaymentType(),
            amount = source?.displayPrice ?: 0.0f
        )

    override fun reverse(paymentDue: PaymentDue): PriceSpecification {
        throw IllegalArgumentException("Not implemented")
    }
}
