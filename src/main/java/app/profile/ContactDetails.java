/*
 * Reads a user's contact details from JSON with Gson, which fills the private fields by reflection
 * under the key in each @SerializedName. There are no setters, and a key missing from the JSON
 * leaves its field null.
 */
package app.profile;

import app.dto.Address;
import com.google.gson.annotations.SerializedName;

public class ContactDetails {
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("homeTelephoneNumber")
    private String homeTelephoneNumber;
    @SerializedName("email")
    private String email;
    @SerializedName("address")
    private Address address;

    public Address getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getHomeTelephoneNumber() {
        return homeTelephoneNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
