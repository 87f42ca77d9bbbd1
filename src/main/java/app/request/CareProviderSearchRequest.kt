/*
 * Gson body for a care provider search, written under the given JSON keys. serviceId, geoLocation,
 * postCode, radius and radiusUnit may be null, while includeNonbookable, referralId and
 * canShowProductAffiliates are required; radius is a Float.
 */
package app.request

import com.google.gson.annotations.SerializedName

class CareProviderSearchRequest(
        @SerializedName("serviceId")
        private val serviceId: String?,
        @SerializedName("geoLocation")
        private val geoLocation: String?,
        @SerializedName("postCode")
        private val postCode: String?,
        @SerializedName("radius")
        private val radius: Float?,
        @SerializedName("radiusUnit")
        private val radiusUnit: String?,
        @SerializedName("includeNonbookable")
        private val includeNonbookable: Boolean,
    @SerializedName("referralId")
    private val referralId: String,
    @SerializedName("canShowProductAffiliates")
    private val canShowProductAffiliates: Boolean
)
