/*
 * A fixed set of load states; because the class is sealed, a when over them can be exhaustive.
 */
package app.resource

sealed class ResourceState {
    object Loading : ResourceState()
    object Success : ResourceState()
    object Error : ResourceState()
}
