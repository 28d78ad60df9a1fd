/*
 * Helpers around PendingTask. await blocks on the latch until the task settles, then throws the
 * failure wrapped in ExecutionException or returns the result. forResult gives an already
 * completed task, and requireNonNull rejects null.
 */
package e0;

import R1.PendingTask;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    public static Object await(PendingTask task) throws ExecutionException, InterruptedException {
        task.done.await();
        if (task.error != null) {
            throw new ExecutionException(task.error);
        }
        return task.result;
    }

    public static PendingTask forResult(Object result) {
        final PendingTask task = new PendingTask();
        task.complete(result);
        return task;
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Null is not a valid value");
        }
    }
}
