package M1;

import java.util.function.Supplier;

/** Runs queries and tasks one at a time, and hands out increasing sequence numbers. */
public class Store {
    private long sequence;

    public synchronized Object runQuery(String name, Supplier query) {
        return query.get();
    }

    public synchronized void runTask(String name, Runnable task) {
        task.run();
    }

    /**
     * The sequencer is this same store, so it shares the one lock.
     */
    public Store sequencer() {
        return this;
    }

    public synchronized long nextSequence() {
        // Increments first, so the first call returns 1.
        return ++sequence;
    }
}
