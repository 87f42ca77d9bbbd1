/*
 * Static factory of SchedulerTransformer instances, where each call builds a new transformer from
 * scheduler suppliers. Every no-argument factory passes the io supplier, the main-thread supplier,
 * a third supplier and false; they differ only in name and in whether they are generic or typed on
 * Object. Only mainScheduler and mainThread pass the main thread as the third supplier. The
 * boolean factories forward the caller's flag as the fourth argument. The Scheduler factories put
 * the given scheduler in the first and third places and keep the main thread second.
 */
package app.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app's threading contract for Rx streams: work is subscribed on the io scheduler and results
 * are delivered on Android's main thread. Every member returns a {@link SchedulerTransformer}, which
 * callers give to {@code compose(...)} on any stream type; the members that callers also hand to
 * {@code subscribeOn}/{@code observeOn} act there as the scheduler their name says (io or main).
 * The {@code boolean} variants deliver errors after the items already emitted when {@code true}
 * ({@code observeOn(main, delayError)}).
 */
public final class RxSchedulers {

    /**
     * Private so the class cannot be instantiated from outside; it is used only through its static
     * factories.
     */
    private RxSchedulers() {
    }

    /**
     * Typed on Object instead of a type parameter; it builds exactly the same io, main, io, false
     * transformer as applyCompletableSchedulers below.
     */
    public static SchedulerTransformer<Object> applyCompletable() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static SchedulerTransformer<Object> applyCompletableSchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    /**
     * The schedulers go in as method references, so neither Schedulers.io() nor
     * AndroidSchedulers.mainThread() is called while this factory runs.
     */
    public static <T> SchedulerTransformer<T> applyDefaultSchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> applyFlowableSchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> applyMaybeSchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> applyObservable() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> applyObservableSchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    /**
     * Same arguments as applyDefaultSchedulers, with errors not delayed; the boolean and Scheduler
     * overloads further down are picked by the argument type.
     */
    public static <T> SchedulerTransformer<T> applySchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> applySingle() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> applySingleSchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    /**
     * This and the three completable factories after it build the same transformer as
     * applyCompletable, typed on Object.
     */
    public static SchedulerTransformer<Object> completableIoToMain() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static SchedulerTransformer<Object> completableSchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static SchedulerTransformer<Object> completableToMain() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static SchedulerTransformer<Object> completableTransformer() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> flowableSchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static SchedulerTransformer<Object> forCompletable() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> forObservable() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> forSingle() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    /**
     * Its arguments equal those of applySchedulers(), so the main-thread supplier still sits in
     * second place despite the name.
     */
    public static SchedulerTransformer<Object> io() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static SchedulerTransformer<Object> ioCompletable() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> ioObservable() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static SchedulerTransformer<Object> ioScheduler() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> ioSingle() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    /**
     * Identical to applySchedulers(); the ioToMain family differs only in typing, with the
     * Completable form typed on Object.
     */
    public static <T> SchedulerTransformer<T> ioToMain() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static SchedulerTransformer<Object> ioToMainCompletable() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> ioToMainSingle() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> ioToMainTransformer() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    /**
     * One of the two members whose third supplier is the main thread instead of io; its first two
     * suppliers match every other no-argument factory.
     */
    public static SchedulerTransformer<Object> mainScheduler() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, AndroidSchedulers::mainThread, false);
    }

    /**
     * Generic counterpart of mainScheduler with the same three suppliers and the same false flag.
     */
    public static <T> SchedulerTransformer<T> mainThread() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, AndroidSchedulers::mainThread, false);
    }

    public static <T> SchedulerTransformer<T> maybeTransformer() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> observableSchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> observableTransformer() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    /**
     * Typed on Object like io(), with the same four arguments.
     */
    public static SchedulerTransformer<Object> scheduler() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> single() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> singleSchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> singleTransformer() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    public static <T> SchedulerTransformer<T> streamSchedulers() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    /**
     * Last of the no-argument factories; every one of them passes false, so none delays errors.
     */
    public static <T> SchedulerTransformer<T> transformer() {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, false);
    }

    /**
     * Passes the caller's flag as the fourth argument; with false the result equals
     * applySchedulers(). For example, applySchedulers(true) keeps io, main and io and only turns
     * on error delay.
     */
    public static <T> SchedulerTransformer<T> applySchedulers(boolean delayError) {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, delayError);
    }

    /**
     * Adds no loading step despite the name; its arguments are the same as those of
     * applySchedulers(boolean).
     */
    public static <T> SchedulerTransformer<T> applySchedulersWithLoading(boolean delayError) {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, delayError);
    }

    public static <T> SchedulerTransformer<T> observableSchedulersWithOption(boolean delayError) {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, delayError);
    }

    public static <T> SchedulerTransformer<T> flaggedObservableSchedulers(boolean delayError) {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, delayError);
    }

    public static <T> SchedulerTransformer<T> configurableObservableTransformer(boolean delayError) {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, delayError);
    }

    /**
     * Last boolean variant; each of the six forwards delayError unchanged and keeps io in the
     * first and third places.
     */
    public static <T> SchedulerTransformer<T> composeSchedulers(boolean delayError) {
        return new SchedulerTransformer<>(Schedulers::io, AndroidSchedulers::mainThread, Schedulers::io, delayError);
    }

    /**
     * Wraps the given scheduler in two lambdas for the first and third places, replacing io there
     * while the main thread stays second. Both lambdas capture the same Scheduler instance, so
     * each call of either supplier returns it, and errors are not delayed.
     */
    public static <T> SchedulerTransformer<T> applySchedulers(Scheduler workScheduler) {
        return new SchedulerTransformer<>(() -> workScheduler, AndroidSchedulers::mainThread, () -> workScheduler, false);
    }

    /**
     * Same as applySchedulers(Scheduler); the argument is captured as it is passed, with no check
     * here.
     */
    public static <T> SchedulerTransformer<T> forScheduler(Scheduler workScheduler) {
        return new SchedulerTransformer<>(() -> workScheduler, AndroidSchedulers::mainThread, () -> workScheduler, false);
    }

    /**
     * Does not call observeOn itself; it builds the same transformer as forScheduler, with the
     * given scheduler first and third and the main thread second.
     */
    public static <T> SchedulerTransformer<T> observeOn(Scheduler workScheduler) {
        return new SchedulerTransformer<>(() -> workScheduler, AndroidSchedulers::mainThread, () -> workScheduler, false);
    }
}
