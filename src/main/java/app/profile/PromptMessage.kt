/*
 * Gson-mapped message text that falls back to its default when the key is missing.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class PromptMessage(
    @SerializedName("message")
    val message: String = ""
)
