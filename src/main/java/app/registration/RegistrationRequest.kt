/*
 * Registration request body for Gson. All properties are private vars, so outside code sets them
 * only through the constructor, while Gson reads the fields directly.
 */
package app.registration

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two requests with the same field values are equal. Gender is sent as an Int and
 * defaults to 0.
 */
data class RegistrationRequest(

    @SerializedName("agreeToTerms")
    private var agreeToTerms: Boolean = false,

    @SerializedName("password")
    private var password: String? = null,

    @SerializedName("mobile")
    private var mobile: String? = null,

    @SerializedName("optInForMail")
    private var optInForMail: Boolean = false,

    @SerializedName("forename")
    private var forename: String? = null,

    @SerializedName("surname")
    private var surname: String? = null,


    @SerializedName("dateOfBirth")
    private var dateOfBirth: String? = null,

    // Patient post code
    @SerializedName("postcode")
    private var postcode: String? = null,

    @SerializedName("email")
    private var email: String? = null,

    @SerializedName("gender")
    private var gender: Int = 0,
)
