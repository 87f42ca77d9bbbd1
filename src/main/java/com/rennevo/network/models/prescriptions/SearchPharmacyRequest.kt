/*
 * Gson request body for a pharmacy search, serialized with the keys postCode, searchType and
 * onlyEps.
 */
package com.rennevo.network.models.prescriptions

import com.google.gson.annotations.SerializedName

data class SearchPharmacyRequest(
    @SerializedName("postCode") var postCode: String?,
    @SerializedName("searchType") var searchType: String?,
    @SerializedName("onlyEps") var onlyEps: Boolean
)
