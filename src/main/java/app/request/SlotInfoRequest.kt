package app.request

import cc.c_2

/**
 * As a data class, equality compares all four ids, nulls included.
 */
data class SlotInfoRequest(
        @c_2("serviceId")
        private val serviceId: String?,
        @c_2("careProviderId")
        private val careProviderId: String?,
        @c_2("slotId")
        private val slotId: String?,
        @c_2("deliveryMethod")
        private val deliveryMethod: String?)
