package app.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The "address" object of the API. On the account (api/Account contactDetails, PUT api/Account) it is
 * the postal address; on a clinician (ClinicianDto) it carries the personal details; on a practice
 * the formatted address. Absent keys stay null.
 */
public class Address {

    @SerializedName(value = "houseNameFlatNumber", alternate = {"title"})
    private String houseNameFlatNumber;

    @SerializedName("numberStreet")
    private String numberStreet;

    @SerializedName("village")
    private String village;

    @SerializedName("town")
    private String town;

    @SerializedName(value = "county", alternate = {"gender"})
    private String county;

    @SerializedName("postcode")
    private String postcode;

    @SerializedName("country")
    private String country;

    @SerializedName("nhsNumber")
    private String nhsNumber;

    @SerializedName("formattedAddress")
    private String formattedAddress;

    @SerializedName("ethnicity")
    private String ethnicity;

    @SerializedName("languages")
    private String languages;

    @SerializedName("bio")
    private String bio;

    @SerializedName("qualifications")
    private String qualifications;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * House name or flat number; a clinician's title.
     */
    public String getTitle() {
        return houseNameFlatNumber;
    }

    /**
     * Number and street.
     */
    public String getFirstName() {
        return numberStreet;
    }

    /**
     * Second address line (village or district).
     */
    public String getLastName() {
        return village;
    }

    /**
     * Town.
     */
    public String getAddress() {
        return town;
    }

    /**
     * County; a clinician's gender.
     */
    public String getGender() {
        return county;
    }

    public String getPostcode() {
        return postcode;
    }

    /**
     * Country.
     */
    public String getDateOfBirth() {
        return country;
    }

    public String getNhsNumber() {
        return nhsNumber;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getLanguages() {
        return languages;
    }

    public String getBio() {
        return bio;
    }

    public String getQualifications() {
        return qualifications;
    }

    /**
     * Builds the postal address sent with PUT api/Account; setter names match the getters above.
     */
    public static final class Builder {
        private final Address address = new Address();

        private Builder() {
        }

        public Builder setTitle(String title) {
            address.houseNameFlatNumber = title;
            return this;
        }

        public Builder setFirstName(String firstName) {
            address.numberStreet = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            address.village = lastName;
            return this;
        }

        public Builder setAddress(String town) {
            address.town = town;
            return this;
        }

        public Builder setGender(String county) {
            address.county = county;
            return this;
        }

        public Builder setPostcode(String postcode) {
            address.postcode = postcode;
            return this;
        }

        public Builder setDateOfBirth(String country) {
            address.country = country;
            return this;
        }

        public Builder setNhsNumber(String nhsNumber) {
            address.nhsNumber = nhsNumber;
            return this;
        }

        public Address build() {
            return address;
        }
    }
}
