/*
 * Converts a SlotInfoEntity into a SlotInfoModel by copying nine slot timing fields one for one
 * and passing the delivery method options through an AccessMethodMapper for the tenth argument.
 */
package app.mappers;

import app.appointment.SlotInfoModel;
import app.mapper3.Mapper;
import app.model4.SlotInfoEntity;
public final class BannerMapper extends Mapper<SlotInfoEntity, SlotInfoModel> {
    /**
     * One AccessMethodMapper is created per BannerMapper and reused by every map call.
     */
    private final AccessMethodMapper accessMethodMapper = new AccessMethodMapper();

    @Override
    public SlotInfoModel map(SlotInfoEntity slotInfo) {
        // For a null slotInfo, each copied field is null and null is still passed to
        // accessMethodMapper.map, so the last value depends on how that mapper handles null.
        return new SlotInfoModel(slotInfo != null ? slotInfo.getSlotId() : null, slotInfo != null ? slotInfo.getStartTime() : null, slotInfo != null ? slotInfo.getEndTime() : null, slotInfo != null ? slotInfo.getFormattedHours() : null, slotInfo != null ? slotInfo.getFormattedStartTime() : null, slotInfo != null ? slotInfo.getTimeZoneOffset() : null, slotInfo != null ? slotInfo.getUtcStartTime() : null, slotInfo != null ? slotInfo.getUtcEndTime() : null, slotInfo != null ? slotInfo.getFormattedStartDate() : null, this.accessMethodMapper.map(slotInfo != null ? slotInfo.getDeliveryMethodOptions() : null));
    }

    @Override
    public SlotInfoEntity reverse(SlotInfoModel slotInfoModel) {
        return null;
    }
}
