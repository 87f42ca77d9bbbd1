/*
 * Turns an error response into an ErrorDetail by reading string fields from its nested "error"
 * object and turning an optional "extra_fields" object into a string map. If anything throws along
 * the way, it returns an ErrorDetail that holds only a generic message.
 */
package app.json

import app.parcel.JsonFields
import model.ErrorDetail
import org.json.JSONObject

class ErrorResponseParser : JsonParser<ErrorDetail> {

    override fun parse(json: JSONObject): ErrorDetail {
        val unknownErrorMessage = "An improperly formatted error response was found."
        return runCatching {
            json.getJSONObject("error").let {
                ErrorDetail(
                    JsonFields.readString(it,"type"),
                    JsonFields.readString(it,"message"),
                    JsonFields.readString(it,"code"),
                    JsonFields.readString(it,"param"),
                    JsonFields.readString(it,"decline_code"),
                    JsonFields.readString(it,"charge"),
                    JsonFields.readString(it,"doc_url"),
                    it.optJSONObject("extra_fields")?.let {
                        // Each extra value is turned into a string with toString, so nested
                        // objects end up as their JSON text.
                        it.keys().asSequence().map { key -> key to it.get(key).toString() }.toMap()
                    }
                )
            }
        }.fold(onSuccess = { it }, onFailure = { ErrorDetail(message = unknownErrorMessage) })

    }

    companion object
}
