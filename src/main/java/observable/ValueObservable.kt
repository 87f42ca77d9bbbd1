/*
 * Observable base that, for each subscriber, runs subscribeSource and then emits one produceValue
 * result.
 */
package observable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

abstract class ValueObservable<T : Any> : Observable<T>() {

    abstract fun subscribeSource(observer: Observer<in T>)
    abstract fun produceValue(): T

    override fun subscribeActual(observer: Observer<in T>) {
        subscribeSource(observer)
        // Sent only after subscribeSource returns.
        observer.onNext(produceValue())
    }
}
