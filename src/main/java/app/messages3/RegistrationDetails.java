/*
 * Holds a person's registration contact data, which is assembled step by step through the nested
 * builder. Each builder setter stores one value and returns the builder so that calls chain. build
 * passes the builder to the constructor, which copies every field. Fields that are never set stay
 * null for strings and false for flags. The built object exposes only getters, so its values are
 * fixed once it is built.
 */
package app.messages3;

public class RegistrationDetails {

    private String lastName;

    private String firstName;

    private String phone;

    private String email;

    private boolean isNewPatient;

    private String address;

    private boolean isActive;

    /**
     * Setter order does not matter. A later call to the same setter overwrites the earlier value,
     * and the builder can be reused to build further objects.
     */
    public static class RegistrationDetailsBuilder {

        private String lastName;

        private String firstName;

        private String phone;

        private String email;

        private boolean isNewPatient;

        private String address;

        private boolean isActive;

        public RegistrationDetails build() {
            return new RegistrationDetails(this);
        }

        public RegistrationDetailsBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        public RegistrationDetailsBuilder setNewPatient(boolean newPatient) {
            isNewPatient = newPatient;
            return this;
        }

        public RegistrationDetailsBuilder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public RegistrationDetailsBuilder setActive(boolean active) {
            isActive = active;
            return this;
        }

        public RegistrationDetailsBuilder setAddress(String address) {
            this.address = address;
            return this;
        }

        public RegistrationDetailsBuilder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public RegistrationDetailsBuilder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

    }

    /**
     * Copies the builder's values as they are at this moment. Later changes to the builder do not
     * reach this object, because strings and booleans are copied by value or are immutable.
     */
    public RegistrationDetails(RegistrationDetailsBuilder builder) {
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.phone = builder.phone;
        this.email = builder.email;
        this.isNewPatient = builder.isNewPatient;
        this.address = builder.address;
        this.isActive = builder.isActive;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isActive() {
        return isActive;
    }
}
