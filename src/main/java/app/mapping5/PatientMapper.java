/*
 * Turns a Booking into a LabelledFlag of its label and confirmed flag, using an empty string for a
 * null label; the reverse direction throws IllegalArgumentException.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model7.Booking;
import com.rennevo.appointments.model.LabelledFlag;

public class PatientMapper extends Mapper<Booking, LabelledFlag> {

    @Override
    public LabelledFlag toModel(Booking booking) {
        return new LabelledFlag(booking.getLabel() != null ? booking.getLabel() : "", booking.isConfirmed());
    }

    @Override
    public Booking toDto(LabelledFlag labelledFlag) {
        throw new IllegalArgumentException("NOT implemented");
    }
}
