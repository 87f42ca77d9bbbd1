/*
 * Gson body with the three required contact fields mobileNumber, email and houseName.
 */
package app.request

import com.google.gson.annotations.SerializedName

class ContactDetailsRequest(
        @SerializedName("mobileNumber")
        private val mobileNumber: String,
        @SerializedName("email")
        private val email: String,
        @SerializedName("houseName")
        private val houseName: String
)
