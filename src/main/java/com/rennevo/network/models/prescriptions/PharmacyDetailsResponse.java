/*
 * Wraps the pharmacy detail payload under the JSON key result; getResult returns null if that key
 * is absent.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;

public final class PharmacyDetailsResponse {
    @SerializedName(value = "result")
    private PharmacyDetails result;

    public final PharmacyDetails getResult() {
        return this.result;
    }
}
