/*
 * Builds a Clinician from a ClinicianDto: id and name always, and the profile details and
 * organisation only when the DTO carries an address. Reverse mapping returns null.
 */
package app.mapper3;

import app.dto.Address;
import app.dto.ClinicianDto;
import app.model7.Clinician;

public class ConditionMapper extends Mapper<ClinicianDto, Clinician> {

    private CodeMapper codeMapper = new CodeMapper();

    @Override
    public Clinician map(ClinicianDto dto) {

        final Clinician.ClinicianBuilder builder = new Clinician.ClinicianBuilder()
                .withId(dto.getId())
                .withName(dto.getName());

        Address practiceDetails = dto.getAddress();

        // Without an address the clinician keeps only id and name; the organisation, which
        // CodeMapper maps from the DTO's specialities, is skipped then too, although it does not
        // come from the address.
        if(practiceDetails != null) {

            builder
                .withEthnicity(practiceDetails.getEthnicity())
                .withLanguages(practiceDetails.getLanguages())
                .withGender(practiceDetails.getGender())
                .withTitle(practiceDetails.getTitle())
                .withBio(practiceDetails.getBio())
                .withOrganisation(codeMapper.map(dto.getSpecialities()))
                .withQualifications(practiceDetails.getQualifications());

        }

        return builder.build();

    }

    @Override
    public ClinicianDto reverseMap(Clinician input) {
        return null;
    }
}
