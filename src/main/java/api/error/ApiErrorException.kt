/*
 * API exception carrying any value, which becomes the cause only when it is a Throwable.
 */
package api.error

class ApiErrorException(
    message: String? = null,
    private val value: Any? = null
) : ApiException(message, value as? Throwable)
