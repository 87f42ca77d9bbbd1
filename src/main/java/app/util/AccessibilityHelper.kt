/*
 * Offers static accessibility helpers that delegate to one private implementation instance. They
 * check whether system accessibility is on, make screen readers report radio state, move focus to
 * a view, and build a day-and-hours label for a weekday index. None of them keep state between
 * calls. isAccessibilityEnabled lacks @JvmStatic, so Java callers reach it through Companion.
 */
package app.util

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.RadioButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.articles.StringUtils

class AccessibilityHelper {
    private class AccessibilityHelperImpl {
        fun isAccessibilityEnabled(context: Context?): Boolean {
            val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            return accessibilityManager.isEnabled
        }

        // Reports each view's radio state to screen readers instead of its description and click action.
        fun applyRadioAccessibility(navigationView: Array<View>) {
            for (i in navigationView.indices) {
                // Each delegate reads the view's checked state when the node info is built, so the
                // reported state follows later changes without being applied again.
                ViewCompat.setAccessibilityDelegate(navigationView[i], object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.contentDescription = null
                        info.isClickable = false
                        // Views that are not RadioButtons only lose their description and
                        // clickable flag.
                        if (navigationView[i] is RadioButton) {
                            info.isChecked = (navigationView[i] as RadioButton).isChecked
                        }
                    }
                })
            }
        }

        /**
         * Sets input focus, sends a focused event, then moves accessibility focus, so the screen
         * reader cursor lands on the view as well. A null view does nothing.
         */
        fun focusView(view: View?) {
            if (view != null) {
                view.requestFocus()
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }

        // Index 0 is Sunday; anything above 5 is Saturday.
        fun formatDayHours(data: SpannableString, i: Int): SpannableString {
            // Example: "9:00-17:00" becomes "9:00 to 17:00", and every hyphen is replaced. Empty
            // data gives "Closed".
            var hrs: String =
                if (StringUtils.isNotEmpty(data)) data.toString().replace("-", " to ") else "Closed"
            var day = ""
            when (i) {
                0 -> {
                    day = "Sunday"
                }

                1 -> {
                    day = "Monday"
                }

                2 -> {
                    day = "Tuesday"
                }

                3 -> {
                    day = "Wednesday"
                }

                4 -> {
                    day = "Thursday"
                }

                5 -> {
                    day = "Friday"
                }

                else -> {
                    // Negative indexes also fall into this branch.
                    day = "Saturday"
                }
            }
            // The day name is joined to the hours with no separator added here, so index 0 with
            // empty data gives "SundayClosed". Only the text of data is copied, so none of its
            // spans carry over.
            return SpannableString(day + hrs)
        }
    }

    companion object {
        private val helper = AccessibilityHelperImpl()
        @JvmStatic
        fun focusView(view: View?) = helper.focusView(view)
        @JvmStatic
        fun formatDayHours(data: SpannableString, i: Int) = helper.formatDayHours(data, i)
        @JvmStatic
        fun applyRadioAccessibility(views: Array<View>) = helper.applyRadioAccessibility(views)
        fun isAccessibilityEnabled(context: Context?) = helper.isAccessibilityEnabled(context)
    }
}
