package app.di5;

import app.articles.RxBus;

import fw.b_2;

import io.reactivex.rxjava3.core.q_2;

public class SubjectBusModule {
    public RxBus createBus() {
        // Each createBus call makes its own subject, so separate buses never share posts.
        final b_2<Object> subject = b_2.e();
        return new RxBus() {
            @Override
            public void post(Object obj) {
                subject.onNext(obj);
            }

            @Override
            public q_2<Object> observe() {
                // Returns the same subject that post writes to, typed as q_2.
                return subject;
            }
        };
    }
}
