/*
 * Gson body pairing a linkage letter request with user details.
 */
package app.registration

import com.google.gson.annotations.SerializedName

class LetterUserPair(
    @SerializedName("letter")
    val letter: AccountLinkageRequest,

    @SerializedName("user")
    val user: UserDetails,
)
