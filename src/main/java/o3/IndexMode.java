/*
 * Names three index choices: ENABLE, DISABLE and DELETE_ALL.
 */
package o3;

public enum IndexMode {
    ENABLE, DISABLE, DELETE_ALL
}
