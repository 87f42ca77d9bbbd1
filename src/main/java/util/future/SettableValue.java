/*
 * Write-once value that blocks readers until it is set. It then passes the value, through
 * MapMarker.post, to the listeners collection if one exists.
 */
package util.future;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import threads.MapMarker;

public class SettableValue<T> implements  ValueFuture<T> {

    private T value;
    private Collection<ValueListener<T>> listeners;
    private final CountDownLatch latch = new CountDownLatch(1);

    public synchronized void set(final T newValue) {
        // Only the first set counts. Later calls return without changing the value or notifying
        // anyone.
        if (isSet()) {
            return;
        }

        // The value is written before the latch opens, so threads released from await see it.
        value = newValue;
        latch.countDown();

        if (listeners != null) {
            MapMarker.post(new Runnable() {
                @Override
                public void run() {
                    for (ValueListener<T> listener : listeners) {
                        listener.accept(newValue);
                    }
                    listeners = null;
                }
            });
        }
    }

    @Override
    public T get() {
        while (true) {
            try {
                // Interruption does not end the wait: get keeps blocking until set is called.
                latch.await();
                return value;
            } catch (InterruptedException e) {
                // interrupted; wait again
            }
        }
    }

    public boolean isSet() {
        while (true) {
            try {
                return latch.await(0, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ie) {
                // interrupted; check again
            }
        }
    }
}
