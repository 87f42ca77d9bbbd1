package app.mapper5;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import account.linkage.PatientProfile;

import app.mapper3.Mapper;

import app.model6.RegionalAddress;

/**
 * Mapper of {@link PatientProfile.PatientDetails.Address address}
 * data object to processable {@link RegionalAddress representational}
 * object.
 */
public class AddressMapper
        extends Mapper<PatientProfile.PatientDetails.Address,
                RegionalAddress> {

    private String joinAddressLines(PatientProfile.PatientDetails.Address address) {
        List<String> addressParts = new ArrayList<>(2);

        if (address.getLine3() != null)
            addressParts.add(address.getLine3());

        if (address.getCounty() != null)
            addressParts.add(address.getCounty());

        return TextUtils.join(", ", addressParts);
    }

    /**
     * Converts {@code input} address to a processable {@code
     * RegionalAddress}.
     *
     * @param input the address to map
     * @return      the mapped regional address
     */
    @Override
    public RegionalAddress map(PatientProfile.PatientDetails.Address input) {

        return new RegionalAddress
                .RegionalAddressBuilder()
                .setAddressLine2(input.getLine1())
                .setAddressLine3(input.getLine2())
                .setAddressLine1(joinAddressLines(input))
                .setPostalCode(input.getCountry())
                .setProvince(input.getPostcode())
                .setDistrict(input.getCity())
                .build();
    }

    /**
     * Converts {@code input} processable address to a raw
     * {@code Address}. Not implemented.
     *
     * @param input the regional address to reverse
     * @throws IllegalArgumentException always
     */
    @Override
    public PatientProfile.PatientDetails.Address
    reverse(RegionalAddress input) {

        throw new IllegalArgumentException("Not implemented");
    }
}
