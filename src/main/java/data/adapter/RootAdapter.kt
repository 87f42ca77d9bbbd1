/*
 * Reads one JSON object around the wrapped adapter's result. When wrapInData is set, the reader is
 * first buffered into a MapJsonReader, so the whole value is held in memory before it is read.
 */
package data.adapter

import java.io.IOException
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.json.JsonReader

public class RootAdapter<T>(
    private val wrappedAdapter: ResponseAdapter<T>,
    private val wrapInData: Boolean,
) : ResponseAdapter<T> {
  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
    val jsonReader = if (wrapInData) MapJsonReader.buffer(reader) else reader
    jsonReader.beginObject()
    val result = wrappedAdapter.fromJson(jsonReader, customScalarAdapters)
    jsonReader.endObject()
    return result
  }
}
