/*
 * Copies a settled PendingTask's outcome onto a TaskSource, failing it with the task's error if
 * one is set, else completing it with the result.
 */
package D2;

import R1.PendingTask;
import R1.TaskSource;

public final class CompletionForwarder {
    public final TaskSource source;

    public CompletionForwarder(TaskSource source) {
        this.source = source;
    }

    public void forward(PendingTask task) {
        if (task.error != null) {
            source.fail(task.error);
        } else {
            source.complete(task.result);
        }
    }
}
