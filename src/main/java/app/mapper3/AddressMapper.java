/*
 * Converts a payment summary into PaymentDetails, copying seven fields in constructor order; the
 * reverse conversion always returns null.
 */
package app.mapper3;

import app.model7.PaymentDetails;
import app.payments.model.PaymentSummary;

public final class AddressMapper extends Mapper<PaymentSummary, PaymentDetails> {

    @Override
    public PaymentDetails map(PaymentSummary summary) {
        PaymentDetails details;
        // Each field falls back to null when the summary itself is null, so a null input gives a
        // PaymentDetails with all seven fields null rather than a NullPointerException.
        details = new PaymentDetails(
                (summary != null ? summary.getTotalAmount() : null),
                (summary != null ? summary.getPaymentMethod() : null),
                (summary != null ? summary.getPaymentMode() : null),
                (summary != null ? summary.getCardBrand() : null),
                (summary != null ? summary.getCardLast4() : null),
                (summary != null ? summary.getRefundAmount() : null),
                (summary != null ? summary.getFormattedRefundAmount() : null));
        return details;
    }

    @Override
    public PaymentSummary reverse(PaymentDetails details) {
        return null;
    }

}
