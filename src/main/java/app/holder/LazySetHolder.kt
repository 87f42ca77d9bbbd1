package app.holder

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

object LazySetHolder {
    // Resolves to null when no value has been provided.
    private val cachedSets: ProvidableCompositionLocal<Set<CachedSet>?> = staticCompositionLocalOf { null }

    /**
     * Every call returns the same holder, whose resolved value may be null.
     */
    fun getCachedSets(): ProvidableCompositionLocal<Set<CachedSet>?> = cachedSets
}
