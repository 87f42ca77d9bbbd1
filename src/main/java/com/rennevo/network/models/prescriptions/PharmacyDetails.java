/*
 * Holds the full profile of one pharmacy as Gson decodes it, and arrives wrapped in
 * PharmacyDetailsResponse. Besides contact details and location, it carries opening hours and a
 * list of PharmacyService entries. Unlike Pharmacy, its id is a string, so matching the two types
 * by id needs a conversion.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import app.common.time.OpeningHours;

public final class PharmacyDetails {
    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "postcode")
    private String postcode;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "email")
    private String email;
    /**
     * Float coordinates read 0.0 when their keys are absent, the same as a real zero.
     */
    @SerializedName(value = "latitude")
    private float latitude;
    @SerializedName(value = "longitude")
    private float longitude;
    @SerializedName(value = "nacsCode")
    private String nacsCode;
    @SerializedName(value = "openingTimes")
    private List<OpeningHours> openingTimes;
    /**
     * Each entry carries its own price, booking and cancellation details, decoded through
     * PharmacyService.
     */
    @SerializedName(value = "services")
    private List<PharmacyService> services;
    @SerializedName(value = "telephone")
    private String telephone;
    @SerializedName(value = "webAddress")
    private String webAddress;
    /**
     * Read from the response as sent; nothing here computes it, and an absent key gives 0.0.
     */
    @SerializedName(value = "distance")
    private float distance;
    /**
     * Primitive flags such as this one and alvoNia decode to false when their keys are missing.
     */
    @SerializedName(value = "epsEnabled")
    private boolean epsEnabled;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "isAlvoNia")
    private boolean alvoNia;
    /**
     * A plain string from the JSON; nothing here checks its format.
     */
    @SerializedName(value ="logo")
    private String logo;
    @SerializedName(value = "careProviderId")
    private String careProviderId;

    public final String getAddress() {
        return this.address;
    }

    public final String getCareProviderId() {
        return careProviderId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final float getDistance() {
        return this.distance;
    }

    public final String getEmail() {
        return this.email;
    }

    public final boolean isEpsEnabled() {
        return this.epsEnabled;
    }

    public final String getId() {
        return this.id;
    }

    public final float getLatitude() {
        return this.latitude;
    }

    public final String getLogo(){
         return this.logo;
    }

    public final float getLongitude() {
        return this.longitude;
    }

    public final String getNacsCode() {
        return this.nacsCode;
    }

    public final String getName() {
        return this.name;
    }

    public final List<OpeningHours> getOpeningTimes() {
        return this.openingTimes;
    }

    public final String getPostcode() {
        return this.postcode;
    }

    public final List<PharmacyService> getServices() {
        return this.services;
    }

    public final String getTelephone() {
        return this.telephone;
    }

    public final String getWebAddress() {
        return this.webAddress;
    }

    public final boolean isAlvoNia() {
        return this.alvoNia;
    }
}
