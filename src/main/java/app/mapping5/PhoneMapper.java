/*
 * Copies the title, subtitle and footer between a BookingEntry and AppointmentLabels in both
 * directions, so a round trip keeps all three values. Neither direction checks for null input, so
 * callers must pass a non-null object.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model7.BookingEntry;
import com.rennevo.appointments.model.AppointmentLabels;

public class PhoneMapper extends Mapper<BookingEntry, AppointmentLabels> {

    @Override
    public AppointmentLabels toModel(BookingEntry info) {
        return new AppointmentLabels.AppointmentLabelsBuilder()
                .withTitle(info.getTitle())
                .withSubtitle(info.getSubtitle())
                .withFooter(info.getFooter())
                .build();
    }

    @Override
    public BookingEntry toDto(AppointmentLabels labels) {
        return new BookingEntry.Builder()
                .setTitle(labels.getTitle())
                .setSubtitle(labels.getSubtitle())
                .setFooter(labels.getFooter())
                .build();
    }
}
