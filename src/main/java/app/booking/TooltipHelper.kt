/*
 * Shows a text popup beside an anchor view after a delay and dismisses it three seconds later. The
 * companion's show starts an interval timer kept in one shared CompositeDisposable. The first tick
 * builds a Tooltip, places it, and clears the disposable, which stops the timer. A new show call
 * before the delay ends cancels the earlier timer, so only the latest request appears.
 */
package app.booking

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.databinding.TooltipItemBinding
import app.rx.RxSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import uk.co.patient.rennevo.R
import java.util.concurrent.TimeUnit

class TooltipHelper {
    companion object {
        /**
         * Holds at most one timer subscription, since show clears it before adding and the
         * consumer clears it after showing.
         */
        private val scheduler = CompositeDisposable()

        private fun cancelPending() {
            scheduler.clear()
        }

        @JvmStatic
        fun show(mContext: Context, mTooltipMessage: String, view: View, position: Int, delay: Long
        ) {
            cancelPending()

            scheduler.add(

                Observable.interval(
                    delay,
                    TimeUnit.MILLISECONDS
                ).compose(RxSchedulers.flowableSchedulers())
                    .subscribe(ShowTooltipConsumer(mContext, mTooltipMessage, view, position))
            )
        }

        /**
         * Captures the arguments of one show call; interval emits 0 first, so only that tick
         * builds the tooltip, and clearing afterwards stops further ticks.
         */
        private class ShowTooltipConsumer(
            private val context: Context,
            private val text: String,
            private val anchored: View,
            private val position: Int
        ) : Consumer<Long> {
            override fun accept(t: Long) {
                if (t == 0L) {
                    val tooltip = Tooltip(context, text)
                    tooltip.show(anchored, true, position, 0)
                    cancelPending()
                }
            }
        }


    }

    /**
     * Popup holding the inflated tooltip layout and its message text, dismissed later through its
     * own handler.
     */
    class Tooltip {
        private val mContext: Context
        private var popupWindow: PopupWindow
        private var inflater: LayoutInflater
        private var root: View
        private var messageView: TextView

        constructor(context: Context, text: String) {
            mContext = context
            val mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            inflater = mInflater as LayoutInflater
            popupWindow = PopupWindow(mContext)
            val tooltipItemBinding = TooltipItemBinding.inflate(LayoutInflater.from(mContext))
            root = tooltipItemBinding.root
            messageView = tooltipItemBinding.messageText
            messageView.text = text
        }

        /**
         * The no-argument Handler binds to the looper of the thread creating the Tooltip; message
         * 100, posted by show, dismisses the popup if it is still showing.
         */
        private val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    // delayed dismiss
                    100 -> {
                        if (popupWindow.isShowing) {
                            popupWindow.dismiss()
                        }
                    }
                }
            }
        }

        fun show(
            anchor: View,
            addDismissDelay: Boolean,
            position: Int,
            verticalOffset: Int
        ) {
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.isOutsideTouchable = true
            // Neither touchable nor focusable, so touches and focus stay with the window beneath.
            popupWindow.isTouchable = false
            popupWindow.isFocusable = false
            popupWindow.setBackgroundDrawable(BitmapDrawable())
            popupWindow.contentView = root

            val viewLocation = IntArray(2)
            anchor.getLocationOnScreen(viewLocation)
            // Anchor bounds in screen coordinates, e.g. a 100x40 view at (200, 500) gives left
            // 200, top 500, right 300, bottom 540.
            val anchorRect =
                Rect(
                    viewLocation[0], viewLocation[1],
                    viewLocation[0] + anchor.width,
                    viewLocation[1] + anchor.height
                )

            // Measures the content before layout so its measured width and height can drive the
            // position maths below.
            root.measure(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val rootHeight = root.measuredHeight
            val rootWidth = root.measuredWidth

            // Calculate x and y for the requested position:
            var x = 0
            var y = 0
            when (position) {
                1 -> { // left of the anchor
                    // Leaves a 30 px gap; with anchor left 200 and tooltip width 120, x = 200 - 30
                    // - 120 = 50.
                    x = anchorRect.left -  30 - rootWidth
                    y = anchorRect.top

                }
                2 -> { // right of the anchor
                    x = anchorRect.right
                    y = anchorRect.top
                }
                3 -> { // above the anchor
                    // Centres on the anchor; for width 101, 101 - 50 = 51 is subtracted from
                    // centerX.
                    x = anchorRect.centerX() - (rootWidth - rootWidth / 2)
                    // Raised by the message height plus one line height plus the offset converted
                    // from dp.
                    y = anchorRect.top - (messageView.measuredHeight + messageView.lineHeight + verticalOffset.dpToPx())
                }
                4 -> { // below the anchor
                    // Starts at the anchor's vertical middle plus 40 px; x is shifted by the same
                    // height-based amount used above.
                    y = anchorRect.bottom - anchorRect.height() / 2 + 40
                    x = anchorRect.centerX()+40 - (messageView.measuredHeight + messageView.lineHeight + verticalOffset.dpToPx())
                }
            }

            popupWindow.animationStyle = R.style.TooltipAnimation
            // Gravity 0 means x and y are taken as absolute screen coordinates.
            popupWindow.showAtLocation(anchor, 0, x, y)

            if (addDismissDelay) {
                handler.sendEmptyMessageDelayed(100, 3000L)
            }
        }

        /**
         * Scales dp by display density and truncates; at density 2.75, 5 dp gives 13 px.
         */
        private fun Int.dpToPx(): Int = (this * mContext.resources.displayMetrics.density).toInt()
    }


}
