/*
 * Holds the email validity state for NewsletterDialogFragment, runs FieldValidator over its field
 * actions and maps optional text and flags to view visibility.
 */
package app.payment

import android.view.View
import app.fields.FieldAction
import app.fields.FieldValidator
import app.resource.BaseViewModel2
import app.rx.RxSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class NewsletterViewModel : BaseViewModel2() {

  private var validator = FieldValidator()
  /**
   * Starts false and changes only through setValid, which the dialog's validation callbacks call.
   */
  private var inputValid = false

  /**
   * RunnableConsumer runs every callback the validator emits, on the threads set by
   * applySchedulers; errors go to handleError.
   */
  fun subscribeValidation(validationSource: Observable<FieldAction>) {
    disposables
        .add(
            validator
                .observeCallbacks(
                    validationSource, true
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    RunnableConsumer, Consumer<Throwable>(::onValidationError)
                )
        )
  }

  private fun onValidationError(throwable: Throwable) {
    super.handleError(throwable)
  }

  fun isValid() = inputValid

  /**
   * Only a non-null empty string gives GONE: null gives VISIBLE, "" gives GONE, "Join" gives
   * VISIBLE.
   */
  fun visibilityForText(text: String?): Int = if (text != null && text.isEmpty()) View.GONE else View.VISIBLE

  fun visibilityForFlag(visibility: Boolean): Int = if (visibility) View.VISIBLE else View.GONE

  fun setValid(isValid: Boolean) {
    inputValid = isValid
  }

  private object RunnableConsumer : Consumer<FieldAction.Callback> {
    override fun accept(callback: FieldAction.Callback) {
      callback.call()
    }
  }
}
