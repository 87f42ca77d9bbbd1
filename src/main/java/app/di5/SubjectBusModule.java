/*
 * Builds an RxBus backed by a new PublishSubject on each createBus call. Since a PublishSubject
 * replays nothing, a posted event reaches only observers subscribed at that moment.
 */
package app.di5;

import app.articles.RxBus;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.core.Observable;

public class SubjectBusModule {
    public RxBus createBus() {
        final PublishSubject<Object> subject = PublishSubject.create();
        return new RxBus() {
            @Override
            public void post(Object event) {
                // Emits synchronously to the current subscribers on the caller's thread.
                subject.onNext(event);
            }

            @Override
            public Observable<Object> observe() {
                // Returns the same subject that post writes to, typed as Observable.
                return subject;
            }
        };
    }
}
