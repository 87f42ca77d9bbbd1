/*
 * Pairs a patient profile's city with its date of birth, which is formatted by the injected
 * DateStringMapper; reverse always throws.
 */
package app.mapper4;

import com.rennevo.base.mapper.DateStringMapper;

import app.mapper3.Mapper;

import app.config.PatientProfile;
import app.contact.LabelValuePair;

public class PersonMapper extends Mapper<PatientProfile, LabelValuePair> {

    /**
     * Set once in the constructor, so the caller decides the date pattern; map2 uses it on every
     * call.
     */
    private DateStringMapper dateFormatter;

    public PersonMapper(DateStringMapper dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    @Override
    public LabelValuePair map2(PatientProfile patientProfile) {
        String city = patientProfile.getCity();
        String dateOfBirth = dateFormatter.format(patientProfile.getDateOfBirth());
        return new LabelValuePair(city, dateOfBirth);
    }

    @Override
    public PatientProfile reverse(LabelValuePair userProfile) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
