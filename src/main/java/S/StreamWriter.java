/*
 * Pairs an OutputStream with a Cache held in the owner field.
 */
package S;

import M1.Cache;

import java.io.OutputStream;

public class StreamWriter {
    public OutputStream out;
    public Cache owner;
}
