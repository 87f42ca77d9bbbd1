/*
 * Creates view models from a map of injected providers keyed by class. create tries an exact key
 * match first, then takes the first key in the map's iteration order that is a subclass of the
 * requested class. With no match it throws IllegalArgumentException, and any exception from the
 * provider is rethrown wrapped in a RuntimeException.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards
    javax.inject.Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: javax.inject.Provider<out ViewModel>? = creators[modelClass]
        if (creator == null) {
            for ((presenter, value) in creators) {
                if (modelClass.isAssignableFrom(presenter)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown ViewModel class $modelClass")
        }
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
