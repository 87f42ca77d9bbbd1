package videobus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Event bus of one video appointment: the activity, its presenter and its fragments post the call
 * events (videoevents.*) here and listen to them.
 */
public class VideoEventBus {

    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public void post(Object event) {
        subject.onNext(event);
    }

    public Observable<Object> events() {
        return subject.hide();
    }

    public <T> Observable<T> events(Class<T> type) {
        return subject.ofType(type);
    }
}
