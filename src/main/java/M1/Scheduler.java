/*
 * Empty type; it declares no fields or methods of its own.
 */
package M1;

public class Scheduler {
}
