/*
 * Converts a PaymentResponse into a MessageModel field for field, copying the id, the last four
 * digits, the brand and the default and expired flags. A null source still gives a MessageModel,
 * with every field null. Reverse mapping is unsupported and returns null.
 */
package app.mapper3;

import app.model5.MessageModel;
import app.payments.model.PaymentResponse;

/**
 * CodeDetailMapper is a Mapper for converting PaymentResponse to MessageModel.
 */
public final class CodeDetailMapper extends Mapper<PaymentResponse, MessageModel> {

    @Override
    public MessageModel map(PaymentResponse source) {
        // Each argument is guarded on its own, so a missing response produces an empty model
        // instead of an exception.
        return new MessageModel(
                source != null ? source.getId() : null,
                source != null ? source.getLastFourDigit() : null,
                source != null ? source.getBrand() : null,
                source != null ? source.isDefault() : null,
                source != null ? source.isExpired() : null
        );
    }

    @Override
    public PaymentResponse reverse(MessageModel target) {
        // Reverse mapping is not supported
        return null;
    }
}
