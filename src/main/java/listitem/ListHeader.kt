/*
 * Pairs a header string with an integer index for a list.
 */
package listitem

class ListHeader(
    val index: Int,
    val header: String,
)
