/*
 * A latitude and longitude pair read by Gson, where either value may be null.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class Coordinate(
    @SerializedName(value = "latitude") val latitude: Double?,
    @SerializedName(value = "longitude") val longitude: Double?
)
