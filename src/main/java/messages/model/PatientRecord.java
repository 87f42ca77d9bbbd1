/*
 * Serializable patient details. It holds the patient's name, contact and address lines, date of
 * birth and NHS number as plain strings, practice and pharmacy names, and consent, active and
 * verified flags. All values are fixed at construction and only read afterwards, and no field is
 * validated or parsed.
 */
package messages.model;

import java.io.Serializable;

/**
 * Class representing the patient details.
 */
public class PatientRecord implements Serializable {
  private final String firstName;
  private final String lastName;
  private final OrderStatus gender;
  private final String email;
  private final String phone;
  private final String addressLine1;
  private final String addressLine2;
  private final String postcode;
  private final String city;
  private final String country;
  /**
   * Kept as the raw string passed in; no date format is checked.
   */
  private final String dateOfBirth;
  /**
   * Stored as given, with no format or check-digit validation.
   */
  private final String nhsNumber;
  private final String practiceName;
  private final String practiceCode;
  /**
   * A raw string like dateOfBirth, not parsed.
   */
  private final String registeredAt;
  private final String pharmacyName;
  /**
   * These three flags are not final, but nothing in this class assigns them after the constructor.
   */
  private boolean consentGiven;
  private boolean active;
  private boolean verified;

  /**
   * Takes nineteen positional arguments, mostly adjacent Strings, so swapping two (for example
   * city and country) still compiles; keep call sites in exactly this order. The isActive and
   * isVerified arguments fill active and verified.
   */
  public PatientRecord(
      String firstName,
      String lastName,
      OrderStatus gender,
      String email,
      String phone,
      String addressLine1,
      String addressLine2,
      String postcode,
      String city,
      String country,
      String dateOfBirth,
      String nhsNumber,
      String practiceName,
      String practiceCode,
      String registeredAt,
      String pharmacyName,
      boolean consentGiven,
      boolean isActive,
      boolean isVerified) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.gender = gender;
    this.email = email;
    this.phone = phone;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.postcode = postcode;
    this.city = city;
    this.country = country;
    this.dateOfBirth = dateOfBirth;
    this.nhsNumber = nhsNumber;
    this.practiceName = practiceName;
    this.practiceCode = practiceCode;
    this.registeredAt = registeredAt;
    this.pharmacyName = pharmacyName;
    this.consentGiven = consentGiven;
    this.active = isActive;
    this.verified = isVerified;
  }

  public final String getPharmacyName() {
    return this.pharmacyName;
  }

  public final String getEmail() {
    return this.email;
  }

  public final String getCity() {
    return this.city;
  }

  public final String getAddressLine1() {
    return this.addressLine1;
  }

  public final String getAddressLine2() {
    return this.addressLine2;
  }

  public final String getFirstName() {
    return this.firstName;
  }

  public final String getLastName() {
    return this.lastName;
  }

  public final String getNhsNumber() {
    return this.nhsNumber;
  }

  public final String getCountry() {
    return this.country;
  }

  public final String getPostcode() {
    return this.postcode;
  }

  public final String getRegisteredAt() {
    return this.registeredAt;
  }

  public final OrderStatus getGender() {
    return this.gender;
  }

  public final boolean isConsentGiven() {
    return this.consentGiven;
  }

  public final boolean isActive() {
    return this.active;
  }

  public final boolean isVerified() {
    return this.verified;
  }

  public final String getPhone() {
    return this.phone;
  }

  public final String getPracticeCode() {
    return this.practiceCode;
  }

  public final String getPracticeName() {
    return this.practiceName;
  }

  public final String getDateOfBirth() {
    return this.dateOfBirth;
  }
}
