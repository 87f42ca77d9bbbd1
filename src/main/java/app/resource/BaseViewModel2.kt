package app.resource

import androidx.lifecycle.ViewModel
import app.logging.ErrorLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the screens' view models: the subscriptions a view model starts are kept in
 * [disposables] and disposed when the view model is cleared.
 */
open class BaseViewModel2 : ViewModel() {

    protected val disposables = CompositeDisposable()

    /**
     * Logs a failure that the view model does not handle itself.
     */
    open fun handleError(throwable: Throwable) {
        ErrorLogger.logError(throwable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
