/*
 * Separates a supplied value, held in Present, from Absent. Two Present instances are equal when
 * their values are equal, and this includes two null values.
 */
package data.adapter

public sealed class Optional<out V> {

  public class Present<V>(private val value: V) : Optional<V>() {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Present<*>) return false
      return value == other.value
    }

    override fun hashCode() = value.hashCode()

    override fun toString() = "Present(value=$value)"
  }

  public object Absent : Optional<Nothing>()

  public companion object {
  }
}
