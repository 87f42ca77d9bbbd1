package com.rennevo.network.models.prescriptions

import cc.c_2

/**
 * onlyEps is the only non-nullable field, so it is always present; postCode and searchType may be
 * null.
 */
data class SearchPharmacyRequest(
    @c_2("postCode") var postCode: String?,
    @c_2("searchType") var searchType: String?,
    @c_2("onlyEps") var onlyEps: Boolean
)
