package app.mapping4;

import app.booking3.VaccinationRecord;
import app.booking3.VaccinationState;
import app.booking3.Vaccine;
import app.mapper3.Mapper;
import app.model.PatientRecord;

import java.util.ArrayList;

/**
 * Maps the patient's vaccination record to the parcelable record the vaccination screens show.
 * Vaccines without a name are dropped; the list is an ArrayList, which the detail screen needs.
 */
public class DataMapper extends Mapper<PatientRecord, VaccinationRecord> {

    @Override
    public VaccinationRecord map(PatientRecord from) {
        ArrayList<Vaccine> vaccines = new ArrayList<>();
        for (app.model.Vaccine vaccine : from.getNamedVaccines()) {
            vaccines.add(new Vaccine(vaccine.getVaccineName(), vaccine.getVaccineProvider(), vaccine.getIssuedDate()));
        }
        return new VaccinationRecord(from.getRecordTitle(), from.getPatientName(), from.getDateOfBirth(),
                from.getNhsNumber(), vaccines, new VaccinationState.Vaccinated());
    }

    @Override
    public PatientRecord reverse(VaccinationRecord to) {
        throw new UnsupportedOperationException("A shown vaccination record is not mapped back");
    }
}
