/*
 * Gson body pairing a mutable list of service ids with an optional PostcodeSearchRequest as
 * filters.
 */
package app.request

import com.google.gson.annotations.SerializedName

class ServiceFiltersRequest(
        @SerializedName("serviceIds")
        private val serviceIds: MutableList<String>,
        @SerializedName("filters")
        private val filters: PostcodeSearchRequest?)
