/*
 * A PendingTask subtype adding no members; BundleTask builds on it.
 */
package R1;

public class TaskSource extends PendingTask {
}
