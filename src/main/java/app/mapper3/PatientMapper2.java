/*
 * Flattens an API Patient into a PatientEntity, reading each field into a local first so each null
 * check sits in one place. Account type and status are not copied but derived through
 * PatientEntity.Companion helpers. A null patient is accepted: most values become null, dataShared
 * false, the appointment list empty and town 0. Reverse mapping returns null.
 */
package app.mapper3;

import java.util.List;
import app.dto.Gender;
import app.api.model.Patient;
import app.model4.AccountStatus;
import app.model4.AccountType;
import app.model4.PatientEntity;

public final class PatientMapper2 extends Mapper<Patient, PatientEntity>
{

    @Override
    public PatientEntity map(Patient patient)
    {

        final String                firstName = patient != null             ? patient.getFirstName()    : null;
        final String                lastName = patient != null              ? patient.getSurname()      : null;
        final String                nhsNumber = patient != null             ? patient.getNhsNumber()    : null;
        final String                dateOfBirth = patient != null           ? patient.getDateOfBirth()  : null;
        final String                email = patient != null                 ? patient.getEmail()        : null;
        final Gender                gender = patient != null                ? patient.getGender()              : null;
        // Latitude and longitude stay boxed Floats, so a patient without coordinates passes null,
        // whereas dataShared below is a primitive and defaults to false.
        final Float                 latitude = patient != null              ? patient.getLatitude()            : null;
        final String                 postCode = patient != null             ? patient.getPostcode()            : null;
        final Float                 longitude = patient != null             ? patient.getLongitude() :      null;
        final Integer               failedLoginCount = patient != null      ? patient.getFailedLoginCount(): null;
        final Integer               maxLoginAttempts = patient != null      ? patient.getMaxLoginAttempts() : null;
        final PatientEntity.Companion companion = PatientEntity.Companion;
        // accountTypeOf gets the pending flag and the longitude; for a null patient these are
        // false and null.
        final AccountType           accountType = companion.accountTypeOf(patient != null? patient.isPending() : false, patient != null ? patient.getLongitude() : null);
        final String                address = patient != null ? patient.getAddress() :               null;
        // statusOf converts the raw status value and is called with null when there is no patient.
        final AccountStatus         status = companion.statusOf( patient != null ? patient.getStatus() : null);
        final String                title = patient != null ? patient.getTitle()                : null;
        final boolean               dataShared =  patient != null ? patient.isDataShared()      : false;
        final String                middleName = patient != null ? patient.getMiddleName()      : null;
        final List<String>             abstractBookingList = patient != null ? patient.getAppointments() : null;
        // Appointments default to an empty Kotlin list both when the patient is null and when the
        // patient has no list.
        final List<String>          appointmentIdList = abstractBookingList != null ? abstractBookingList          : kotlin.collections.CollectionsKt.emptyList();
        final String                stateOrCounty =  patient != null ? patient.getCounty() : null;
        final String                country = patient != null ? patient.getCountry() : null;
        // Town is unboxed only after a null check, so a missing value becomes 0 instead of
        // throwing.
        final int                   town = patient != null && patient.getTown() != null ? patient.getTown()  : 0;


        // Arguments are positional, with latitude before postcode and longitude after it; swapping
        // two of the many String arguments would still compile but put values in the wrong fields.
        return new PatientEntity(firstName,
                                   lastName,
                                   nhsNumber,
                                   dateOfBirth,
                                   email,
                                   gender,
                                   latitude,
                                   postCode,
                                   longitude,
                                   failedLoginCount,
                                   maxLoginAttempts,
                                   accountType,
                                   address,
                                   status,
                                   title,
                                   dataShared,
                                   middleName,
                                   appointmentIdList,
                                   stateOrCounty,
                                   country,
                                   town);
    }

    @Override
    public Patient reverseMap(PatientEntity _toMap)
    {
        return null;
    }
}
