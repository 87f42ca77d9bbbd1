/*
 * Copies a Practice into a PatientDetails through its builder, putting each practice field into a
 * builder setter, for example the ODS code into setNhsNumber and the opening times into
 * setAppointments. A null practice throws. Reverse mapping returns null.
 */
package app.mapper3;

import app.config.PatientDetails;
import app.common.time.Practice;

public class VisitMapper extends Mapper<Practice, PatientDetails> {

    @Override
    public PatientDetails map(Practice dto)
    {
        // The three flags come from isEpsSupported, isAppointmentBookingReasonRequested and
        // isOnlineRegistrationEnabled and set enabled, verified and active in that order.
        return new PatientDetails.PatientDetailsBuilder()
                .setFirstName(dto.getName())
                .setAddress(dto.getAddress())
                .setMobile(dto.getTelephone())
                .setNhsNumber(dto.getOdsCode())
                .setGender(dto.getPracticeKey())
                .setDateOfBirth(dto.getDisallowedCharacterPattern())
                .setEmail(dto.getWebAddress())
                .setLongitude(dto.getLongitude())
                .setLatitude(dto.getLatitude())
                .setAppointments(dto.getOpeningTimes())
                .setPostcode(dto.getPostcode())
                .setEnabled(dto.isEpsSupported())
                .setVerified(dto.isAppointmentBookingReasonRequested())
                .setActive(dto.isOnlineRegistrationEnabled())
                .build();
    }

    @Override
    public Practice reverseMap(PatientDetails input)
    {
        return null;
    }
}
