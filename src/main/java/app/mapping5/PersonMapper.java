/*
 * Wraps a TimedFlag's timestamp and enabled flag in an AppointmentDateOption. The option must be
 * non-null, because its getters are called without a check.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model7.TimedFlag;
import com.rennevo.appointments.model.AppointmentDateOption;

public class PersonMapper extends Mapper<TimedFlag, AppointmentDateOption> {

    @Override
    public AppointmentDateOption toModel(TimedFlag option) {
        return new AppointmentDateOption(option.getTimestamp(), option.isEnabled());
    }

    @Override
    public TimedFlag toDto(AppointmentDateOption appointmentDateOption) {
        return null;
    }
}
