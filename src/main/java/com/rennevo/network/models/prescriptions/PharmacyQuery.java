/*
 * Request body holding the three lookup values, which Gson serializes under the annotated keys.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;

public class PharmacyQuery {

    @SerializedName("postcode")
    String postcode;

    @SerializedName("nacsCode")
    String nacsCode;

    @SerializedName("pharmacyId")
    String pharmacyId;


    /**
     * Any argument may be null; by default Gson leaves null fields out of the JSON it writes.
     */
    public PharmacyQuery(String postcode, String nacsCode, String pharmacyId) {
        this.postcode = postcode;
        this.nacsCode = nacsCode;
        this.pharmacyId = pharmacyId;
    }



}
