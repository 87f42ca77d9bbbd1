/*
 * Gson model of a practice's detail record: a structured Address, partner text, identifiers and a
 * phone number. Gson fills it from the key named on each field, and it is read back through
 * getters.
 */
package app.common.time;

import app.dto.Address;

import com.google.gson.annotations.SerializedName;

public class PracticeDetails {
    @SerializedName("address")
    private Address address;
    @SerializedName("mainPartner")
    private String mainPartner;
    @SerializedName("name")
    private String name;
    @SerializedName("odsCode")
    private String odsCode;
    @SerializedName("otherPathers")
    private String otherPartners;
    @SerializedName("partners")
    private String partners;
    /**
     * A missing practiceId reads as 0, since the field is a primitive long.
     */
    @SerializedName("practiceId")
    private long practiceId;
    @SerializedName("practiceKey")
    private String practiceKey;
    @SerializedName("telephoneNumber")
    private String telephoneNumber;

    public Address getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getOdsCode() {
        return odsCode;
    }

    public long getPracticeId() {
        return practiceId;
    }

    public String getPracticeKey() {
        return practiceKey;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }
}
