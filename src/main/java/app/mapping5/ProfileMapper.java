/*
 * Builds a RefundDetailModel from seven refund fields of a RefundDetailEntity, passed to the
 * constructor in a fixed positional order. A null entity still yields a model, with every field
 * null, rather than a null result. Each argument repeats the null check because the constructor
 * takes all seven values at once.
 */
package app.mapping5;

import app.mapper3.Mapper;
import dto.RefundDetailEntity;
import com.rennevo.appointments.model.RefundDetailModel;

public final class ProfileMapper extends Mapper<RefundDetailEntity, RefundDetailModel> {

    @Override
    public RefundDetailModel toModel(RefundDetailEntity appProfile) {

        RefundDetailModel profile = new RefundDetailModel(
                appProfile != null ? appProfile.getFormattedRefundAmount() : null,
                appProfile != null ? appProfile.getCardBrand() : null,
                appProfile != null ? appProfile.getCardLast4() : null,
                appProfile != null ? appProfile.getTotalAmount() : null,
                appProfile != null ? appProfile.getPaymentMethod() : null,
                appProfile != null ? appProfile.getRefundAmount() : null,
                appProfile != null ? appProfile.getPaymentMode() : null);

        return profile;
    }

    @Override
    public RefundDetailEntity toDto(RefundDetailModel androidProfile) {
        return null;
    }
}
