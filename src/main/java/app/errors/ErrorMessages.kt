/*
 * Turns a throwable into user-facing error text, either as a string resolved through a Context or
 * as a UiText. Both functions check the same sources in the same order, so a change to one should
 * be mirrored in the other.
 */
package app.errors

import android.content.Context
import app.exceptions.ErrorWithCause
import app.exceptions.ErrorWithMessage
import app.exceptions.NetworkException
import app.ui.UiText
import app.ui.toUiText
import com.stripe.android.paymentsheet.R

// A missing message falls through to the next source before the generic error
fun Throwable?.errorMessage(context: Context): String = when (this) {
    is NetworkException -> context.getString(R.string.stripe_network_error_message)

    else -> (this as? ErrorWithMessage)?.displayMessage
        ?: (this as? ErrorWithCause)?.detail?.message
        ?: context.getString(R.string.stripe_something_went_wrong)
}

/**
 * Unlike errorMessage, the receiver is non-null, and resources are wrapped as ids rather than
 * resolved, so no Context is needed.
 */
fun Throwable.toUiText(): UiText = when (this) {
    is NetworkException -> R.string.stripe_network_error_message.toUiText()
    else -> (this as? ErrorWithMessage)?.displayMessage?.toUiText()
        ?: (this as? ErrorWithCause)?.detail?.message?.toUiText()
        ?: R.string.stripe_something_went_wrong.toUiText()
}
