/*
 * Measures elapsed uptime per checkout state through one shared instance. setState records a start
 * time, and createLoader removes it and returns the time elapsed since then.
 */
package app.checkout

import android.os.SystemClock

import java.util.LinkedHashMap

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DurationTracker private constructor() : CheckoutFlow {
    private val startTimes = LinkedHashMap<CheckoutFlow.CheckoutState, Long>()

    override fun createLoader(key: CheckoutFlow.CheckoutState): Duration? {
        // Removing the entry means a second call for the same key returns null until setState runs
        // again.
        val startTime = startTimes.remove(key)
        return if (startTime != null) {
            (SystemClock.uptimeMillis() - startTime).toDuration(DurationUnit.MILLISECONDS)
        } else {
            null
        }
    }

    override fun setState(key: CheckoutFlow.CheckoutState) {
        // An existing start time is kept, so repeated setState calls don't reset the timer.
        if (!startTimes.containsKey(key)) {
            startTimes[key] = SystemClock.uptimeMillis()
        }
    }

    companion object {
        private val SHARED = DurationTracker()

        fun getInstance(): DurationTracker {
            return SHARED
        }
    }
}
