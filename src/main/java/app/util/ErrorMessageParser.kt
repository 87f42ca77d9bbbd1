/*
 * Pulls the message field out of the JSON error body of an ApiException, through a static method
 * backed by one private instance.
 */
package app.util

import app.http2.ApiException
import json.JsonParser
import app.profile.PromptMessage

class ErrorMessageParser {
    private class ErrorMessageParserImpl {
        /**
         * Any failure yields an empty string, including a throwable that is not an ApiException, a
         * missing response or a body that cannot be parsed.
         */
        fun extractMessage(throwable: Throwable): String {
            var msg = ""
            try {
                val ex = throwable as ApiException
                val response = ex.response
                if (response != null) {
                    val jsonParser = JsonParser()
                    msg = jsonParser.fromJson(response.errorBody()?.string(), PromptMessage::class.java).message
                }
            } catch (ignored: Exception) { }
            return msg
        }
    }

    companion object {
        private val parser = ErrorMessageParserImpl()
        @JvmStatic
        fun extractMessage(throwable: Throwable) = parser.extractMessage(throwable)
    }
}
