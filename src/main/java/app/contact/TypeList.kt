/*
 * types defaults to null, so callers must handle a missing list.
 */
package app.contact

class TypeList(
    val types: List<TypeInfo>? = null
)
