package app.request

import com.google.gson.annotations.SerializedName

/**
 * The contact card sent with PUT api/Account/contactcard: the user's ids and primary phone.
 */
class ContactCardRequest(
        @SerializedName("appUserId")
        private val appUserId: String,
        @SerializedName("mrn")
        private val mrn: String,
        @SerializedName("primaryPhone")
        private val primaryPhone: String
)
