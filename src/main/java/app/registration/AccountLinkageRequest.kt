/*
 * Request body that Gson serializes to link an account. Every field is optional, with a null or
 * false default.
 */
package app.registration

import com.google.gson.annotations.SerializedName

/**
 * The property notAPfsPractice is sent under the JSON key isNotAPfsPractice.
 */
class AccountLinkageRequest(
    @SerializedName("accountLinkageKey")
    val accountLinkageKey: String? = null,

    @SerializedName("accountId")
    private val accountId: String? = null,

    @SerializedName("odsCode")
    private val odsCode: String? = null,

    @SerializedName("nhsNumber")
    val nhsNumber: String? = null,

    @SerializedName("changePractice")
    private val changePractice: Boolean = false,

    // not PfS practice if set to true
    @SerializedName("isNotAPfsPractice")
    val notAPfsPractice: Boolean = false
)
