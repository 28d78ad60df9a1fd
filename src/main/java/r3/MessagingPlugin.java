/*
 * Empty type; it declares no fields or methods of its own.
 */
package r3;

public class MessagingPlugin {
}
