package app.di4

import androidx.lifecycle.t0_2
import androidx.lifecycle.w0_2

class ViewModelFactory(
    private val creators: Map<Class<out t0_2>, @JvmSuppressWildcards
    iw.a_2<t0_2>>
) : w0_2.b_2 {
    override fun <T : t0_2> a(modelClass: Class<T>): T {
        // An exact class match wins; otherwise the first entry whose key is a subclass of
        // modelClass is used, so map order decides ties.
        var creator: iw.a_2<out t0_2>? = creators[modelClass]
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
        // The unchecked cast trusts the map to pair each key with a creator of that class.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
