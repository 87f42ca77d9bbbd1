/*
 * Builds the JSON body for changing contact details. Callers get a Builder from newBuilder(), set
 * only the fields they want to change, and call build(), which copies them into a ContactUpdate
 * with no setters for Gson to write out.
 */
package app.profile;

import app.dto.Address;
import com.google.gson.annotations.SerializedName;

public class ContactUpdate {
  @SerializedName("homeTelephoneNumber")
  private String homeTelephoneNumber;
  @SerializedName("mobileNumber")
  private String mobileNumber;
  @SerializedName("email")
  private String email;
  @SerializedName("address")
  private Address address;

  private ContactUpdate(Builder builder) {
    this.homeTelephoneNumber = builder.homeTelephoneNumber;
    this.mobileNumber = builder.mobileNumber;
    this.email = builder.email;
    this.address = builder.address;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String homeTelephoneNumber;
    private String mobileNumber;
    private String email;
    private Address address;

    /**
     * Private, so newBuilder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * Fields never set stay null. With Gson's default settings null fields are left out of the
     * JSON, so an update that sets only the email sends only the email key.
     */
    public ContactUpdate build() {
      return new ContactUpdate(this);
    }


    public Builder setAddress(Address address) {
      this.address = address;
      return this;
    }

    public Builder setEmail(String email) {
      this.email = email;
      return this;
    }

    public Builder setHomeTelephoneNumber(String homeTelephoneNumber) {
      this.homeTelephoneNumber = homeTelephoneNumber;
      return this;
    }

    public Builder setMobileNumber(String mobileNumber) {
      this.mobileNumber = mobileNumber;
      return this;
    }
  }
}
