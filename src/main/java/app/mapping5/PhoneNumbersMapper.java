/*
 * Builds a two-entry AppointmentSelectionList from a patient profile. The first entry pairs
 * ClinicianSummary.MOBILE with the profile's last-name field, and the second pairs
 * ClinicianSummary.HOME with its first-name field. Entries are added in that order.
 */
package app.mapping5;

import app.config.PatientProfile2;
import app.mapper3.Mapper;
import app.model7.ClinicianSummary;
import com.rennevo.appointments.model.AppointmentSelection;
import com.rennevo.appointments.model.AppointmentSelectionList;

public class PhoneNumbersMapper extends Mapper<PatientProfile2, AppointmentSelectionList> {

    @Override
    public AppointmentSelectionList toModel(PatientProfile2 profile) {

        AppointmentSelectionList list = new AppointmentSelectionList();

        list.add(new AppointmentSelection(ClinicianSummary.MOBILE, profile.getLastName()));
        list.add(new AppointmentSelection(ClinicianSummary.HOME, profile.getFirstName()));

        return list;
    }

    @Override
    public PatientProfile2 toDto(AppointmentSelectionList appointmentResourceSet) {
        return null;
    }


}
