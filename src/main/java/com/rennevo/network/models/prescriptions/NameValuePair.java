/*
 * Carries one name and value string pair read by Gson from JSON; either getter returns null when
 * its key is absent.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;

public final class NameValuePair {
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "value")
    private String value;

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
