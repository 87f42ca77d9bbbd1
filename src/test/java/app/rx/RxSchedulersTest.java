/*
 * Checks that the RxSchedulers transformers and scheduler accessors run work and deliver results
 * on the expected threads. setUp routes the io and Android main-thread scheduler hooks to two
 * single-thread executors. Each test then records thread names into a shared list and compares
 * them with the expected order once a latch shows the terminal callback ran. tearDown resets both
 * plugin hooks before shutting the executors down, so one test's schedulers do not carry into the
 * next.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The threading contract: work runs on the io scheduler, results arrive on the main thread. The
 * io and main schedulers are replaced by single named threads through the Rx plugin hooks.
 */
public class RxSchedulersTest {

    /**
     * A single thread means every io task runs on the one thread named test-io, so a name check is
     * exact.
     */
    private ExecutorService io;
    private ExecutorService main;

    @Before
    public void setUp() {
        io = Executors.newSingleThreadExecutor(r -> new Thread(r, "test-io"));
        main = Executors.newSingleThreadExecutor(r -> new Thread(r, "test-main"));
        Scheduler ioScheduler = Schedulers.from(io);
        Scheduler mainScheduler = Schedulers.from(main);
        RxJavaPlugins.setIoSchedulerHandler(s -> ioScheduler);
        // Both the init and the runtime main-thread handlers are set, so the replacement holds
        // whether or not the main scheduler was already created.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> mainScheduler);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> mainScheduler);
    }

    @After
    public void tearDown() {
        // The hooks are reset before the executors stop, so no later scheduling can reach a
        // shut-down executor.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        io.shutdownNow();
        main.shutdownNow();
    }

    @Test
    public void observableWorksOnIoAndDeliversOnMain() throws InterruptedException {
        // A copy-on-write list lets the io and main threads add names while the test thread later
        // reads them.
        List<String> threads = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        Observable.fromCallable(() -> {
                    threads.add(Thread.currentThread().getName());
                    return 1;
                })
                .compose(RxSchedulers.<Integer>applySchedulers())
                .subscribe(v -> threads.add(Thread.currentThread().getName()), e -> { }, done::countDown);
        // await returns false after five seconds, so a missing callback fails the test instead of
        // hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The order is fixed because the callable runs before delivery; the list holds test-io
        // first, then test-main.
        assertEquals(List.of("test-io", "test-main"), threads);
    }

    @Test
    public void singleWorksOnIoAndDeliversOnMain() throws InterruptedException {
        List<String> threads = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        Single.fromCallable(() -> {
                    threads.add(Thread.currentThread().getName());
                    return "x";
                })
                .compose(RxSchedulers.<String>singleSchedulers())
                .subscribe(v -> {
                    threads.add(Thread.currentThread().getName());
                    done.countDown();
                });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("test-io", "test-main"), threads);
    }

    @Test
    public void completableWorksOnIoAndCompletesOnMain() throws InterruptedException {
        List<String> threads = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        Completable.fromAction(() -> threads.add(Thread.currentThread().getName()))
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(() -> {
                    threads.add(Thread.currentThread().getName());
                    done.countDown();
                });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("test-io", "test-main"), threads);
    }

    @Test
    public void errorsAreDeliveredOnMain() throws InterruptedException {
        List<String> threads = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // The error source does no work before failing, so only the main-thread error callback
        // adds a name.
        Observable.<Integer>error(new IllegalStateException("boom"))
                .compose(RxSchedulers.<Integer>ioToMain())
                .subscribe(v -> { }, e -> {
                    threads.add(Thread.currentThread().getName());
                    done.countDown();
                });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("test-main"), threads);
    }

    @Test
    public void ioUsedAsSchedulerRunsOnIo() throws InterruptedException {
        List<String> threads = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // Here the emitted value is the callable's own thread name, so the list records where the
        // work ran rather than where it was delivered.
        Observable.fromCallable(() -> Thread.currentThread().getName())
                .subscribeOn(RxSchedulers.io())
                .subscribe(name -> {
                    threads.add(name);
                    done.countDown();
                });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("test-io"), threads);
    }

    @Test
    public void mainThreadUsedAsSchedulerDeliversOnMain() throws InterruptedException {
        List<String> threads = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // just(1) emits on the subscribing thread; only observeOn moves delivery onto test-main.
        Observable.just(1)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(v -> {
                    threads.add(Thread.currentThread().getName());
                    done.countDown();
                });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("test-main"), threads);
    }

    @Test
    public void givenWorkSchedulerIsUsedForWork() throws InterruptedException {
        // A third named thread shows that forScheduler runs work on the scheduler it is given,
        // while delivery still goes to test-main.
        ExecutorService other = Executors.newSingleThreadExecutor(r -> new Thread(r, "test-other"));
        try {
            List<String> threads = new CopyOnWriteArrayList<>();
            CountDownLatch done = new CountDownLatch(1);
            Observable.fromCallable(() -> {
                        threads.add(Thread.currentThread().getName());
                        return 1;
                    })
                    .compose(RxSchedulers.<Integer>forScheduler(Schedulers.from(other)))
                    .subscribe(v -> {
                        threads.add(Thread.currentThread().getName());
                        done.countDown();
                    });
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertEquals(List.of("test-other", "test-main"), threads);
        } finally {
            // tearDown only knows the io and main executors, so this one is shut down here, even
            // when an assertion fails.
            other.shutdownNow();
        }
    }
}
