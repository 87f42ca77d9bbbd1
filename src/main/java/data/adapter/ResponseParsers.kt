/*
 * Builds the query's own data through parseData with deferred mode on. It then puts that data into
 * the execution context that is given to ResponseParser.parse along with the reader.
 */
package data.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.internal.ResponseParser

public fun <D : Query2.Data> Query2<D>.parseResponse(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Response2<D> {
  val data = this.parseData(customScalarAdapters, true)
  return ResponseParser.parse(jsonReader = jsonReader, operation = this, customScalarAdapters = customScalarAdapters
      .newBuilder()
      .executionContext(
          customScalarAdapters.executionContext.newBuilder().data(data).build()
      )
      .build())
}
