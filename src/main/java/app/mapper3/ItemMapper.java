/*
 * Builds a PatientProfile2 from ContactDetails. Email, home telephone and mobile come straight
 * from the contact details. Title, date of birth, postcode, gender, first and last name, address
 * text and NHS number come from the nested Address. Reverse mapping returns null.
 */
package app.mapper3;

import app.config.PatientProfile2;
import app.dto.Address;
import app.profile.ContactDetails;

/**
 * Maps a ContactDetails object to a PatientProfile2 object.
 * This class extends the Mapper class to use the mapping functionality.
 */
public class ItemMapper extends Mapper<ContactDetails, PatientProfile2> {

    @Override
    public PatientProfile2 map(ContactDetails source) {
        // The address is read once, and every address-derived field is guarded. A contact with no
        // address still maps, with those eight fields left null, but a null ContactDetails fails
        // here.
        Address address = source.getAddress();
        return PatientProfile2.builder()
                .setEmail(source.getEmail())
                .setPhone(source.getHomeTelephoneNumber())
                .setMobile(source.getMobileNumber())
                .setTitle(address != null ? address.getTitle() : null)
                .setDateOfBirth(address != null ? address.getDateOfBirth() : null)
                .setPostcode(address != null ? address.getPostcode() : null)
                .setGender(address != null ? address.getGender() : null)
                .setFirstName(address != null ? address.getFirstName() : null)
                .setAddress(address != null ? address.getAddress() : null)
                .setLastName(address != null ? address.getLastName() : null)
                .setNhsNumber(address != null ? address.getNhsNumber() : null)
                .build();
    }

    @Override
    public ContactDetails reverse(PatientProfile2 target) {
        // Reverse mapping is not supported.
        return null;
    }
}
