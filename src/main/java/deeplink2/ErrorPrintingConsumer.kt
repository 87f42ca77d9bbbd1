package deeplink2

import jv.g_2

internal class ErrorPrintingConsumer<T>
    private constructor() : g_2<T> {

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }
    /**
     * Each item is cast to Throwable, so a non-Throwable item throws ClassCastException.
     */
    override fun accept(t: T) = printError(t as Throwable)

    companion object {
        val instance = ErrorPrintingConsumer<Any>()
    }
}
