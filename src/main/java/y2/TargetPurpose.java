/*
 * Gives the purpose of a target record; LISTEN is its only value.
 */
package y2;

public enum TargetPurpose {
    LISTEN
}
