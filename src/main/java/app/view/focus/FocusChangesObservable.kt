/*
 * Turns a View's focus changes into a stream of Booleans. Subscribing installs a FocusListener as
 * the view's focus listener, which forwards each change to the observer. Disposing removes the
 * listener again, and produceValue reports the view's focus at that moment.
 */
package app.view.focus

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer
import observable.ValueObservable

internal class FocusChangesObservable(private val view: View) : ValueObservable<Boolean>() {

  override fun subscribeSource(observer: Observer<in Boolean>) {
    val listener = FocusListener(this.view, observer)
    observer.onSubscribe(listener)
    // This replaces any focus listener already set on the view, so only the latest subscriber gets
    // events.
    this.view.onFocusChangeListener = listener
  }

  override fun produceValue(): Boolean {
    return this.view.hasFocus()
  }

  private class FocusListener(private val view: View, private val observer: Observer<in Boolean>) :
      MainThreadDisposable(),
      View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus : Boolean) {
      // Drops events that arrive after disposal, before the listener has been removed.
      if (!isDisposed) {
        observer.onNext(hasFocus)
      }
    }
    /**
     * MainThreadDisposable runs this on the main thread, where clearing the view's listener is
     * allowed.
     */
    override fun onDispose() {
      this.view.onFocusChangeListener = null
    }
  }
}
