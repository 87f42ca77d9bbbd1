/*
 * Time helpers. currentMillis returns the wall-clock time in milliseconds since the Unix epoch.
 */
package app.time

import java.text.SimpleDateFormat
import java.util.Locale

private val timeFormatter = lazy { SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT) }

fun currentMillis(): Long{   val now =   System.currentTimeMillis(); return now }
