package app.mapper3;

import app.dto.AppointmentSlot;
import app.model7.TimeSlot;

/**
 * NameMapper class maps a DeliveryMethod object to a TimeSlot object.
 */
public class NameMapper extends Mapper<AppointmentSlot.DeliveryMethod, TimeSlot> {

    private DateMapper dateMapper;

    public NameMapper() {
        this.dateMapper = new DateMapper();
    }

    /**
     * This method maps a DeliveryMethod object to a TimeSlot object.
     *
     * @param source The DeliveryMethod object to be mapped.
     * @return The mapped TimeSlot object.
     */
    @Override
    public TimeSlot map(AppointmentSlot.DeliveryMethod source) {
        // source must not be null. The last argument is always false here; start and end follow
        // DateMapper rules, so null stays null and a malformed value throws.
        return new TimeSlot(
                source.getName(),
                dateMapper.map(source.getStart()),
                dateMapper.map(source.getEnd()),
                false
        );
    }

    /**
     * Reverse mapping is not supported.
     *
     * @param target The TimeSlot object to be mapped back to a DeliveryMethod object.
     * @return null
     */
    @Override
    public AppointmentSlot.DeliveryMethod reverse(TimeSlot target) {
        return null;
    }
}
