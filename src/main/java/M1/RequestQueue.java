package M1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs enqueued work in order on one thread of its own. */
public class RequestQueue {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(work -> {
        final Thread thread = new Thread(work, "RequestQueue");
        // A daemon thread, so queued work never keeps the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });

    public void enqueue(Runnable work) {
        // Work runs one item at a time, in the order it was enqueued.
        executor.execute(work);
    }
}
