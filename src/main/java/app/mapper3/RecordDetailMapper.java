package app.mapper3;

import app.api.model.SlotInfoResponse;
import app.model4.SlotInfoEntity;
public final class RecordDetailMapper extends Mapper<SlotInfoResponse, SlotInfoEntity> {
    /**
     * One instance is reused for every slot.
     */
    private final NameAddressMapper nameAddressMapper = new NameAddressMapper();

    @Override
    public SlotInfoEntity map(SlotInfoResponse source) {
        // A null source still yields a SlotInfoEntity: the time fields are null and the delivery options
        // hold empty strings, since NameAddressMapper accepts null.
        return new SlotInfoEntity(
                source != null ? source.getSlotId() : null,
                source != null ? source.getStartTime() : null,
                source != null ? source.getEndTime() : null,
                source != null ? source.getFormattedHours() : null,
                source != null ? source.getFormattedStartTime() : null,
                source != null ? source.getTimeZoneOffset() : null,
                source != null ? source.getUtcStartTime() : null,
                source != null ? source.getUtcEndTime() : null,
                source != null ? source.getFormattedStartDate() : null,
                nameAddressMapper.map(source != null ? source.getDeliveryMethodOptions() : null)
        );
    }

    @Override
    public SlotInfoResponse reverse(SlotInfoEntity target) {
        // Reverse mapping is not supported
        return null;
    }
}
