/*
 * Settles once through settle: under the lock, any call after the first is ignored; otherwise
 * result and error are stored, the latch is opened and the listeners are copied, and the copy runs
 * after the lock is released. addListener queues a listener while the latch is closed and runs it
 * at once otherwise, so each listener runs exactly once whichever call comes first.
 */
package R1;

import D2.CompletionForwarder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/** A task that completes once, with a result or an exception. */
public class PendingTask {
    public final CountDownLatch done = new CountDownLatch(1);
    public Object result;
    public Exception error;
    private final List<Runnable> listeners = new ArrayList<>();

    public void complete(Object value) {
        settle(value, null);
    }

    public void fail(Exception ex) {
        settle(null, ex);
    }

    private void settle(Object value, Exception ex) {
        final List<Runnable> ready;
        synchronized (this) {
            if (done.getCount() == 0) {
                return;
            }
            result = value;
            error = ex;
            done.countDown();
            ready = new ArrayList<>(listeners);
        }
        ready.forEach(Runnable::run);
    }

    public void addListener(Executor executor, CompletionForwarder forwarder) {
        // The forward call is handed to the executor, so it runs on the executor's thread rather
        // than on the thread that settles the task.
        final Runnable listener = () -> executor.execute(() -> forwarder.forward(this));
        synchronized (this) {
            if (done.getCount() > 0) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }
}
