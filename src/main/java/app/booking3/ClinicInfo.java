/*
 * Holds a clinic's name and postal address, filled through the nested builder. The builder writes
 * into the private fields of one instance created with it and returns that instance from build.
 */
package app.booking3;

public class ClinicInfo {

    private String name;

    private String addressLine1;

    private String postalCode;

    private String country;

    private String city;


    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getCountry() {
        return country;
    }

    public static final class ClinicInfoBuilder {
        
        /**
         * Shared by every build call of this builder, so setters used after build still change the
         * object already returned.
         */
        private ClinicInfo info = new ClinicInfo();

        /**
         * Setters store what they are given without checks, so null is kept and an unset field
         * stays null.
         */
        public ClinicInfoBuilder setCity(String city) {
            this.info.city =city;
            return this;
        }

        public ClinicInfo build() {
            return this.info;
        }


        public ClinicInfoBuilder setPostalCode(String postalCode) {
            this.info.postalCode = postalCode;
            return this;
        }


        public ClinicInfoBuilder setName(String name) {
            this.info.name = name;
            return this;
        }


        public ClinicInfoBuilder setAddressLine1(String addressLine1) {
            this.info.addressLine1 = addressLine1;
            return this;
        }


        public ClinicInfoBuilder setCountry(String country) {
            this.info.country = country;
            return this;
        }
    }
}
