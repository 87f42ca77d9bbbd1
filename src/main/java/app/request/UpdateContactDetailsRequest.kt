/*
 * Gson body for contact detail updates. Every field is a nullable string, and firstName and
 * surName are written under the lower-case keys firstname and surname.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class UpdateContactDetailsRequest(
        @SerializedName("firstname")
        private val firstName: String?,
        @SerializedName("surname")
        private val surName: String?,
        @SerializedName("dateOfBirth")
        private val dateOfBirth: String?,
        @SerializedName("gender")
        private val gender: String?,
        @SerializedName("postcode")
        private val postcode: String?
    )
