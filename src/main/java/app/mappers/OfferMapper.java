/*
 * Copies four 3-D Secure payment values from the entity into the model in constructor order: the
 * action-required flag, the client secret, the transaction id and one further id. A null entity
 * gives a model with all four values null.
 */
package app.mappers;

import app.appointment.PaymentThreeDSecureModel;
import app.mapper3.Mapper;
import app.model5.PaymentThreeDSecureEntity;

/**
 * Mapper class for mapping from [PaymentThreeDSecureEntity] to [PaymentThreeDSecureModel]
 * */

public final class OfferMapper extends Mapper<PaymentThreeDSecureEntity, PaymentThreeDSecureModel> {
    @Override
    public PaymentThreeDSecureModel map(PaymentThreeDSecureEntity paymentThreeDSecureEntity) {
        return new PaymentThreeDSecureModel(paymentThreeDSecureEntity != null ? paymentThreeDSecureEntity.getActionRequired() : null, paymentThreeDSecureEntity != null ? paymentThreeDSecureEntity.getClientSecret() : null, paymentThreeDSecureEntity != null ? paymentThreeDSecureEntity.getTransactionId() : null, paymentThreeDSecureEntity != null ? paymentThreeDSecureEntity.getStripeId() : null);
    }

    @Override
    public PaymentThreeDSecureEntity reverse(PaymentThreeDSecureModel threeDSecureModel) {
        return null;
    }
}
