package app.request

import cc.c_2

/**
 * serviceIds is required and mutable; filters may be null when unfiltered.
 */
class ServiceFiltersRequest(
        @c_2("serviceIds")
        private val serviceIds: MutableList<String>,
        @c_2("filters")
        private val filters: PostcodeSearchRequest?)
