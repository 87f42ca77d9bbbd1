/*
 * Builds 100 ms vertical TranslateAnimations with no horizontal movement: slide-in starts offset
 * by height on Y and ends at zero, and slide-out does the reverse.
 */
package app.ui3

import android.view.animation.TranslateAnimation

class Animations {
    companion object {
        fun slideInFromTop(height: Float): TranslateAnimation {
            return TranslateAnimation(
                0.0f,
                0.0f,
                height,
                0.0f
            ).apply { duration = 100 }
        }

        fun slideOutToBottom(height: Float): TranslateAnimation {
            return TranslateAnimation(
                0.0f,
                0.0f,
                0.0f,
                height
            ).apply { duration = 100 }
        }

    }
}
