package app.ui3

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import app.databinding.MessageToastBinding

internal class ToastUtils {

    companion object {
        /**
         * The lint check is suppressed because showToast always calls show() on the result.
         */
        @SuppressLint("ShowToast")
        private fun createToast(
            context: Context?,
            message: String,
            position: Int,
            background: Int,
            foreground: Int,
            duration: Int
        ): Toast {
            // Create the toast with the message; its default view is replaced below
            return Toast.makeText(context, message, duration).apply {
                // FILL_HORIZONTAL stretches the toast across the width. position supplies the
                // vertical gravity.
                setGravity(Gravity.FILL_HORIZONTAL or position, 0, 0)

                // Inflate the custom layout
                val layoutBinding = MessageToastBinding.inflate(LayoutInflater.from(context))

                // Replace the default toast view with the custom view
                this.view = layoutBinding.root
                layoutBinding.messageView.apply {
                    // Set the message text in the custom view
                    text = message
                    // background is a drawable resource id. foreground must be a resolved colour
                    // int, not a resource id.
                    setBackgroundResource(background)
                    setTextColor(foreground)
                }
            }
        }

        @JvmStatic
        fun showToast(context: Context?, message: String, background: Int, foreground: Int, position: Int, duration: Int = Toast.LENGTH_LONG) {
            createToast(
                context,
                message,
                position,
                background,
                foreground,
                duration
            ).show()
        }

    }

}
