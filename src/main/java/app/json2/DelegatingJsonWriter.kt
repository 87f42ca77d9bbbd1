/*
 * Wraps another Apollo JsonWriter and passes every write, name, path, flush and close straight
 * through to it, returning itself so calls still chain. The one exception is an Upload value,
 * which is not written. It is stored in a map under the JSON path where it appeared, and a null
 * goes to the delegate in its place. After writing, collectedTypeAdapters gives the caller those
 * path-to-upload pairs.
 */
package app.json2

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter

class DelegatingJsonWriter(private val delegate: JsonWriter) : JsonWriter {
    /**
     * Insertion-ordered, so uploads come back in the order they were written; a second upload at
     * the same path replaces the first.
     */
    private val typeAdapters: MutableMap<String, Upload> = LinkedHashMap()

    override fun value(value: String): DelegatingJsonWriter = apply { delegate.value(value) }
    override fun value(value: JsonNumber): DelegatingJsonWriter = apply { delegate.value(value) }
    override fun name(name: String): DelegatingJsonWriter = apply { delegate.name(name) }
    override fun value(value: Int): DelegatingJsonWriter = apply { delegate.value(value) }
    override fun value(value: Long): DelegatingJsonWriter = apply { delegate.value(value) }
    override fun value(value: Boolean): DelegatingJsonWriter = apply { delegate.value(value) }
    override fun nullValue(): DelegatingJsonWriter = apply { delegate.nullValue() }
    override fun close() = delegate.close()
    override fun beginObject(): DelegatingJsonWriter = apply { delegate.beginObject() }
    fun collectedTypeAdapters(): Map<String, Upload> = typeAdapters
    override fun endArray(): DelegatingJsonWriter = apply { delegate.endArray() }
    override fun beginArray(): DelegatingJsonWriter = apply { delegate.beginArray() }
    override fun endObject(): DelegatingJsonWriter = apply { delegate.endObject() }
    override fun value(value: Double): DelegatingJsonWriter = apply { delegate.value(value) }
    /**
     * Keeps the upload under the current path and writes null in its place.
     */
    override fun value(value: Upload): DelegatingJsonWriter = apply {
        typeAdapters[delegate.path] = value
        delegate.nullValue()
    }
    override val path: String get() = delegate.path
    override fun flush() = delegate.flush()
}
