package data.adapter

import json.MapJsonWriter

/**
 * Returns a copy of these adapters whose execution context has isDeferred set to true; all other
 * settings are carried over through newBuilder.
 */
private fun CustomScalarAdapters.withDeferredEnabled(): CustomScalarAdapters {
  return newBuilder()
      .executionContext(
          this.executionContext.newBuilder().isDeferred(true).build()
      )
      .build()
}

/**
 * Writes the values of this operation into a single object and wraps the resulting map.
 */
public fun <D> Operation<D>.parseData(customScalarAdapters: CustomScalarAdapters, deferred: Boolean): Operation.Data {
  val writer = MapJsonWriter()
  // The enclosing object is opened and closed here around writeTo, so root() yields one map keyed
  // by field name.
  writer.beginObject()
  this.writeTo(writer, if (deferred) customScalarAdapters.withDeferredEnabled() else customScalarAdapters)
  writer.endObject()
  @Suppress("UNCHECKED_CAST")
  val map = writer.root() as Map<String, Any?>
  return Operation.Data(map)
}
