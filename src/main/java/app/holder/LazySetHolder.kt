package app.holder

import n0.u_2
import n0.v1_2

object LazySetHolder {
    // Resolves to null when no value has been provided.
    private val cachedSets: v1_2<Set<CachedSet>?> = u_2.d { null }

    /**
     * Every call returns the same holder, whose resolved value may be null.
     */
    fun getCachedSets(): v1_2<Set<CachedSet>?> = cachedSets
}
