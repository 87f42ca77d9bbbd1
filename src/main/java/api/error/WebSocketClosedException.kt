/*
 * API exception built from a close code and optional reason; a null reason appears as
 * reason='null'.
 */
package api.error

class WebSocketClosedException(
    private val code: Int,
    private val reason: String? = null,
    cause: Throwable? = null
) : ApiException(
    "WebSocket Closed code='$code' reason='$reason'",
    cause
)
