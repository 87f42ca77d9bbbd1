/*
 * Shared Rx error consumer that casts what it receives to Throwable and then does nothing with it,
 * so subscribers can drop failures.
 */
package app.analytics

import io.reactivex.rxjava3.functions.Consumer

internal class IgnoreErrorConsumer<T : Any> private constructor() : Consumer<T> {
    override fun accept(it: T) = ignoreError(it as Throwable)

    private fun ignoreError(it: Throwable) {
        // ignore errors
    }

    companion object {
        val IGNORE_ERROR = IgnoreErrorConsumer<Throwable>()
    }
}
