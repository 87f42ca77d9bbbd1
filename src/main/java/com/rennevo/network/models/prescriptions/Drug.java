package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;

/**
 * The drug of one line of a prescription request. A key missing from the payload leaves its field
 * null.
 */
public final class Drug {

    @SerializedName("id")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("details")
    private String summary;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }
}
