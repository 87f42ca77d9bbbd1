/*
 * Reads a JSON array into a list by applying the wrapped element adapter to each item in order. An
 * empty array gives an empty list.
 */
package data.adapter

import java.io.IOException
import com.apollographql.apollo3.api.json.JsonReader

public class ListAdapter<T>(private val wrappedAdapter: ResponseAdapter<T>) : ResponseAdapter<List<T>> {
  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T> {
    reader.beginArray()
    val list = mutableListOf<T>()
    while (reader.hasNext()) {
      list.add(wrappedAdapter.fromJson(reader, customScalarAdapters))
    }
    reader.endArray()
    return list
  }
}
