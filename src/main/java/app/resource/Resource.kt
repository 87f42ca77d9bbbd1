/*
 * Pairs a load state with optional data and message, both null by default.
 */
package app.resource

data class Resource<T>(
    val state: ResourceState,
    val data: T? = null,
    val message: String? = null
)
