/*
 * Converts Apollo HTTP header lists into OkHttp Headers, keeping their order.
 */
package app.http

import com.apollographql.apollo3.api.http.HttpHeader as Header
import okhttp3.Headers

fun List<Header>.toHeaders(): Headers {
    val headersBuilder = Headers.Builder()
    // Builder add appends rather than replaces, so repeated names stay as separate entries.
    this.forEach { header ->
        headersBuilder.add(header.name, header.value)
    }
    return headersBuilder.build()
}
