/*
 * Patient and practice details assembled through PatientDetailsBuilder, whose build hands itself
 * to the private constructor, which copies every field once. After that the object offers getters
 * only. getName joins the name parts, and several getters give practice meanings to patient
 * fields, so the same stored value can be read under two names. DefaultPatientDetails is a
 * subclass whose public constructor takes a builder.
 */
package app.config;

import app.common.time.OpeningHours;

import java.util.List;

public class PatientDetails {
    private String firstName;
    private String nhsNumber;
    private String surname;
    private String mobile;
    private String email;
    private List<OpeningHours> appointments;
    /**
     * Both coordinates are 0.0 when the builder's setters were not called.
     */
    private double latitude, longitude;
    private boolean isVerified;
    private boolean isActive;
    /**
     * Each of these is false unless its builder setter was called with true.
     */
    private boolean isEnabled, isPending, isLocked;
    private String dateOfBirth;
    private String gender, address;
    private String postcode;
    private Boolean flag;

    /**
     * A snapshot of the builder at this moment: setter calls made on the builder afterwards do not
     * change this object. The appointments list is the one exception, because only its reference
     * is copied.
     */
    private PatientDetails(PatientDetailsBuilder builder) {
        this.firstName = builder.firstName;
        this.nhsNumber = builder.nhsNumber;
        this.surname = builder.surname;
        this.mobile = builder.mobile;
        this.email = builder.email;
        // The same list object that was passed to setAppointments, so changes made to that list
        // later show through getAppointments.
        this.appointments = builder.appointments;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.isVerified = builder.isVerified;
        this.isActive = builder.isActive;
        this.isEnabled = builder.isEnabled;
        this.isPending = builder.isPending;
        this.isLocked = builder.isLocked;
        this.dateOfBirth = builder.dateOfBirth;
        this.gender = builder.gender;
        this.address = builder.address;
        this.postcode = builder.postcode;
        this.flag = builder.flag;
    }

    public String getSurname() {
        return surname;
    }

    /**
     * The full name: first name and surname, either left out when missing.
     */
    public String getName() {
        StringBuilder name = new StringBuilder();
        if (firstName != null) {
            name.append(firstName);
        }
        if (surname != null) {
            // The space goes in only when something was already appended. ("Jane", "Doe") gives
            // "Jane Doe", (null, "Doe") and ("", "Doe") both give "Doe", and two nulls give "".
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(surname);
        }
        return name.toString();
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getNhsNumber() {
        return nhsNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getAddress() {
        return address;
    }

    public List<OpeningHours> getAppointments() {
        return appointments;
    }

    public String getGender() {
        return gender;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Reads the same field as isFullAccess, so both always agree.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isPending() {
        return isPending;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isVerified() {
        return isVerified;
    }

    /**
     * The practice's ODS code (VisitMapper keeps it in nhsNumber).
     */
    public String getValue() {
        return nhsNumber;
    }

    /**
     * The practice key (VisitMapper keeps it in gender).
     */
    public String getCode() {
        return gender;
    }

    /**
     * EPS (electronic prescriptions and nomination) is supported at the practice.
     */
    public boolean isFullAccess() {
        return isEnabled;
    }


    /**
     * A mutable builder whose setters return the builder for chaining. Any value left unset stays
     * null, 0.0 or false in the built object.
     */
    public static final class PatientDetailsBuilder {
        private String firstName;
        private String nhsNumber;
        private String surname;
        private String email;
        private String mobile;
        private List<OpeningHours> appointments;
        private double latitude, longitude;
        private boolean isVerified;
        private boolean isActive;
        private boolean isEnabled, isPending, isLocked;
        private String dateOfBirth;
        private String gender, address;
        private String postcode;
        private Boolean flag;

        public PatientDetailsBuilder setNhsNumber(String nhsNumber) {
            this.nhsNumber = nhsNumber;
            return this;
        }

        public PatientDetailsBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public PatientDetailsBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public PatientDetailsBuilder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public PatientDetailsBuilder setAddress(String address) {
            this.address = address;
            return this;
        }

        public PatientDetailsBuilder setFlag(Boolean flag) {
            this.flag = flag;
            return this;
        }

        public PatientDetailsBuilder setAppointments(List<OpeningHours> appointments) {
            this.appointments = appointments;
            return this;
        }

        public PatientDetailsBuilder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public PatientDetailsBuilder setPostcode(String postcode) {
            this.postcode = postcode;
            return this;
        }

        public PatientDetailsBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        public PatientDetailsBuilder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        /**
         * Returns a new object on each call, so one builder can be changed and built again without
         * touching objects it built earlier.
         */
        public PatientDetails build() {
            return new PatientDetails(this);
        }

        public PatientDetailsBuilder setSurname(String surname) {
            this.surname = surname;
            return this;
        }

        public PatientDetailsBuilder setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
            return this;
        }

        /**
         * This value also decides isFullAccess on the built object.
         */
        public PatientDetailsBuilder setEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }

        public PatientDetailsBuilder setLocked(boolean isLocked) {
            this.isLocked = isLocked;
            return this;
        }

        public PatientDetailsBuilder setPending(boolean isPending) {
            this.isPending = isPending;
            return this;
        }

        public PatientDetailsBuilder setActive(boolean isActive) {
            this.isActive = isActive;
            return this;
        }

        public PatientDetailsBuilder setVerified(boolean isVerified) {
            this.isVerified = isVerified;
            return this;
        }
    }

    /**
     * Builds exactly the state that build() would produce from the same builder, but typed as this
     * subclass. It can reach the private constructor because it is nested in the class.
     */
    public static class DefaultPatientDetails extends PatientDetails {
        public DefaultPatientDetails(PatientDetailsBuilder builder) {
            super(builder);
        }
    }
}
