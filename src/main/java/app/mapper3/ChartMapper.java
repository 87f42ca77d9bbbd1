/*
 * Packs practice details into a patient Address, one value per slot, using practice id, name,
 * formatted address, postcode, telephone, practice key and ODS code; reverse throws
 * IllegalArgumentException.
 */
package app.mapper3;

import account.linkage.PatientProfile;
import app.common.time.PracticeDetails;

public class ChartMapper extends Mapper<PracticeDetails, PatientProfile.PatientDetails.Address> {

    @Override
    public PatientProfile.PatientDetails.Address map(PracticeDetails practice) {
        // Slot placement as coded: the id becomes text through String.valueOf, the postcode goes
        // into county, the telephone into city, the practice key into country and the ODS code
        // into postcode. A null address object throws NullPointerException.
        return new PatientProfile.PatientDetails.Address.AddressBuilder()
                .withLine1(String.valueOf(practice.getPracticeId()))
                .withLine2(practice.getName())
                .withLine3(practice.getAddress().getFormattedAddress())
                .withCounty(practice.getAddress().getPostcode())
                .withCity(practice.getTelephoneNumber())
                .withCountry(practice.getPracticeKey())
                .withPostcode(practice.getOdsCode())
                .build();
    }

    @Override
    public PracticeDetails reverse(PatientProfile.PatientDetails.Address address) {
        throw new IllegalArgumentException("Not implemented");
    }

}
