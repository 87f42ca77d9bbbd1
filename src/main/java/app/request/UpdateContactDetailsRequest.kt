package app.request

import cc.c_2

/**
 * Every field is nullable; keys "firstname" and "surname" differ from the property names.
 */
data class UpdateContactDetailsRequest(
        @c_2("firstname")
        private val firstName: String?,
        @c_2("surname")
        private val surName: String?,
        @c_2("dateOfBirth")
        private val dateOfBirth: String?,
        @c_2("gender")
        private val gender: String?,
        @c_2("postcode")
        private val postcode: String?
    )
