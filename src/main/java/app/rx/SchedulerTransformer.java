/*
 * Lets one object move an Rx stream's work onto one scheduler and its results onto another, and
 * also act as a scheduler itself. Each apply overload does the same two steps for its stream type.
 * First it calls subscribeOn with workOn, unless workOn is null. Then it calls observeOn with
 * resultsOn, unless resultsOn is null. Used as a Scheduler, each overridden method resolves
 * asScheduler afresh and hands the call to it. The suppliers are resolved on every apply or
 * scheduler call, never once at construction.
 */
package app.rx;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.MaybeTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Supplier;

import org.reactivestreams.Publisher;

/**
 * Moves a stream's work onto one scheduler and its results onto another, for any of the five Rx
 * stream types given to {@code compose(...)}. Some members of {@link RxSchedulers} are also handed
 * to {@code subscribeOn}/{@code observeOn}: used as a {@link Scheduler} this object is the scheduler
 * its name stands for ({@code asScheduler}). Schedulers are looked up on each use, so the Rx plugin
 * hooks (tests) take effect.
 */
public final class SchedulerTransformer<T> extends Scheduler implements ObservableTransformer<T, T>,
        SingleTransformer<T, T>, MaybeTransformer<T, T>, FlowableTransformer<T, T>, CompletableTransformer {

    /**
     * Scheduler for subscribeOn; null leaves the upstream subscribing on the caller's thread.
     */
    private final Supplier<Scheduler> workOn;
    /**
     * Scheduler for observeOn; null leaves results on whatever thread upstream emits them.
     */
    private final Supplier<Scheduler> resultsOn;
    /**
     * Read by every Scheduler method below with no null check, so it must be set whenever this
     * object is passed where a Scheduler is expected.
     */
    private final Supplier<Scheduler> asScheduler;
    /**
     * Only the Observable and Flowable overloads pass this to observeOn. When it is true, an error
     * waits until items already queued have been delivered.
     */
    private final boolean delayError;

    /**
     * Either of the first two suppliers may be null to skip its step.
     */
    SchedulerTransformer(Supplier<Scheduler> workOn, Supplier<Scheduler> resultsOn,
                         Supplier<Scheduler> asScheduler, boolean delayError) {
        this.workOn = workOn;
        this.resultsOn = resultsOn;
        this.asScheduler = asScheduler;
        this.delayError = delayError;
    }

    /**
     * Supplier.get declares Throwable, so a failing lookup is rethrown unchecked. It then surfaces
     * when apply runs, before anything subscribes.
     */
    private static Scheduler get(Supplier<Scheduler> supplier) {
        try {
            return supplier.get();
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public @NonNull ObservableSource<T> apply(@NonNull Observable<T> upstream) {
        // With workOn on an io scheduler and resultsOn on the main thread, the subscription and
        // upstream work run on io and each item reaches downstream on main.
        Observable<T> o = workOn == null ? upstream : upstream.subscribeOn(get(workOn));
        return resultsOn == null ? o : o.observeOn(get(resultsOn), delayError);
    }

    @Override
    public @NonNull SingleSource<T> apply(@NonNull Single<T> upstream) {
        Single<T> s = workOn == null ? upstream : upstream.subscribeOn(get(workOn));
        // Single, Maybe and Completable are given no delayError flag here, so the field has no
        // effect on them.
        return resultsOn == null ? s : s.observeOn(get(resultsOn));
    }

    @Override
    public @NonNull MaybeSource<T> apply(@NonNull Maybe<T> upstream) {
        Maybe<T> m = workOn == null ? upstream : upstream.subscribeOn(get(workOn));
        return resultsOn == null ? m : m.observeOn(get(resultsOn));
    }

    @Override
    public @NonNull Publisher<T> apply(@NonNull Flowable<T> upstream) {
        Flowable<T> f = workOn == null ? upstream : upstream.subscribeOn(get(workOn));
        return resultsOn == null ? f : f.observeOn(get(resultsOn), delayError);
    }

    @Override
    public @NonNull CompletableSource apply(@NonNull Completable upstream) {
        Completable c = workOn == null ? upstream : upstream.subscribeOn(get(workOn));
        return resultsOn == null ? c : c.observeOn(get(resultsOn));
    }

    @Override
    public @NonNull Worker createWorker() {
        // Each call resolves the scheduler again, so a plugin hook replaced between calls changes
        // where the next worker comes from.
        return get(asScheduler).createWorker();
    }

    @Override
    public @NonNull Disposable scheduleDirect(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
        return get(asScheduler).scheduleDirect(run, delay, unit);
    }

    @Override
    public @NonNull Disposable schedulePeriodicallyDirect(@NonNull Runnable run, long initialDelay, long period,
                                                          @NonNull TimeUnit unit) {
        return get(asScheduler).schedulePeriodicallyDirect(run, initialDelay, period, unit);
    }

    @Override
    public long now(@NonNull TimeUnit unit) {
        return get(asScheduler).now(unit);
    }
}
