/*
 * Turns an appointment into a calendar insert intent and offers it through a chooser. Both public
 * entry points first convert their input into an AppointmentSlot with fromBookingModel or
 * toAppointmentModel. launchCalendarChooser then builds the insert intent through
 * buildInsertIntent, which takes its title, description and location from buildTitle,
 * buildDescription and buildLocation. Online appointments are first copied into an
 * AppointmentDetails so they follow the same path as booked appointments. Nothing is launched when
 * no app can handle the insert intent.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import app.appointment.AppointmentDetails;
import app.appointment.ConsultationType;

import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.model.AppointmentSlot;
import com.rennevo.base.SessionActivity;

import app.articles.StringUtils;

import java.util.Arrays;

import uk.co.patient.rennevo.R;

public final class CalendarIntents {

    /**
     * Builds an ACTION_INSERT intent for the calendar provider's events URI, filling in begin and
     * end times in milliseconds, a title, a description, a location and busy availability. When
     * the context is a SessionActivity with a non-empty proxy user name, a sentence naming that
     * user is appended to the title, e.g. 'Appointment at Room 2. You are acting on behalf of '
     * followed by the name.
     */
    private static Intent buildInsertIntent(AppointmentSlot slot, Context context) {

        // Stays empty unless a proxy user is found, and that empty value keeps the extra sentence
        // out of the title.
        String proxyWarning = "";
        if (context instanceof SessionActivity) {
            String proxyUserName = ((SessionActivity) context).getProxyUserName();
            if (StringUtils.isNotEmpty(proxyUserName)) {
                proxyWarning = "You are acting on behalf of " + proxyUserName;
            }
        }

        // Format the title with the proxy warning.
        String title = buildTitle(slot) + (proxyWarning.isEmpty() ? "" : ". " + proxyWarning);

        // Create intent to add the event to the calendar.
        return new Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .setType("vnd.android.cursor.item/event")
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, slot.getStartTime())
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, slot.getEndTime())
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.DESCRIPTION, buildDescription(slot))
            .putExtra(CalendarContract.Events.EVENT_LOCATION, buildLocation(slot))
            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
    };

    /**
     * Shows a chooser, titled from a string resource, over the insert intent.
     */
    private static void launchCalendarChooser(AppointmentSlot slot, Context context) {
        String title = context.getString(R.string.appointment_booked_add_to_calendar_title);
        Intent chooser;

        // Create intent to add the event to the calendar.
        Intent addEventIntent = buildInsertIntent(slot, context);

        // Create intent to present the calendar chooser.
        chooser = Intent.createChooser(addEventIntent, title);

        // Only launch the  chooser if there is a calendar app available.
        if (addEventIntent.resolveActivity(context.getPackageManager()) != null) {
            // Starting only after resolveActivity finds a handler avoids the
            // ActivityNotFoundException that startActivity throws when no calendar app exists; in
            // that case the method simply returns.
            context.startActivity(chooser);
        }
    }

    /**
     * Picks one of three title forms by clinician name. Null gives the room name alone, and empty
     * gives 'Appointment at <room>'. Otherwise the title is 'Appointment with <clinician>,
     * <room>': clinician X and room 'Room 4' give 'Appointment with X, Room 4'.
     */
    private static String buildTitle(AppointmentSlot slot) {
        String title;

        if (slot.getClinicianName() != null) {
            if (StringUtils.isEmpty(slot.getClinicianName())) {
                title = StringUtils.join(
                    Arrays.asList("Appointment at " + slot.getRoomName()), ", ");
            } else {
                title = StringUtils.join(
                    Arrays.asList("Appointment with " + slot.getClinicianName(), slot.getRoomName()), ", ");
            }
        } else {
            title = slot.getRoomName();
        }

        return title;
    }

    /**
     * Location is the room, then the specialty, comma separated, e.g. 'Room 4, Cardiology'.
     */
    private static String buildLocation(AppointmentSlot slot) {
        return StringUtils.join(Arrays.asList(slot.getRoomName(), slot.getSpecialtyName()), ", ");
    }

    /**
     * Follows the same three cases as buildTitle. A null clinician gives just the room, and an
     * empty clinician gives the room and specialty. Otherwise the description is clinician, room
     * and appointment id, comma separated.
     */
    private static String buildDescription(AppointmentSlot slot) {
        String description;

        if (slot.getClinicianName() != null) {
            if (StringUtils.isEmpty(slot.getClinicianName())) {
                description = StringUtils.join(
                    Arrays.asList(slot.getRoomName(), slot.getSpecialtyName()), ", ");
            } else {
                description = StringUtils.join(
                    Arrays.asList(slot.getClinicianName(), slot.getRoomName(), slot.getAppointmentId()), ", ");
            }
        } else {
            description = slot.getRoomName();
        }

        return description;
    }

    /**
     * Converts an AppointmentDetails into a slot. The address becomes the room, the details'
     * clinician name becomes the specialty, and the slot's clinician is set to empty. buildTitle
     * therefore yields 'Appointment at <address>', and buildDescription yields '<address>,
     * <clinician name>'. No appointment id is set, and the start date must be non-null.
     */
    private static AppointmentSlot fromBookingModel(AppointmentDetails appointment) {
        long endTime;
        long startTime = appointment.getStartDate().getTime();
        // A missing end date gives a zero-length event, with end and start at the same instant.
        if (appointment.getEndDate() != null) {
            endTime = appointment.getEndDate().getTime();
        } else {
            endTime = startTime;
        }

        return new AppointmentSlot.AppointmentSlotBuilder()
            .roomName(appointment.getAddress())
            .clinicianName("")
            .specialtyName(appointment.getClinicianName())
            .startTime(appointment.getStartDate().getTime())
            .endTime(endTime)
            .build();
    }

    /**
     * Maps an Appointment into a slot. The clinician is the referrer when the appointment is
     * online, else the location. Notes become the room, the summary (or an empty string) the
     * specialty, and the subtitle the appointment id. addToCalendar calls this only for
     * appointments that are not online, so on that path the clinician is the location.
     */
    private static AppointmentSlot toAppointmentModel(Appointment appointment) {

        long startTime = appointment.getStartDate().getTime();
        // Defaults the end to the start, so a missing end date still gives a zero-length event.
        long endTime = startTime;
        if (appointment.getEndDate() != null) {
            endTime = appointment.getEndDate().getTime();
        }
        return new AppointmentSlot.AppointmentSlotBuilder()
            .clinicianName(appointment.isOnline() ? appointment.getReferrer() : appointment.getLocation())
            .roomName(appointment.getNotes())
            .specialtyName(StringUtils.isEmpty(appointment.getSummary()) ? "" : appointment.getSummary())
            .startTime(appointment.getStartDate().getTime())
            .endTime(endTime)
            .appointmentId(appointment.getSubtitle())
            .build();
    }

    public static void addToCalendar(Appointment appointment, Context context) {

            AppointmentSlot slot;
            // Online appointments are repackaged as AppointmentDetails and their slot is shaped by
            // fromBookingModel's rules rather than toAppointmentModel's.
            if (appointment.isOnline()) {

                // Notes are passed for two parameters and the summary falls back to an empty
                // string; the remaining arguments are fixed values or flags copied from the
                // appointment.
                AppointmentDetails appointmentDetails = new AppointmentDetails(appointment.getStartDate(), appointment.getEndDate(), appointment.getNotes(), appointment.getNotes(), StringUtils.isEmpty(appointment.getSummary()) ? "" : appointment.getSummary(),"",0.0,0.0,
                    Boolean.FALSE,appointment.getSubtitle(), null, appointment.isTelephone(), appointment.getFormattedPhone(), ConsultationType.OTHER, appointment.isEnded(), appointment.getAppointmentMode().getDeliveryMode(),
                    null, appointment.isSelected());
                slot = fromBookingModel(appointmentDetails);
            } else {
                slot = toAppointmentModel(appointment);
            }
            launchCalendarChooser(slot, context);

    }

    /**
     * Booked appointments skip the online check and go straight through fromBookingModel.
     */
    public static void addBookingToCalendar(AppointmentDetails appointment, Context context) {
        AppointmentSlot appointmentSlot = fromBookingModel(appointment);
        launchCalendarChooser(appointmentSlot, context);
    }
}
