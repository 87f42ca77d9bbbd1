/*
 * Holds one medication as Gson reads it from JSON: each field is filled from the key named in its
 * annotation, and a missing key leaves that field null.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MedicationInfo {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("details")
    private String details;

    @SerializedName("constituents")
    private List<String> constituents;

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
