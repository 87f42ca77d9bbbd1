/*
 * Start and end of a booked appointment, kept as raw strings.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class Time(
    @SerializedName(value = "end") val end: String?,
    @SerializedName(value = "start") val start: String?
)
