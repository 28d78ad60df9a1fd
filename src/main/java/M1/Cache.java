package M1;

import D1.Logger;

public class Cache {
    public boolean closed;
    public Logger logger;

    public void shutdown() {
        closed = true;
    }
}
