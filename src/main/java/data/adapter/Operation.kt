package data.adapter

import java.io.IOException
import json.JsonWriter

/**
 * An operation that writes its values to a [JsonWriter].
 */
public interface Operation<D> {
  /**
   * Writes the values of this operation to [writer].
   */
  @Throws(IOException::class)
  public fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)

  /**
   * A wrapper for the values of an Operation, keyed by name.
   */
  public class Data(private val valueMap: Map<String, Any?>)
}
