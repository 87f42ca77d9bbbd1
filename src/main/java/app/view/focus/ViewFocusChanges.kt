/*
 * Lets any View be observed for focus changes by calling focusChanges().
 */
package app.view.focus

import android.view.View
import observable.ValueObservable

fun View.focusChanges(): ValueObservable<Boolean> {
    return FocusChangesObservable(this)
}
