/*
 * Discards errors from requestOnlineRegistration, so failures are silently ignored.
 */
package app.injection.factory

import io.reactivex.rxjava3.functions.Consumer

internal object OnlineRegistrationErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Do nothing
    }
}
