package app.mappers;

import app.appointment.ThreeDSecureModel;
import app.mapper3.Mapper;
import app.model5.PaymentThreeDSecureEntity;

/**
 * Mapper class for mapping from [PaymentThreeDSecureEntity] to [ThreeDSecureModel]
 * */

public final class OfferMapper extends Mapper<PaymentThreeDSecureEntity, ThreeDSecureModel> {
    @Override
    public ThreeDSecureModel map(PaymentThreeDSecureEntity paymentThreeDSecureEntity) {
        return new ThreeDSecureModel(paymentThreeDSecureEntity != null ? paymentThreeDSecureEntity.getActionRequired() : null, paymentThreeDSecureEntity != null ? paymentThreeDSecureEntity.getClientSecret() : null, paymentThreeDSecureEntity != null ? paymentThreeDSecureEntity.getTransactionId() : null, paymentThreeDSecureEntity != null ? paymentThreeDSecureEntity.getStripeId() : null);
    }

    @Override
    public PaymentThreeDSecureEntity reverse(ThreeDSecureModel threeDSecureModel) {
        return null;
    }
}
