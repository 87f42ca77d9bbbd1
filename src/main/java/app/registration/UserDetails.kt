/*
 * Gson body holding a user's sign-up details, including a password and its confirmation, address
 * fields and date of birth. All of them are private vals with null or false defaults.
 */
package app.registration

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so instances compare by identity. Values are fixed at
 * construction and reach the JSON only through Gson's field access.
 */
class UserDetails(

    @SerializedName("password")
    private val password: String? = null,

    @SerializedName("agreeToTerms")
    private val agreeToTerms: Boolean = false,

    @SerializedName("optInForMail")
    private val optInForMail: Boolean = false,

    @SerializedName("forename")
    private val forename: String? = null,

    @SerializedName("surname")
    private val surname: String? = null,


    @SerializedName("confirmPassword")
    private val confirmPassword: String? = null,

    @SerializedName("email")
    private val email: String? = null,

    @SerializedName("postcode")
    private val postcode: String? = null,

    // Patient House name/number
    @SerializedName("houseNameNumber")
    private val houseNameNumber: String? = null,

    // Patient Date of birth
    @SerializedName("dateOfBirth")
    private val dateOfBirth: String? = null,
)
