package app.request

import cc.c_2

/**
 * All three fields are non-null, so every one must be supplied.
 */
class ContactDetailsRequest(
        @c_2("mobileNumber")
        private val mobileNumber: String,
        @c_2("email")
        private val email: String,
        @c_2("houseName")
        private val houseName: String
)
