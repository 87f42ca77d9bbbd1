/*
 * Handles taps on links in a TextView. When the finger lifts, it maps the touch point to a
 * character offset and passes the url of the first URLSpan there to onUrlClick, which subclasses
 * implement. All other touch actions go to LinkMovementMethod.
 */
package app.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

abstract class LinkTouchMethod(): LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        return when(event.action) {
            MotionEvent.ACTION_UP -> {
                var x: Int = event.x.toInt()
                var y: Int = event.y.toInt()

                // Converts view coordinates to layout coordinates by removing padding and adding
                // the scroll offset.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val tapArea: Int = layout.getLineForVertical(y)
                val tapEndCoordinate: Int = layout.getOffsetForHorizontal(tapArea, x.toFloat())

                val links: Array<URLSpan> = buffer.getSpans(tapEndCoordinate, tapEndCoordinate, URLSpan::class.java)
                    if (links.isNotEmpty()) {
                        onUrlClick(links[0].url)
                    }
                // The up event is consumed even when no link lies under the tap.
                true
            }

            else -> super.onTouchEvent(widget, buffer, event)
        }
    }

    abstract fun onUrlClick(url: String?)
}
