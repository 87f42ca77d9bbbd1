package app.mapper3;

import app.dto.Payment;
import app.model7.PaymentEntity;

/**
 * AddressMapper2 is a concrete implementation of Mapper<Payment, PaymentEntity>.
 * It maps a Payment object to a PaymentEntity object.
 */
public final class AddressMapper2 extends Mapper<Payment, PaymentEntity> {

    /**
     * A null source still yields a PaymentEntity, with every field null. Arguments are positional,
     * so their order must match the PaymentEntity constructor.
     */
    @Override
    public PaymentEntity map(Payment source) {
        return new PaymentEntity(
                source != null ? source.getStatus() : null,
                source != null ? source.getPrice() : null,
                source != null ? source.getFormattedPrice() : null,
                source != null ? source.getCardBrand() : null,
                source != null ? source.getCardNumber() : null,
                source != null ? source.getPaymentType() : null,
                source != null ? source.getPaymentMode() : null,
                source != null ? source.getPaymentStatus() : null,
                source != null ? source.getFormattedRefundedPrice() : null
        );
    }

    @Override
    public Payment reverse(PaymentEntity target) {
        // Reverse mapping is not supported
        return null;
    }
}
