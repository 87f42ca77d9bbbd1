package app.model4

/** The time of a booked appointment; the end comes first, as the server's reply gives it. */
data class TimeRange(
    val end: String?,
    val start: String?
)
