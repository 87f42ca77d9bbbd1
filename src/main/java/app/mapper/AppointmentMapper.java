/*
 * Maps a StudyQuery into a RegistrationDetails through its builder, copying fields one by one and
 * formatting the start date as text. The date becomes just a time when it falls on today, and a
 * day-month-year-with-time string otherwise; the two DateStringMapper instances for this are made
 * once in the constructor. When the query has no description, a name built from the session
 * UserAccount is used instead. The reverse direction always throws.
 */
package app.mapper;

import android.text.format.DateUtils;

import com.rennevo.base.mapper.DateStringMapper;

import app.config.UserAccount;
import app.mapper3.Mapper;
import app.messages2.StudyQuery;
import app.messages3.RegistrationDetails;

import java.util.Date;

public class AppointmentMapper extends Mapper<StudyQuery, RegistrationDetails> {
    private final DateStringMapper dateMapper;
    private final DateStringMapper timeMapper;
    private UserAccount session;

    public AppointmentMapper(UserAccount session) {
        this.session = session;
        dateMapper = new DateStringMapper(DateStringMapper.DatePattern.DAY_MONTH_YEAR_COMMA_TIME);
        timeMapper = new DateStringMapper(DateStringMapper.DatePattern.TIME);
    }

    private String formatDate(Date date) {
        // isToday checks the date against the device's current day, so the same date renders as a
        // time before midnight and as a full date after it. A null date throws here.
        return DateUtils.isToday(date.getTime()) ? timeMapper.map(date)
                : dateMapper.map(date);
    }

    @Override
    public RegistrationDetails map(StudyQuery object) {
        return new RegistrationDetails.RegistrationDetailsBuilder()
                .setLastName(object.getTitle())
                .setFirstName(object.getDescription() == null ?
                        getPracticeName() : object.getDescription())
                .setPhone(formatDate(object.getStartDate()))
                .setEmail(object.getStatus())
                .setNewPatient(object.isActive())
                .setAddress(object.getCategory())
                .setActive(object.isRequired())
                .build();
    }

    private String getPracticeName() {
        // Joins two account fields with a single space. String.concat throws when either field is
        // null.
        return session.getCounty().concat(" ").concat(session.getCountry());
    }

    @Override
    public StudyQuery reverse(RegistrationDetails object) {
        throw new IllegalArgumentException("Not implemented");
    }
}
