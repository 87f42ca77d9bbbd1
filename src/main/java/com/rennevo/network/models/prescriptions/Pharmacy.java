/*
 * Describes one pharmacy as Gson decodes it from JSON, and is nested in search results,
 * prescription requests and settings in this package. Every field takes the value of the JSON key
 * in its annotation. Object fields stay null when a key is missing, while id, the coordinates and
 * the boolean flag fall back to 0, 0.0f and false.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import app.common.time.OpeningHours;

public final class Pharmacy {
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "postcode")
    private String postcode;
    /**
     * Coordinates are floats, so an absent latitude or longitude cannot be told apart from a real
     * value of 0.0.
     */
    @SerializedName(value = "latitude")
    private float latitude;
    @SerializedName(value = "longitude")
    private float longitude;
    @SerializedName(value = "nacsCode")
    private String nacsCode;
    @SerializedName(value = "odsCode")
    private String odsCode;
    @SerializedName(value = "telephone")
    private String telephone;
    @SerializedName(value = "openingTimes")
    private List<OpeningHours> openingTimes;
    @SerializedName(value ="isAlvoNia")
    private boolean alvoNia;
    /**
     * Package-private rather than private, so other classes in this package can read it directly
     * as well as through its getter.
     */
    @SerializedName(value = "careProviderId")
    String careProviderId;

    public String getAddress() {
        return this.address;
    }

    public String getCareProviderId() {
        return careProviderId;
    }

    public int getId() {
        return this.id;
    }

    public float getLatitude() {
        return this.latitude;
    }

    public float getLongitude() {
        return this.longitude;
    }

    public String getNacsCode() {
        return this.nacsCode;
    }

    public String getName() {
        return this.name;
    }

    public List<OpeningHours> getOpeningTimes() {
        return this.openingTimes;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public boolean isAlvoNia() {
        return this.alvoNia;
    }
}
