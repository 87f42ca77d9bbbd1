/*
 * Copies an observation into an Appointment. Its partial date is formatted through
 * DateFormatMapper into the notes field, and its id, timestamp, name, critical flag and unit go to
 * the other builder fields. The reverse mapping returns null.
 */
package app.mapping4;

import app.booking3.Appointment;
import app.mapper3.Mapper;
import app.model.Observation;

public class DetailMapper extends Mapper<Observation, Appointment>
{
	private DateFormatMapper dateMapper = new DateFormatMapper();

	@Override
    public Appointment map2(Observation from) {
		Appointment to = new Appointment.AppointmentBuilder()
				.setNotes(dateMapper.map2(from.getDate()))
				.setReason(from.getId())
				.setStartTime(from.getTimestamp())
				.setReference(from.getName())
				.setConfirmed(from.isCritical())
                .setLocation(from.getUnit())
				.build();
		return to;
	}

	@Override
    public Observation reverse(Appointment to) {
		return null;
	}
}
