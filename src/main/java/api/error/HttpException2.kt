/*
 * API exception that privately keeps an HTTP status code, its headers and an optional body source,
 * alongside message and cause.
 */
package api.error

import com.apollographql.apollo3.api.http.HttpHeader

class HttpException2(
    private val statusCode: Int,
    private val headers: List<HttpHeader>,
    private val body: okio.BufferedSource?,
    message: String,
    cause: Throwable? = null
) : ApiException(message, cause)
