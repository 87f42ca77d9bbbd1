package app.request

import cc.c_2

/**
 * Location fields are nullable, but includeNonbookable, referralId and canShowProductAffiliates
 * have no defaults and must always be given.
 */
class CareProviderSearchRequest(
        @c_2("serviceId")
        private val serviceId: String?,
        @c_2("geoLocation")
        private val geoLocation: String?,
        @c_2("postCode")
        private val postCode: String?,
        @c_2("radius")
        private val radius: Float?,
        @c_2("radiusUnit")
        private val radiusUnit: String?,
        @c_2("includeNonbookable")
        private val includeNonbookable: Boolean,
    @c_2("referralId")
    private val referralId: String,
    @c_2("canShowProductAffiliates")
    private val canShowProductAffiliates: Boolean
)
