/*
 * Turns a JSON null into null after skipping it, and hands any other token to the wrapped adapter.
 * Wrapping a NullableAdapter again throws IllegalStateException.
 */
package data.adapter

import com.apollographql.apollo3.api.json.JsonReader

public class NullableAdapter<T : Any>(private val wrappedAdapter: ResponseAdapter<T>) : ResponseAdapter<T?> {

  init {
    if (wrappedAdapter is NullableAdapter<*>) throw IllegalStateException("The adapter is already nullable")
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? {
    if (reader.peek() == JsonReader.Token.NULL) {
      reader.skipValue()
      return null
    }
    return wrappedAdapter.fromJson(reader, customScalarAdapters)
  }
}
