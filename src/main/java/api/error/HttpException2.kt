package api.error

import t4.d_2

/**
 * Carries the HTTP status code, headers and optional body alongside the message.
 */
class HttpException2(
    private val statusCode: Int,
    private val headers: List<d_2>,
    private val body: okio.e_2?,
    message: String,
    cause: Throwable? = null
) : ApiException(message, cause)
