package app.resource

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * `disposables += subscription`, the form the Kotlin view models use to keep a subscription until
 * onCleared.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
