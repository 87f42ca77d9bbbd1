/*
 * Discards errors from requestRegistrationCheck, so failures are silently ignored.
 */
package app.injection.factory

import io.reactivex.rxjava3.functions.Consumer

internal object RegistrationCheckErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Do nothing
    }
}
