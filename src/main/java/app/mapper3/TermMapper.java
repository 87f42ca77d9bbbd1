/*
 * Copies the action-required value, the client secret and the transaction id from a
 * PaymentThreeDSecureResponse into a PaymentThreeDSecureEntity, passing null for the fourth
 * constructor argument. A null response gives an entity with those three fields also null instead
 * of failing. Reverse mapping is unsupported and returns null.
 */
package app.mapper3;

import app.model5.PaymentThreeDSecureEntity;
import app.payments.model.PaymentThreeDSecureResponse;

public final class TermMapper extends Mapper<PaymentThreeDSecureResponse, PaymentThreeDSecureEntity> {

    @Override
    public PaymentThreeDSecureEntity map(PaymentThreeDSecureResponse source) {
        // Mapping the PaymentThreeDSecureResponse to PaymentThreeDSecureEntity
        return new PaymentThreeDSecureEntity(
                source != null ? source.getActionRequired() : null,
                source != null ? source.getClientSecret() : null,
                source != null ? source.getTransactionId() : null,
                null
        );
    }

    @Override
    public PaymentThreeDSecureResponse reverse(PaymentThreeDSecureEntity target) {
        // Reverse mapping is not supported
        return null;
    }
}
