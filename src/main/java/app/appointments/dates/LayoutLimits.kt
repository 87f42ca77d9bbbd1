/*
 * Holds two shared integer bounds: an upper of 7 and a lower of 6.
 */
package app.appointments.dates

class LayoutLimits {
    companion object {
        val upperBound = 7
        val lowerBound = 6
    }
}
