/*
 * Eleven patient profile strings with getters only. A profile is created either empty through the
 * public no-argument constructor or filled through builder(). The Builder gathers values through
 * chained setters, and its build copies them into a new profile. Phone and mobile are separate
 * fields, each with its own getter and setter, so setting one never fills the other.
 */
package app.config;

public class PatientProfile2 {

    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String address;
    private String postcode;
    private String dateOfBirth;
    private String nhsNumber;
    private String gender;
    private String mobile;
    private String title;

    /**
     * Leaves every field null; every getter then returns null.
     */
    public PatientProfile2() {
    }

    /**
     * Copies each builder field once. Setter calls made on the same builder afterwards only affect
     * profiles built after them.
     */
    private PatientProfile2(Builder builder) {
        firstName=builder.firstName;
        lastName=builder.lastName;
        email =builder.email;
        phone= builder.phone;
        address=builder.address;
        postcode=builder.postcode;
        dateOfBirth=builder.dateOfBirth;
        nhsNumber=builder.nhsNumber;
        gender=builder.gender;
        mobile=builder.mobile;
        title=builder.title;
    }

    /**
     * Each call returns a fresh builder with all fields null. Because the Builder constructor is
     * private, code outside this class can only get a builder here.
     */
    public static Builder builder(){
        return new Builder();
    }

    public String getNhsNumber() {
        return nhsNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhone() {
        return phone;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getPostcode() {
        return postcode;
    }

    public static final class Builder{
        private String firstName;
        private String lastName;
        private String email;
        private String phone;
        private String address;
        private String postcode;
        private String dateOfBirth;
        private String nhsNumber;
        private String gender;
        private String mobile;
        private String title;

        /**
         * Private, so builder() is the only entry point from outside.
         */
        private Builder(){}

        /**
         * Can be called repeatedly, and each call gives an independent profile holding the current
         * values.
         */
        public PatientProfile2 build(){
            return new PatientProfile2(this);
        }

        public Builder setNhsNumber(String nhsNumber) {
            this.nhsNumber = nhsNumber;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * Sets only mobile, which stays independent of setPhone.
         */
        public Builder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
            return this;
        }

        public Builder setPostcode(String postcode) {
            this.postcode = postcode;
            return this;
        }
    }
}
