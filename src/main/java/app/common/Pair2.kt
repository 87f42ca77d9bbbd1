package app.common

/**
 * Two values carried together through a stream (zip/combine results, view state pairs).
 */
data class Pair2<out A, out B>(val first: A, val second: B)
