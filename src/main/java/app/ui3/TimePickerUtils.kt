/*
 * Limits the minutes of a TimePicker's internal minute spinner to steps of interval. It does this
 * by looking up the platform's "minute" view id. Any failure is logged rather than thrown,
 * including a missing view, which makes the cast fail, or a zero interval, which makes the
 * division throw.
 */
package app.ui3

import android.content.res.Resources
import android.view.View
import android.widget.NumberPicker
import android.widget.TimePicker
import app.logging.ErrorLogger

internal class TimePickerUtils {
    companion object {

        fun setMinuteInterval(timePicker: TimePicker, interval: Int) {
            // min - max values for minute picker
            try {
                val minutePickerId: Int = Resources.getSystem().getIdentifier(
                    "minute", "id", "android"
                )
                val mMinutePicker = timePicker.findViewById<View>(minutePickerId) as NumberPicker
                mMinutePicker.minValue = 0
                // Example: interval 15 gives maxValue 3 and the labels 00, 15, 30 and 45, so the
                // picker's index times interval is the minute.
                mMinutePicker.maxValue = 60 / interval - 1
                val displayedValues: MutableList<String> = mutableListOf<String>()

                var i = 0
                while (i < 60) {
                    displayedValues.add(String.Companion.format("%02d", i))
                    i += interval
                }

                mMinutePicker.displayedValues = displayedValues.toTypedArray()
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
