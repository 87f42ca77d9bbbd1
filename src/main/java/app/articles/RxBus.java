package app.articles;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app's event bus: screens and presenters post events (navigation, selections, session
 * expiry) and whoever observes receives every event posted after it subscribed, in order.
 * Posting is safe from any thread.
 */
public class RxBus {

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public RxBus() {
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void send(Object event) {
        post(event);
    }

    public void publish(Object event) {
        post(event);
    }

    public void navigate(Object event) {
        post(event);
    }

    public Observable<Object> toObservable() {
        return observe();
    }

    public Observable<Object> events() {
        return observe();
    }

    public Observable<Object> observe() {
        return bus;
    }
}
