/*
 * position is mutable and defaults to 0, while typeName and selected are fixed.
 */
package app.contact

class TypeInfo(val typeName: String, val selected: Boolean, var position: Int = 0)
