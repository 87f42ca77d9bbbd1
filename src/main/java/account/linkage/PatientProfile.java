/*
 * Keeps one patient's registration record in memory: a confirmed flag, a sequence number, the
 * current registration step, plus a PatientDetails and an Appointment object. The two nested
 * objects are built with the profile and have getters but no setters on the profile, so callers
 * fill them in place and every holder of the profile sees those edits. PatientDetails stores
 * contact data, a registration status and a list of Address values, which are assembled through
 * AddressBuilder and have no setters of their own. Appointment is a plain mutable set of booking
 * fields with cancelled and attended flags.
 */
package account.linkage;

import app.registration.RegistrationResponse;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PatientProfile {

    /**
     * Starts false until setConfirmed(true) is called.
     */
    private boolean confirmed;
    /**
     * Starts at 0 and changes only through setSequence; no bounds are checked, so negative values
     * are stored as given.
     */
    private int sequence = 0;
    /**
     * Defaults to DEFAULT, so getStatus gives a non-null step on a new profile; setStatus(null)
     * would still store null.
     */
    private RegistrationResponse.RegistrationStep status = RegistrationResponse.RegistrationStep.DEFAULT;
    /**
     * Created once per profile; getAppointment returns this same object each time, so its setters
     * change the profile's appointment directly.
     */
    private PatientProfile.Appointment appointment = new PatientProfile.Appointment();
    private PatientProfile.PatientDetails details = new PatientProfile.PatientDetails();

    /**
     * Does nothing itself; every default comes from the field initialisers above.
     */
    public PatientProfile() {
    }

    public int getSequence() {
        return this.sequence;
    }

    public RegistrationResponse.RegistrationStep getStatus() {
        return this.status;
    }

    public PatientProfile.PatientDetails getDetails() {
        return this.details;
    }

    public PatientProfile.Appointment getAppointment() {
        return this.appointment;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setStatus(RegistrationResponse.RegistrationStep status) {
        this.status = status;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    /**
     * Adds no fields or methods, so a draft holds the same state and defaults as any
     * PatientProfile while remaining a separate type that code can test with instanceof.
     */
    public static class PatientProfileDraft extends PatientProfile {
    }

    public static class PatientDetails {
        private String firstName;
        private String lastName;
        private String title;
        private String mobileNumber;
        private String homeNumber;
        private String workNumber;
        private String emailAddress;
        private String contactNumber;
        private String ethnicity;
        private String postcode;
        /**
         * Starts as Collections.emptyList(), so a new PatientDetails returns an empty list rather
         * than null, but that shared list is immutable and add on it throws
         * UnsupportedOperationException.
         */
        private List<PatientDetails.Address> addresses = Collections.emptyList();
        private boolean consentGiven;
        /**
         * Has no default, so getRegistrationStatus returns null until a setter runs.
         */
        private PatientDetails.RegistrationStatus registrationStatus;

        public PatientDetails() {
        }

        public String getEmailAddress() {
            return this.emailAddress;
        }

        public String getWorkNumber() {
            return this.workNumber;
        }

        /**
         * Returns the field itself, not a copy.
         */
        public List<PatientDetails.Address> getAddresses() {
            return this.addresses;
        }

        public String getEthnicity() {
            return this.ethnicity;
        }

        public String getContactNumber() {
            return this.contactNumber;
        }

        public String getHomeNumber() {
            return this.homeNumber;
        }

        public String getPostcode() {
            return this.postcode;
        }

        public String getLastName() {
            return this.lastName;
        }

        public String getFirstName() {
            return this.firstName;
        }

        public PatientDetails.RegistrationStatus getRegistrationStatus() {
            return this.registrationStatus;
        }

        public boolean isConsentGiven() {
            return this.consentGiven;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public void setWorkNumber(String workNumber) {
            this.workNumber = workNumber;
        }

        public void setEthnicity(String ethnicity) {
            this.ethnicity = ethnicity;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setHomeNumber(String homeNumber) {
            this.homeNumber = homeNumber;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setRegistrationStatus(PatientDetails.RegistrationStatus registrationStatus) {
            this.registrationStatus = registrationStatus;
        }

        /**
         * Writes the same field as setRegistrationStatus, so whichever of the two runs last
         * decides the stored status.
         */
        public void setRegistrationStatusValue(PatientDetails.RegistrationStatus registrationStatus) {
            this.registrationStatus = registrationStatus;
        }

        /**
         * The three outcomes a PatientDetails can record; the constants carry no data beyond their
         * name and ordinal.
         */
        public enum RegistrationStatus {
            READY_FOR_REGISTRATION,
            NO_ONLINE_REGISTRATION,
            NO_EMIS_REGISTRATION;

            RegistrationStatus() {
            }
        }

        /**
         * Postal address with no setters, so its values are fixed at construction; any field never
         * given to the builder stays null.
         */
        public static class Address {
            private String line1;
            private String line2;
            private String line3;
            private String city;
            private String county;
            private String country;
            private String postcode;

            /**
             * Copies the builder's current values; the builder keeps its own copies, so building
             * again after more with calls yields a new Address and leaves earlier ones unchanged.
             */
            private Address(PatientDetails.Address.AddressBuilder builder) {
                this.line1 = builder.line1;
                this.line2 = builder.line2;
                this.line3 = builder.line3;
                this.city = builder.city;
                this.county = builder.county;
                this.country = builder.country;
                this.postcode = builder.postcode;
            }

            public String getLine3() {
                return this.line3;
            }

            public String getLine1() {
                return this.line1;
            }

            public String getLine2() {
                return this.line2;
            }

            /**
             * Held apart from PatientDetails.postcode; nothing here keeps the two in step.
             */
            public String getPostcode() {
                return this.postcode;
            }

            public String getCity() {
                return this.city;
            }

            public String getCounty() {
                return this.county;
            }

            public String getCountry() {
                return this.country;
            }

            /**
             * Each with method stores one value and returns this same builder so calls chain; for
             * example new AddressBuilder().withLine1(a).withCity(c).build() gives an Address whose
             * line2, line3, county, country and postcode are null.
             */
            public static class AddressBuilder {
                private String line1;
                private String line2;
                private String line3;
                private String city;
                private String county;
                private String country;
                private String postcode;

                public AddressBuilder() {
                }

                public PatientDetails.Address build() {
                    return new PatientDetails.Address(this);
                }

                /**
                 * Calling a with method twice for the same field keeps only the last value.
                 */
                public PatientDetails.Address.AddressBuilder withLine3(String line3) {
                    this.line3 = line3;
                    return this;
                }

                public PatientDetails.Address.AddressBuilder withLine1(String line1) {
                    this.line1 = line1;
                    return this;
                }

                public PatientDetails.Address.AddressBuilder withLine2(String line2) {
                    this.line2 = line2;
                    return this;
                }

                public PatientDetails.Address.AddressBuilder withPostcode(String postcode) {
                    this.postcode = postcode;
                    return this;
                }

                public PatientDetails.Address.AddressBuilder withCity(String city) {
                    this.city = city;
                    return this;
                }

                public PatientDetails.Address.AddressBuilder withCounty(String county) {
                    this.county = county;
                    return this;
                }

                public PatientDetails.Address.AddressBuilder withCountry(String country) {
                    this.country = country;
                    return this;
                }
            }
        }
    }

    /**
     * Mutable booking record; a new one has null strings, date and serviceType, durationMinutes 0,
     * and both flags false.
     */
    public static class Appointment {
        private String reference;
        private Date date;
        private String slotCode;
        /**
         * Plain int with no range check, so zero or negative values are stored as given.
         */
        private int durationMinutes;
        private String location;
        private String clinicName;
        private String doctorName;
        private String department;
        private String notes;
        /**
         * Null until setServiceType runs; UNDEFINED is not used as a default here.
         */
        private ServiceType serviceType;
        /**
         * Set independently of attended; changing one never alters the other.
         */
        private boolean cancelled;
        private boolean attended;

        public Appointment() {
        }

        /**
         * Returns the stored Date itself, so a caller that mutates it changes this appointment's
         * date.
         */
        public Date getDate() {
            return this.date;
        }

        public String getDoctorName() {
            return this.doctorName;
        }

        public String getReference() {
            return this.reference;
        }

        public int getDurationMinutes() {
            return this.durationMinutes;
        }

        public String getLocation() {
            return this.location;
        }

        public String getSlotCode() {
            return this.slotCode;
        }

        public String getClinicName() {
            return this.clinicName;
        }

        public String getNotes() {
            return this.notes;
        }

        public ServiceType getServiceType() {
            return this.serviceType;
        }

        public boolean isCancelled() {
            return this.cancelled;
        }

        public boolean isAttended() {
            return this.attended;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public void setAttended(boolean attended) {
            this.attended = attended;
        }

        /**
         * Keeps the caller's Date by reference; later changes to that object show through getDate.
         */
        public void setDate(Date date) {
            this.date = date;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public void setDurationMinutes(int durationMinutes) {
            this.durationMinutes = durationMinutes;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setSlotCode(String slotCode) {
            this.slotCode = slotCode;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setClinicName(String clinicName) {
            this.clinicName = clinicName;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setServiceType(ServiceType serviceType) {
            this.serviceType = serviceType;
        }
    }
}
