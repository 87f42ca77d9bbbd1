/*
 * Mutable holder for one patient's name, NHS number, contact details, address and birth date, each
 * read and written through a plain getter and setter pair and null until set. The bookings list,
 * typed by an Address class from another package, has a getter but no setter.
 */
package app.config;

import account.linkage.PatientProfile.PatientDetails.Address;
import java.util.Date;
import java.util.List;

public class PatientProfile {
    private String firstName;
    private String lastName;
    private String nhsNumber;
    private String phoneNumber;
    private String postcode;
    private String addressLine;
    private String city;
    private String email;
    private List<Address> bookings;
    private String title;
    private Date dateOfBirth;

    public String getAddressLine() {
        return this.addressLine;
    }

    public Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this profile;
     * null unless assigned.
     */
    public List<Address> getBookings() {
        return this.bookings;
    }

    public String getEmail() {
        return this.email;
    }

    public String getCity() {
        return this.city;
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

    public String getTitle() {
        return this.title;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getNhsNumber() {
        return this.nhsNumber;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    /**
     * Stores the Date reference as given; java.util.Date is mutable, so later changes by the
     * caller affect this profile, and getDateOfBirth hands out the same object.
     */
    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNhsNumber(String nhsNumber) {
        this.nhsNumber = nhsNumber;
    }

}
