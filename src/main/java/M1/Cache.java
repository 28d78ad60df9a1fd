/*
 * Tracks through its closed flag whether shutdown has been called.
 */
package M1;

import D1.Logger;

public class Cache {
    public boolean closed;
    public Logger logger = new Logger();

    public void shutdown() {
        closed = true;
    }
}
