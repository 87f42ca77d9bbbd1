/*
 * Converts both ways between TimeSlot and AppointmentTimeRange by constructor position. Name pairs
 * with label, start with start date and end with end date, and the available flag pairs with the
 * all-day flag.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model7.TimeSlot;
import com.rennevo.appointments.model.AppointmentTimeRange;

public class SlotMapper extends Mapper<TimeSlot, AppointmentTimeRange> {

    @Override
    public TimeSlot toDto(AppointmentTimeRange slot) {
        return new TimeSlot(slot.getLabel(), slot.getStartDate(), slot.getEndDate(), slot.getAllDay());
    }

    @Override
    public AppointmentTimeRange toModel(TimeSlot entity) {
        return new AppointmentTimeRange(entity.getName(), entity.getStart(), entity.getEnd(), entity.isAvailable());
    }
}
