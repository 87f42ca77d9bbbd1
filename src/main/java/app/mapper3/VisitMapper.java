package app.mapper3;

import app.config.PatientDetails;
import app.practice.PracticeDetails;

/**
 * Copies practice details field by field into PatientDetails. The reverse direction returns null.
 */
public class VisitMapper extends Mapper<PracticeDetails, PatientDetails> {

    @Override
    public PatientDetails map(PracticeDetails dto)
    {
        // The input is not null-checked, so a null dto throws at the first getter. Null fields are
        // passed through unchanged.
        return new PatientDetails.Builder()
                .withName(dto.getName())
                .withAddress(dto.getAddress())
                .withSystemSupplier(dto.getSystemSupplier())
                .withPhone(dto.getPhone())
                .withOdsCode(dto.getOdsCode())
                .withCounty(dto.getCounty())
                .withCountry(dto.getCountry())
                .withFax(dto.getFax())
                .withCity(dto.getCity())
                .withLongitude(dto.getLongitude())
                .withLatitude(dto.getLatitude())
                .withArea(dto.getArea())
                .withRegion(dto.getRegion())
                .withOpeningHours(dto.getOpeningHours())
                .withEmail(dto.getEmail())
                .withPostcode(dto.getPostcode())
                .withWebsite(dto.getWebsite())
                .withType(dto.getType())
                .build();
    }

    @Override
    public PracticeDetails reverseMap(PatientDetails input)
    {
        return null;
    }
}
