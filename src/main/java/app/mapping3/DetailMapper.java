/*
 * Maps a UserAccount to a BookingMessage. It copies the patient details returned by
 * getAccessLevel, formats their appointment hours in slash notation through the inherited
 * formatHours, and adds the base URL held by HostAwareMapper.
 */
package app.mapping3;

import android.text.SpannableString;
import app.booking.messages.BookingMessage;
import app.config.PatientDetails;
import app.config.UserAccount;
import com.rennevo.base.mapper.OpeningHoursMapper;
import java.util.List;

public class DetailMapper extends HostAwareMapper<UserAccount, BookingMessage> {

    @Override
    public BookingMessage map(final UserAccount domainModel) {

        // There is no null check, so a null domainModel, or a null result from getAccessLevel,
        // throws NullPointerException here.
        PatientDetails patientDetails = domainModel.getAccessLevel();
        final String mobileNumber = patientDetails.getMobile();

        // The list is built once and used twice: as openingHours, and through getTodayHours to
        // derive todayHours.
        List<SpannableString> shortNotation = formatHours(patientDetails.getAppointments(), OpeningHoursMapper.Separator.SLASH);

        return BookingMessage.newBuilder()
                .firstName(patientDetails.getFirstName())
                .baseUrl(baseUrl)
                .surname(patientDetails.getSurname())
                .email(patientDetails.getEmail())
                .mobile(mobileNumber)
                .host(extractHost(mobileNumber))
                .openingHours(shortNotation)
                .todayHours(getTodayHours(shortNotation))
                .patientName(patientDetails.getPostcode())
                .accountEmail(patientDetails.getAddress())
                .mobileNumber(domainModel.getMobileNumber())
                .build();
    }

    /**
     * The base URL is stored by the parent class and copied into every message this mapper builds.
     */
    public DetailMapper(final String baseUrl) {
        super(baseUrl);
    }
}
