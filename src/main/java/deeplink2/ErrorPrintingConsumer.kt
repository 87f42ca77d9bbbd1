/*
 * Shared RxJava error handler that prints the stack trace of each item it receives; the single
 * instance is typed Any and casts every item to Throwable.
 */
package deeplink2

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorPrintingConsumer<T : Any>
    private constructor() : Consumer<T> {

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }
    override fun accept(t: T) = printError(t as Throwable)

    companion object {
        val instance = ErrorPrintingConsumer<Any>()
    }
}
